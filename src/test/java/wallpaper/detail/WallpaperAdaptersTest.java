/*
 * Checks the two wallpaper adapters. The detail adapter must lay out three pages with images even
 * for a null wallpaper. The list adapter must pick a layout as the view type, and a holder class,
 * for each item kind.
 */
package wallpaper.detail;

import static org.junit.Assert.assertEquals;
import static ui.secondtab.SecondTabFragmentTest.await;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;
import com.common.widgets.HorizontalRecyclerView;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAdaptersTest {
    /**
     * The activity is built at field initialisation, so each test gets its own.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void nullWallpaperStillFillsTheThreePages() throws Exception {
        HorizontalRecyclerView pages = new HorizontalRecyclerView(activity, null);
        pages.setAdapter(new WallpaperDetailAdapter(null));
        activity.setContentView(pages);

        // Three children mean all three pages were laid out.
        await(() -> pages.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            WallpaperDetailAdapter.DetailViewHolder page = (WallpaperDetailAdapter.DetailViewHolder) pages.findViewHolderForAdapterPosition(i);
            // A page's image may appear only later, so each page is awaited until its image view
            // has a drawable.
            await(() -> page.binding.wallpaperIV.getDrawable() != null);
        }
    }

    @Test
    public void viewTypeAndHolderFollowTheItemKind() {
        WallpaperListAdapter adapter = new WallpaperListAdapter();
        // One item of each kind, in order; the anonymous Item matches no named kind and gets the
        // ad placeholder layout.
        adapter.items.addAll(Arrays.asList(new WallpaperPreviewItem(null), new TitleItem("t"),
                new NativeAdItem(AdManager.getAd("native")), new LoadingItem(), new WallpaperItem(null), new Item() { }));
        // The view type is the layout resource id itself, so each expected type is a layout.
        int[] types = {R.layout.wallpaper_preivew_item, R.layout.title_item, R.layout.native_ad_item,
                R.layout.loading_item, R.layout.more_wallpaper_item, R.layout.ad_placeholder_item};
        String[] holders = {"PreviewHolder", "TitleHolder", "NativeAdHolder", "LoadingHolder", "MoreWallpaperHolder",
                "AdPlaceholderHolder"};
        FrameLayout parent = new FrameLayout(activity);
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], adapter.getItemViewType(i));
            // The holder made for each type inside a plain FrameLayout parent is checked by its
            // class's simple name.
            assertEquals(holders[i], adapter.onCreateViewHolder(parent, types[i]).getClass().getSimpleName());
        }
    }
}
