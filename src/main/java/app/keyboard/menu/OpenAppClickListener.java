package app.keyboard.menu;

import android.view.View;

/** A card of the keyboard's theme menu that opens the app: reports the click under its name, then opens the app. */
public final class OpenAppClickListener implements View.OnClickListener {
    private final ThemeMenuHolder holder;
    private final String clickName;

    public OpenAppClickListener(ThemeMenuHolder holder, String clickName) {
        this.holder = holder;
        this.clickName = clickName;
    }

    @Override
    public void onClick(View view) {
        ThemeMenuHolder.reportClick(holder, clickName);
        holder.openApp();
    }
}
