/*
 * Holds the settings screen's root layout, its list and its toolbar as passed in; the constructor
 * does no lookup, and getRoot returns the LinearLayout typed as such, so callers need no cast.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The views of activity_app_settings. */
public final class AppSettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerList;
    public final Toolbar toolBar;

    public AppSettingsBinding(LinearLayout root, RecyclerView recyclerList, Toolbar toolBar) {
        this.root = root;
        this.recyclerList = recyclerList;
        this.toolBar = toolBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
