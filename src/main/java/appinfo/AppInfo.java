package appinfo;

import android.provider.Settings;

import com.bralerix.plugin.manager.App;

/**
 * The app's identity for support: this device's id, the distribution channel and the analytics
 * key (the analytics service is not rebuilt, so it has none).
 */
public final class AppInfo {
    public static final String channel = "default";
    public static final String kolaAppKey = "none";

    private AppInfo() {
    }

    public static String getDeviceUid() {
        return Settings.Secure.getString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
