/*
 * Drives PermissionUtils through the keyboard's setup states by setting the enabled input method
 * list on Robolectric's shadow and writing the default-input-method secure setting. setUpKeyboard
 * is public and static, so other tests call it to put the app's keyboard into a given state before
 * opening a screen.
 */
package permission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Makes our keyboard enabled in the system, or not; selects it, or not. */
    public static void setUpKeyboard(Context context, boolean enabled, boolean selected) {
        // The enabled list is set on this service's Robolectric shadow, where code asking the same
        // context for the service then reads it.
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        ComponentName ime = new ComponentName(context.getPackageName(), PermissionUtils.IME_CLASS);
        // A ServiceInfo and ResolveInfo that name only the package and class are enough to build
        // the InputMethodInfo below.
        ServiceInfo service = new ServiceInfo();
        service.packageName = ime.getPackageName();
        service.name = ime.getClassName();
        service.applicationInfo = new ApplicationInfo();
        service.applicationInfo.packageName = ime.getPackageName();
        ResolveInfo resolve = new ResolveInfo();
        resolve.serviceInfo = service;
        shadowOf(manager).setEnabledInputMethodInfoList(enabled
                ? Collections.singletonList(new InputMethodInfo(resolve, false, null, null, 0, false))
                : Collections.emptyList());
        // When the keyboard is not selected, the setting names another input method instead of
        // being left empty.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                selected ? ime.flattenToShortString() : "other.ime/.Other");
    }

    @Test
    public void needsSetupUntilEnabledAndSelected() {
        // needsSetup stays true until the keyboard is both enabled and selected. checkPermission
        // is false when the keyboard is only enabled and true once both hold.
        setUpKeyboard(context, false, false);
        assertTrue(PermissionUtils.needsSetup(context));

        setUpKeyboard(context, true, false);
        assertTrue(PermissionUtils.needsSetup(context));
        assertFalse(PermissionUtils.checkPermission(context));

        setUpKeyboard(context, true, true);
        assertFalse(PermissionUtils.needsSetup(context));
        assertTrue(PermissionUtils.checkPermission(context));
    }
}
