package com.bralerix.menu.model;

import android.view.View;

/** An action card of the keyboard's theme menu: its background (a colour or a drawable resource), icon and click. */
public final class ActionItem {
    public final int background;
    public final int icon;
    public final View.OnClickListener listener;

    public ActionItem(int background, boolean backgroundIsColor, int icon, View.OnClickListener listener) {
        this.background = background;
        this.icon = icon;
        this.listener = listener;
    }
}
