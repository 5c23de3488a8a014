/*
 * Holds the views of the wallpaper preview entry: a horizontally scrolling list, an action label
 * and an author name, all inside a constraint layout that getRoot returns so the entry can be
 * attached.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

/** The views of the wallpaper preview entry (layout wallpaper_preivew_item). */
public final class WallpaperPreviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HorizontalRecyclerView previewRV;
    public final AppCompatTextView tvAction;
    public final AppCompatTextView tvAuthorName;

    public WallpaperPreviewBinding(ConstraintLayout root, HorizontalRecyclerView previewRV, AppCompatTextView tvAction,
            AppCompatTextView tvAuthorName) {
        this.root = root;
        this.previewRV = previewRV;
        this.tvAction = tvAction;
        this.tvAuthorName = tvAuthorName;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
