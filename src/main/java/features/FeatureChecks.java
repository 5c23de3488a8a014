package features;

import android.content.pm.PackageManager;

import com.bralerix.plugin.manager.App;

/** What the device supports. */
public final class FeatureChecks {
    private FeatureChecks() {
    }

    /** Whether the device runs input methods, so the keyboard's settings apply. */
    public static boolean isSupported() {
        return App.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_INPUT_METHODS);
    }
}
