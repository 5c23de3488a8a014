/*
 * Holds the three views of one wallpaper preview page, a scene picture and a wallpaper picture
 * inside a frame; getRoot hands out that frame so the page can be attached.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/** The views of one wallpaper preview page (layout wallpaper_detail_item). */
public final class WallpaperDetailBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatImageView sceneIV;
    public final AppCompatImageView wallpaperIV;

    public WallpaperDetailBinding(FrameLayout root, AppCompatImageView sceneIV, AppCompatImageView wallpaperIV) {
        this.root = root;
        this.sceneIV = sceneIV;
        this.wallpaperIV = wallpaperIV;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
