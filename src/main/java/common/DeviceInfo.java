package common;

import android.os.Build;

/** A text describing the device, for support. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String describe() {
        return "Brand = " + Build.BRAND + "\nModel = " + Build.MODEL
                + "\nAndroid = " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")";
    }
}
