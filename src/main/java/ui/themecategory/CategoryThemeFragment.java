/*
 * A page that is only a FrameLayout host: its child fragment manager puts a ThemeHomeFragment,
 * made from this page's title argument, into that container.
 */
package ui.themecategory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ikeyboard.theme.galaxy.heart.panda.R;

import app.home.ThemeHomeFragment;

/** The hot and daily tabs: holds the theme page of its title's request key. */
public final class CategoryThemeFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Stores the title under the "title" argument, which onCreateView later reads with
         * requireArguments.
         */
        public CategoryThemeFragment newInstance(String title) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            CategoryThemeFragment fragment = new CategoryThemeFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The child transaction places its page by container id, so the FrameLayout needs this id.
        root.setId(R.id.categoryPage);
        // A recreated page keeps its child page.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.categoryPage,
                    ThemeHomeFragment.Companion.newInstance(requireArguments().getString("title"))).commit();
        }
        return root;
    }
}
