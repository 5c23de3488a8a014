/*
 * Shows the wallpaper page as a three-column grid, whose entries showItems rebuilds whenever the
 * view model's wallpaper list or selection changes. bindEvents uses the view model that setupViews
 * makes, so it must run after setupViews. A locked wallpaper is applied by unlockListener once the
 * ad's reward arrives; any other wallpaper is applied at once.
 */
package ui.secondtab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import java.util.List;

import adlistener.RewardedAdListener;
import ads.AdManager;
import base.BindingFragment;
import kotlin.Unit;
import wallpaper.detail.WallpaperListAdapter;

/**
 * The wallpaper page: the chosen wallpaper's preview, then the theme store's other wallpapers. A tap
 * on one previews it; the preview's button applies it, a locked one once a rewarded ad is watched.
 */
public final class SecondTabFragment extends BindingFragment {
    /**
     * One slot name ties the listener's registration and removal to the ad that is loaded and
     * shown.
     */
    static final String AD_SLOT = "wallpaper_rewarded";
    final WallpaperListAdapter adapter = new WallpaperListAdapter();
    private WallpaperViewModel viewModel;
    /**
     * Applies whatever is selected when the reward arrives, read from the view model at that
     * moment.
     */
    private final RewardedAdListener unlockListener = new RewardedAdListener() {
        @Override
        public void onRewarded(String oid) {
            viewModel.apply(viewModel.selected.getValue());
        }
    };

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        // getRoot returns the inflated view, whose root must be a RecyclerView because setupViews
        // casts it.
        return () -> view;
    }

    @Override
    public void setupViews() {
        viewModel = new ViewModelProvider(this).get(WallpaperViewModel.class);
        GridLayoutManager grid = new GridLayoutManager(requireContext(), 3);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Thumbnails of the more_wallpaper_item type take one of the three columns. The
                // preview, title and loading entries span all three, so thumbnails fill rows of
                // three.
                return adapter.getItemViewType(position) == R.layout.more_wallpaper_item ? 1 : 3;
            }
        });
        RecyclerView list = (RecyclerView) binding.getRoot();
        list.setLayoutManager(grid);
        list.setAdapter(adapter);
    }

    @Override
    public void bindEvents() {
        adapter.onWallpaperClick = wallpaper -> {
            viewModel.selected.setValue(wallpaper);
            return Unit.INSTANCE;
        };
        adapter.onMoreClick = () -> {
            applySelected();
            return Unit.INSTANCE;
        };
        AdManager.getAd(AD_SLOT).addListener(unlockListener);
        viewModel.wallpapers.observe(getViewLifecycleOwner(), wallpapers -> showItems());
        viewModel.selected.observe(getViewLifecycleOwner(), wallpaper -> showItems());
        // load fetches only once per view model, and the observers registered above replay the
        // current values.
        viewModel.load();
    }

    private void showItems() {
        Wallpaper selected = viewModel.selected.getValue();
        List<Wallpaper> wallpapers = viewModel.wallpapers.getValue();
        adapter.items.clear();
        adapter.items.add(new WallpaperPreviewItem(selected));
        // Null means loading is not finished; an empty list, as after a failed fetch, shows the
        // title with nothing below it.
        if (wallpapers == null) {
            adapter.items.add(new LoadingItem());
        } else {
            adapter.items.add(new TitleItem(getString(R.string.wallpaper_more)));
            for (Wallpaper wallpaper : wallpapers) {
                // Compared by reference, so only the object in the preview is skipped. Example: A,
                // B and C with B selected gives preview B, the title, then A and C.
                if (wallpaper != selected) {
                    adapter.items.add(new WallpaperItem(wallpaper));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void applySelected() {
        Wallpaper wallpaper = viewModel.selected.getValue();
        if (wallpaper == null) {
            return;
        }
        if (WallpaperKt.isLocked(wallpaper)) {
            AdManager.loadAd(requireContext(), AD_SLOT, null);
            AdManager.getAd(AD_SLOT).show(requireActivity());
        } else {
            viewModel.apply(wallpaper);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the addListener in bindEvents, so no listener outlives this view.
        AdManager.getAd(AD_SLOT).removeListener(unlockListener);
        super.onDestroyView();
    }
}
