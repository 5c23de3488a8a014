/*
 * Holds the theme home fragment's frame, its theme list and the StatusPageView over it, as passed
 * in; getRoot returns the FrameLayout itself.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

/** Views of R.layout.fragment_theme_home: the theme grid and the status page over it. */
public final class FragmentThemeHomeBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recyclerList;
    /**
     * Shows loading, or the error with retry, and hides itself when neither is set.
     */
    public final StatusPageView statusPage;

    public FragmentThemeHomeBinding(FrameLayout rootView, RecyclerView recyclerList, StatusPageView statusPage) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.statusPage = statusPage;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
