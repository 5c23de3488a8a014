/*
 * Click handler shared by home-screen views, where kind picks the action; only kind 0 is handled,
 * starting DiyThemeSaveActivity from the fragment's context, and any other kind does nothing.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.bralerix.themecreator.DiyThemeSaveActivity;

/** The home screen's click listeners: case 0, the DIY button, opens the DIY screen. */
public final class HomeClickListener implements View.OnClickListener {
    private final HomeFragment fragment;
    private final int kind;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireContext(), DiyThemeSaveActivity.class));
                break;
        }
    }
}
