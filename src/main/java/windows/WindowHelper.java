package windows;

import android.app.Activity;
import android.view.WindowManager;

/** Window setup of the screens that show the soft keyboard. */
public final class WindowHelper {
    private WindowHelper() {
    }

    /** The window resizes above the soft keyboard, which stays hidden until asked for. */
    public static void setup(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
