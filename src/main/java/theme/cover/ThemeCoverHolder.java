/*
 * Holds one item's cover image and theme container views, found once by ID when the holder is
 * built.
 */
package theme.cover;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.galaxy.heart.panda.R;

import extensions.ActivityResultHelper;

public final class ThemeCoverHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Field initializers run after super(view), so itemView is already set here; this is 12 dp
     * converted to pixels.
     */
    public int cornerRadius = ActivityResultHelper.dpToPx(itemView.getContext(), 12.0F);
    public ImageView coverImage;
    public View themeContainer;

    public ThemeCoverHolder(View view) {
        super(view);
        coverImage = (ImageView) view.findViewById(R.id.cover);
        themeContainer = view.findViewById(R.id.theme_container);
    }

}
