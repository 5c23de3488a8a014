package device;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.ikeyboard.theme.galaxy.heart.panda.R;

/** What the device shows where no wallpaper is chosen. */
public final class DeviceState {
    private DeviceState() {
    }

    /** The plain default wallpaper the preview pages show before a wallpaper is chosen. */
    public static Drawable wallpaperPreview(Resources resources) {
        return ResourcesCompat.getDrawable(resources, R.drawable.wallpaper_default, null);
    }
}
