/*
 * Holds a list item whose root and inner list are both HorizontalRecyclerViews, so they arrive
 * with a sideways layout manager already set; getRoot returns rootView.
 */
package databinding;

import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

/** Views of R.layout.theme_customize_item: the sideways list of themes. */
public final class ThemeCustomizeBinding implements ViewBinding {
    public final HorizontalRecyclerView rootView;
    public final HorizontalRecyclerView recyclerView;

    public ThemeCustomizeBinding(HorizontalRecyclerView rootView, HorizontalRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public HorizontalRecyclerView getRoot() {
        return rootView;
    }
}
