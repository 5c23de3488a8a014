package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Test support: the API 36 class that Robolectric's wallpaper shadow names, missing from the SDK 35
 * android-all the tests run on; without it WallpaperManager cannot load in a test.
 */
public final class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        return null;
    }
}
