package com.bralerix.data.model.wallpaper;

import com.bralerix.data.model.Item;

/** The wallpaper list's preview entry; its wallpaper is null until one is chosen. */
public final class WallpaperPreviewItem implements Item {
    private final Wallpaper wallpaper;

    public WallpaperPreviewItem(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    public Wallpaper getWallpaper() {
        return wallpaper;
    }
}
