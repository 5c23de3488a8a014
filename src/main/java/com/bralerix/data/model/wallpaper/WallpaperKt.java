package com.bralerix.data.model.wallpaper;

/** Rules on wallpapers. */
public final class WallpaperKt {
    private WallpaperKt() {
    }

    /** True when the wallpaper must be unlocked (by a rewarded ad) before it is applied. */
    public static boolean isLocked(Wallpaper wallpaper) {
        return wallpaper != null && wallpaper.locked;
    }
}
