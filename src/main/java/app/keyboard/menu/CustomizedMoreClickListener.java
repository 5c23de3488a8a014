package app.keyboard.menu;

import android.view.View;

/** A click of the keyboard's theme menu; 2: the more card of the customized row: opens the app. */
public final class CustomizedMoreClickListener implements View.OnClickListener {
    private final ThemeMenuHolder holder;
    private final int kind;

    public CustomizedMoreClickListener(ThemeMenuHolder holder, int kind) {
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
