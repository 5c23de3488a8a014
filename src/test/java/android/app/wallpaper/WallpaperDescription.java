package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/** Test support: an API 36 class Robolectric's wallpaper shadow needs. */
public final class WallpaperDescription {
    public SparseArray<Rect> getCropHints() {
        return null;
    }
}
