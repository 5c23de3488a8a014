package com.bralerix.data.model;

/** A theme among a list's entries; EMPTY fills a slot that holds no theme. */
public class ThemeItem implements Item {
    public static final Companion Companion = new Companion();
    private static final ThemeItem EMPTY = new ThemeItem(new Theme("", "", "", null));
    private final Theme theme;

    public static final class Companion {
        public ThemeItem getEMPTY() {
            return EMPTY;
        }
    }

    public ThemeItem(Theme theme) {
        this.theme = theme;
    }

    public Theme getTheme() {
        return theme;
    }
}
