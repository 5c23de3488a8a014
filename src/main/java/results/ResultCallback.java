package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

/** The app's activity-result callbacks, picked by case. */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    private final Object target;
    private final int which;

    public ResultCallback(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (which) {
            case 1:
                // the setup screen came back done: the tryout screen shows the keyboard
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ((TryoutKeyboardActivity) target).showPreview();
                }
                break;
            default:
                break;
        }
    }
}
