/*
 * Click handler for the keyboard theme menu, where kind picks the action. Only kind 8 is handled:
 * it reports a customize click, then asks the holder to start DiyThemeSaveActivity with its root
 * view's context. Other kinds are ignored.
 */
package app.keyboard.menu;

import android.content.Intent;
import android.view.View;

import com.bralerix.themecreator.DiyThemeSaveActivity;

/** A click of the keyboard's theme menu; 8: the customize card: opens the DIY screen. */
public final class CustomizeClickListener implements View.OnClickListener {
    private final ThemeMenuHolder holder;
    private final int kind;

    public CustomizeClickListener(ThemeMenuHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 8:
                ThemeMenuHolder.reportClick(holder, "customize");
                holder.startActivity(new Intent(holder.rootView.getContext(), DiyThemeSaveActivity.class));
                break;
        }
    }
}
