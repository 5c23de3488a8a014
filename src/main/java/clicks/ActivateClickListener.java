/*
 * Click handler whose which value picks the action. Which 3 treats target as a
 * TryoutKeyboardActivity and launches the setup screen through that activity's resultLauncher,
 * passing a bundle tagged tryout with the activity's track key and name, so the result comes back
 * to that launcher. Other values do nothing.
 */
package clicks;

import android.view.View;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import extensions.ActivityResultHelper;

/** The app's activate-button click listeners, picked by case. */
public final class ActivateClickListener implements View.OnClickListener {
    private final Object target;
    private final int which;

    public ActivateClickListener(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 3: {
                // the tryout screen opens the setup screen through its result launcher
                TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
                ActivityResultHelper.launch(activity.resultLauncher, SetupKeyboardActivity.intentFactory.createIntent(
                        activity, ActivityResultHelper.createBundle("tryout", activity.getTrackKey(), activity.getTrackName())));
                break;
            }
            default:
                break;
        }
    }
}
