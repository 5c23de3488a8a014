/*
 * Robolectric tests for the theme home list. Each test starts a ThemeStoreServer on a local port
 * that serves files from stubs/data, writes its address into the ThemeStore preferences and hosts
 * a fragment in a bare FragmentActivity. It then polls the main looper until the fragment's
 * adapter has been filled from the server. The tests check the theme names shown, the
 * click-through to ThemeDetailActivity, the error and retry status page, and the view type and
 * grid span of each item kind. The shared ThemeManager cache is refreshed before the server starts
 * so theme state from one test does not carry into the next.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.keyboard.CustomizeList;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.weiget.StatusPageView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import databinding.FragmentThemeHomeBinding;
import store.ThemeStore;
import store.ThemeStoreServer;
import theme.ThemeManager;
import ui.moreapps.MoreAppsAdapter;
import ui.moreapps.MoreAppsViewHolder;
import ui.PreviewKeyboardViewHolder;
import ui.ThemeCustomizeViewHolder;
import ui.ThemeItemViewHolder;
import ui.themecategory.CategoryThemeFragment;

@RunWith(RobolectricTestRunner.class)
public class ThemeHomeFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reassigned when a test restarts the server, so tearDown always stops whichever instance is
     * current.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // ThemeManager.Holder.instance is a singleton that lives across tests, so its cache is
        // reset before each one.
        ThemeManager.Holder.instance.themeCache.refresh();
        server = startStore(app);
    }

    /** Starts the stand-in theme store on a free port and points the app at it. */
    static HttpServer startStore(Application app) throws Exception {
        // Port 0 lets the OS choose any free port, and the real port is read back from getAddress,
        // so the base URL always matches the bound socket.
        HttpServer server = ThemeStoreServer.start(0, new File("stubs/data"));
        app.getSharedPreferences(ThemeStore.PREFS, 0).edit().putString(ThemeStore.KEY_BASE_URL,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        return server;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * setup() takes the activity through create, start and resume, and commitNow attaches the
     * fragment at once. The idle then runs whatever the fragment posted to the main looper. A
     * wrapper such as CategoryThemeFragment must have added its ThemeHomeFragment as child
     * fragment 0 by then, because that child is what gets returned.
     */
    private ThemeHomeFragment host(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return page instanceof ThemeHomeFragment ? (ThemeHomeFragment) page
                : (ThemeHomeFragment) page.getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Polls up to 250 rounds of 20 ms, about 5 seconds. Each sleep gives background loading time
     * to finish, and each idle runs the results it posted to the main thread. The final assertTrue
     * fails the test if the condition never became true.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Keeps only ThemeItem entries, so previews, ads and titles drop out, and returns the List
     * toString form, e.g. "[Ocean Blue, Golden Star]", for a direct string comparison.
     */
    static String names(List<? extends Item> items) {
        return items.stream().filter(ThemeItem.class::isInstance).map(item -> ((ThemeItem) item).getTheme().getName())
                .collect(Collectors.toList()).toString();
    }

    private static FragmentThemeHomeBinding views(ThemeHomeFragment page) {
        return (FragmentThemeHomeBinding) page.binding;
    }

    @Test
    public void hotPageShowsHotThemesAndATapOpensThatThemesDetail() throws Exception {
        // The Hot category wraps the home fragment, and host unwraps it to reach the adapter.
        ThemeHomeFragment page = host(CategoryThemeFragment.Companion.newInstance("Hot"));
        waitFor(() -> !page.themeAdapter.items.isEmpty());
        assertEquals("[Ocean Blue, Golden Star, Cherry Red, Mint Candy, Lemon Fresh, Sky Cloud]", names(page.themeAdapter.items));

        // Adapter position 2 is the third theme, Cherry Red. The detail intent checked below must
        // carry its key and package.
        views(page).recyclerList.findViewHolderForAdapterPosition(2).itemView.performClick();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), intent.getComponent().getClassName());
        // This Item is the com.bralerix.model.app type, not the data model Item imported above, so
        // it is written out in full.
        com.bralerix.model.app.Item item = intent.getParcelableExtra("key_item");
        assertEquals("cherry_red com.theme.cherryred", item.key + " " + item.pkgName);
    }

    @Test
    public void serverDownShowsTheErrorAndRetryLoadsOnceItIsUp() throws Exception {
        // The port is kept so the server can come back on the same address that the stored base
        // URL already names.
        int port = server.getAddress().getPort();
        server.stop(0);
        // With nothing listening, the first load fails and the status page must show the error
        // text and a retry button.
        ThemeHomeFragment page = host(ThemeHomeFragment.Companion.newInstance("Daily"));
        StatusPageView status = views(page).statusPage;
        waitFor(() -> status.errorText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(View.VISIBLE, status.retryButton.getVisibility());
        assertTrue(page.themeAdapter.items.isEmpty());

        // The preference still holds this port, so retry reaches the new server without the URL
        // being rewritten.
        server = ThemeStoreServer.start(port, new File("stubs/data"));
        status.retryButton.performClick();
        waitFor(() -> !page.themeAdapter.items.isEmpty());
        assertEquals("[Sunset Glow, Sky Cloud, Pink Bloom, Golden Star, Panda Night, Mint Candy]", names(page.themeAdapter.items));
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void eachItemKindHasItsViewTypeAndSpan() throws Exception {
        ThemeHomeFragment featured = host(ThemeHomeFragment.Companion.newInstance("Featured"));
        waitFor(() -> !featured.themeAdapter.items.isEmpty());
        // Each entry is "resource name:span". Preview and native ad rows take span 2, and themes
        // take span 1.
        assertEquals("preview_keyboard_item:2 theme:1 theme:1 theme:1 theme:1 native_ad_item:2 theme:1 theme:1 ", kinds(featured));
        RecyclerView list = views(featured).recyclerList;
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof PreviewKeyboardViewHolder);
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof ThemeItemViewHolder);
        // The items are changed without notifying the adapter. kinds reads getItemViewType and the
        // span lookup directly, so no redraw is needed. The anonymous Item, of no known subclass,
        // is expected to map to ad_placeholder_item.
        featured.themeAdapter.items.clear();
        featured.themeAdapter.items.add(new TitleItem("Title"));
        featured.themeAdapter.items.add(new LoadingItem());
        featured.themeAdapter.items.add(new Item() { });
        assertEquals("title_item:2 loading_item:2 ad_placeholder_item:2 ", kinds(featured));

        // Customize loads one full-width CustomizeList row, and that row's own nested adapter
        // shows all six themes.
        ThemeHomeFragment customize = host(ThemeHomeFragment.Companion.newInstance("Customize"));
        waitFor(() -> !customize.themeAdapter.items.isEmpty());
        assertEquals("theme_customize_item:2 ", kinds(customize));
        assertEquals("[Galaxy Heart, Neon Wave, Forest Mist, Ocean Blue, Cherry Red, Lemon Fresh]",
                names(((CustomizeList) customize.themeAdapter.items.get(0)).getList()));
        RecyclerView.ViewHolder row = views(customize).recyclerList.findViewHolderForAdapterPosition(0);
        assertEquals(6, ((ThemeCustomizeViewHolder) row).adapter.getItemCount());
    }

    /**
     * View types are resource ids, so getResourceEntryName turns them into readable names, and the
     * span comes from the GridLayoutManager's lookup. The replace shortens theme rows, e.g.
     * "more_apps_item_no_title:1 " becomes "theme:1 ".
     */
    private String kinds(ThemeHomeFragment page) {
        GridLayoutManager grid = (GridLayoutManager) views(page).recyclerList.getLayoutManager();
        StringBuilder kinds = new StringBuilder();
        for (int i = 0; i < page.themeAdapter.getItemCount(); i++) {
            kinds.append(app.getResources().getResourceEntryName(page.themeAdapter.getItemViewType(i)))
                    .append(':').append(grid.getSpanSizeLookup().getSpanSize(i)).append(' ');
        }
        return kinds.toString().replace("more_apps_item_no_title", "theme");
    }

    @Test
    public void moreAppsRowIgnoresTheEmptyItem() {
        List<ThemeItem> clicked = new ArrayList<>();
        MoreAppsAdapter adapter = new MoreAppsAdapter(item -> {
            clicked.add(item);
            // A Kotlin lambda returning Unit must return Unit.INSTANCE when written in Java.
            return kotlin.Unit.INSTANCE;
        });
        // The FrameLayout only supplies a parent and context for inflation, and 0 is the view
        // type.
        MoreAppsViewHolder holder = (MoreAppsViewHolder) adapter.onCreateViewHolder(new FrameLayout(app), 0);
        // The EMPTY item is bound first, and a click on it must not reach the callback. The real
        // theme bound next must reach it.
        holder.bind(ThemeItem.Companion.getEMPTY());
        holder.itemView.performClick();
        assertTrue(clicked.isEmpty());

        ThemeItem theme = new ThemeItem(new Theme("neon_wave", "com.theme.neonwave", "Neon Wave", null));
        holder.bind(theme);
        holder.itemView.performClick();
        assertEquals(Collections.singletonList(theme), clicked);
    }
}
