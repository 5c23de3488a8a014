package extensions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;

/** Helpers for activity results, sizes in dp and the extras of the setup screen. */
public final class ActivityResultHelper {
    /** Whether a screen that tracks it is between its onStart and onStop. */
    public static boolean active;

    private ActivityResultHelper() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        launcher.launch(intent);
    }

    /** The setup screen's extras: where it was opened from, and for which theme. */
    public static Bundle createBundle(String source, String key, String name) {
        Bundle bundle = new Bundle(3);
        bundle.putString("source", source);
        bundle.putString("key", key);
        bundle.putString("name", name);
        return bundle;
    }

    public static Bundle buildSetupBundle() {
        return createBundle("keyboard", "", "");
    }

    /** How many keyboards the system has enabled. */
    public static int getKeyboardCount(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return manager.getEnabledInputMethodList().size();
    }

    public static void setActive(boolean isActive) {
        active = isActive;
    }
}
