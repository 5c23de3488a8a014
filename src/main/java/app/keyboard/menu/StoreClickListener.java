package app.keyboard.menu;

import android.view.View;

/** A click of the keyboard's theme menu; 6: the store card: opens the app. */
public final class StoreClickListener implements View.OnClickListener {
    private final ThemeMenuHolder holder;
    private final int kind;

    public StoreClickListener(ThemeMenuHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                ThemeMenuHolder.reportClick(holder, "store");
                holder.openApp();
                break;
        }
    }
}
