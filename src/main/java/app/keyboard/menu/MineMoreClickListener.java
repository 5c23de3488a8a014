package app.keyboard.menu;

import android.view.View;

/** A click of the keyboard's theme menu; 8: the more card of the mine row: opens the app. */
public final class MineMoreClickListener implements View.OnClickListener {
    private final ThemeMenuHolder holder;
    private final int kind;

    public MineMoreClickListener(ThemeMenuHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 8:
                ThemeMenuHolder.reportClick(holder, "more_mine");
                holder.openApp();
                break;
        }
    }
}
