/*
 * Handles a click by kind: for 8 it opens the settings screen, using the context of the fragment
 * passed as target; any other kind does nothing.
 */
package listener;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bralerix.ui.settings.AppSettingsActivity;

/** Click listener by kind: 8 opens the settings menu from the home screen. */
public final class OpenSettingsClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public OpenSettingsClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 8:
                // requireContext throws if the fragment has no context when the click arrives.
                AppSettingsActivity.LAUNCHER.start(((Fragment) target).requireContext());
                break;
        }
    }
}
