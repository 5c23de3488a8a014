package imageload;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.galaxy.heart.panda.R;

/** Loads the app's pictures into views. */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** The home screen's background picture. */
    public static void loadBackground(Activity activity, ImageView view) {
        Glide.with(activity).load(R.drawable.bg_home).into(view);
    }
}
