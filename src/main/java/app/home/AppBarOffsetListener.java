package app.home;

import android.graphics.drawable.ColorDrawable;

import com.google.android.material.appbar.AppBarLayout;

import databinding.FragmentKeyboardHomeBinding;

/**
 * As the app bar scrolls, the tab strip takes the expanded background and colour, or the
 * collapsed colour once the bar is fully collapsed (HomeFragment.scrollState 0 or 1).
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private final HomeFragment fragment;

    public AppBarOffsetListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int state = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? 1 : 0;
        FragmentKeyboardHomeBinding binding = (FragmentKeyboardHomeBinding) fragment.binding;
        if (state == fragment.scrollState || binding == null) {
            return;
        }
        fragment.scrollState = state;
        binding.tabLayout.setBackground(state == 1 ? new ColorDrawable(fragment.collapsedColor) : fragment.expandedBackground);
        appBarLayout.setBackgroundColor(state == 1 ? fragment.collapsedColor : fragment.expandedColor);
    }
}
