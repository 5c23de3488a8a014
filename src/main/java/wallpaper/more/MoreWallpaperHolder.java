/*
 * Wraps an inflated more_wallpaper_item view, whose root must be an ImageView, and bind loads a
 * wallpaper's thumbnail into it with Glide.
 */
package wallpaper.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.galaxy.heart.panda.R;

/** Holder of one wallpaper of the list: its thumbnail. */
public final class MoreWallpaperHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public MoreWallpaperHolder from(ViewGroup parent) {
            return new MoreWallpaperHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.more_wallpaper_item, parent, false));
        }
    }

    public MoreWallpaperHolder(View view) {
        super(view);
    }

    public void bind(Wallpaper wallpaper) {
        // Glide shows the placeholder until the thumbnail arrives, then crops the image to fill
        // the view. Loading into a recycled view replaces that view's earlier request, so an old
        // thumbnail does not appear.
        Glide.with(itemView.getContext()).load(wallpaper.getThumbUrl())
                .placeholder(R.drawable.promotion_keyboard_placeholder).centerCrop().into((ImageView) itemView);
    }
}
