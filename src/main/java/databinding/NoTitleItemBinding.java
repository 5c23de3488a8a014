/*
 * Holds an item whose root and thumbnail are both RatioImageViews, so it keeps the three-quarters
 * height shape; the constructor takes each one separately, and getRoot returns rootView.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;

/** Views of R.layout.more_apps_item_no_title: a theme thumbnail alone. */
public final class NoTitleItemBinding implements ViewBinding {
    public final RatioImageView rootView;
    public final RatioImageView thumbView;

    public NoTitleItemBinding(RatioImageView rootView, RatioImageView thumbView) {
        this.rootView = rootView;
        this.thumbView = thumbView;
    }

    @Override
    public RatioImageView getRoot() {
        return rootView;
    }
}
