package permission;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/**
 * Whether the keyboard still needs setup: it does until our input method is enabled in the system
 * and selected as the current one.
 */
public final class PermissionUtils {
    public static final String IME_CLASS = "com.android.inputmethod.latin.LatinIME";

    private PermissionUtils() {
    }

    private static ComponentName ime(Context context) {
        return new ComponentName(context.getPackageName(), IME_CLASS);
    }

    public static boolean isEnabled(Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (InputMethodInfo info : manager.getEnabledInputMethodList()) {
            if (info.getComponent().equals(ime(context))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSelected(Context context) {
        String current = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName component = current != null ? ComponentName.unflattenFromString(current) : null;
        return ime(context).equals(component);
    }

    public static boolean needsSetup(Context context) {
        return !isEnabled(context) || !isSelected(context);
    }

    public static boolean needsKeyboardSetup(Context context) {
        return needsSetup(context);
    }

    /** True once the keyboard is set up. */
    public static boolean isGranted(Context context) {
        return checkPermission(context);
    }

    /** True once the keyboard is set up. */
    public static boolean checkPermission(Context context) {
        return !needsSetup(context);
    }
}
