/*
 * Holds one list item's frame, its name text and its preview image as passed to the constructor;
 * getRoot returns the FrameLayout, so adapters can add it without a cast.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Views of R.layout.more_apps_item: a theme's thumbnail and name. */
public final class MoreAppsItemBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView nameTV;
    public final ImageView previewIV;

    public MoreAppsItemBinding(FrameLayout rootView, TextView nameTV, ImageView previewIV) {
        this.rootView = rootView;
        this.nameTV = nameTV;
        this.previewIV = previewIV;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
