package helpers;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Shows and hides the soft keyboard for a screen's edit text. */
public final class KeyboardHelper {
    private KeyboardHelper() {
    }

    private static InputMethodManager manager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Focuses the edit text and shows the input method on it; true when it shows. */
    public static boolean isKeyboardEnabled(Activity activity, EditText editText) {
        editText.requestFocus();
        return manager(activity).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void dismissKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        manager(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
