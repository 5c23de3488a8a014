package com.bralerix.menu.model;

import org.json.JSONObject;

import theme.ThemeItem2;

/** A theme card of the keyboard's theme menu: a theme the keyboard holds, or a store theme (its thumb's path on the server). */
public final class KeyboardThemeItem {
    public final ThemeItem2 theme;
    public final String thumb;

    public KeyboardThemeItem(ThemeItem2 theme) {
        this.theme = theme;
        this.thumb = null;
    }

    public KeyboardThemeItem(JSONObject storeTheme) {
        this.theme = null;
        this.thumb = storeTheme.optString("thumb");
    }
}
