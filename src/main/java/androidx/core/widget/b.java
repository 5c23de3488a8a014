package androidx.core.widget;

import android.view.View;

import app.keyboard.menu.ThemeMenuHolder;

/** A click of the keyboard's theme menu; 2: the more card of the customized row: opens the app. */
public final class b implements View.OnClickListener {
    private final ThemeMenuHolder holder;
    private final int kind;

    public b(ThemeMenuHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2:
                ThemeMenuHolder.reportClick(holder, "more_customized");
                holder.openApp();
                break;
        }
    }
}
