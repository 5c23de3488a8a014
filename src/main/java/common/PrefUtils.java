/*
 * Reads and writes booleans in the app's default SharedPreferences, which are looked up anew
 * through the App context on each call.
 */
package common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.bralerix.plugin.manager.App;

/** The app's default preferences. */
@SuppressWarnings("deprecation")
public final class PrefUtils {
    private PrefUtils() {
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext());
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        // apply changes the in-memory values at once and writes to disk in the background,
        // reporting no result.
        prefs().edit().putBoolean(key, value).apply();
    }
}
