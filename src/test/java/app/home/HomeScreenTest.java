/*
 * Robolectric tests of the home screen, launched through MainActivity against a local theme store
 * server that each test starts and stops. They check the six tab titles and the featured themes
 * loaded from that store. They check where the apply button and the keyboard preview lead under
 * two setup states, and which fragment and argument the page factory makes for each position.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding.FragmentKeyboardHomeBinding;
import permission.PermissionUtilsTest;
import tabstyle.TabStyles;
import theme.ThemeManager;
import ui.secondtab.SecondTabFragment;
import ui.themecategory.CategoryThemeFragment;
import ui.thirdtab.ThirdTabFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        ThemeManager.Holder.instance.themeCache.refresh();
        // Started after the theme cache refresh; stop(0) in tearDown shuts the server down without
        // waiting.
        server = ThemeHomeFragmentTest.startStore(app);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private HomeFragment launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs posted work, such as pending fragment transactions, before
        // the home fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    @Test
    public void launcherShowsTheHomeScreenWithSixTitledTabsAndTheFeaturedThemes() throws Exception {
        HomeFragment home = launch();
        TabLayout tabs = ((FragmentKeyboardHomeBinding) home.binding).tabLayout;
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(tabs.getTabAt(i).getText()).append(' ');
        }
        // Every title is followed by a space, which is why the expected string ends with one.
        assertEquals("Featured Hot Wallpaper Mine Daily Customize ", titles.toString());
        // Tab 1's custom view must use the second of the default tab colors.
        assertEquals(TabStyles.defaultColors().getSecond().intValue(),
                ((TextView) tabs.getTabAt(1).getCustomView()).getCurrentTextColor());
        assertTrue(((FragmentKeyboardHomeBinding) home.binding).KeyboardContainer.isRunning());

        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, and the item id
        // is the position by default.
        ThemeHomeFragment featured = (ThemeHomeFragment) home.getChildFragmentManager().findFragmentByTag("f0");
        // Waits until the featured themes arrive from the local store, then compares their names
        // in order.
        ThemeHomeFragmentTest.waitFor(() -> !featured.themeAdapter.items.isEmpty());
        assertEquals("[Galaxy Heart, Panda Night, Neon Wave, Pink Bloom, Forest Mist, Sunset Glow]",
                ThemeHomeFragmentTest.names(featured.themeAdapter.items));
    }

    @Test
    public void applyOpensSetupWhileNeededElseTheTryoutOfThisKeyboard() {
        PermissionUtilsTest.setUpKeyboard(app, true, false);
        HomeFragment home = launch();
        ((FragmentKeyboardHomeBinding) home.binding).applyV.performClick();
        // getNextStartedActivity consumes the next started intent, so each assertion sees the
        // intent of its own click.
        assertEquals(SetupKeyboardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Once the second setup flag is true, tapping the keyboard preview must open the tryout.
        PermissionUtilsTest.setUpKeyboard(app, true, true);
        ((FragmentKeyboardHomeBinding) home.binding).KeyboardContainer.performClick();
        Intent tryout = shadowOf(app).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals(app.getPackageName(), tryout.getStringExtra("key_package_name"));
        assertEquals("keyboard", tryout.getStringExtra("key_source"));
        // The default of 0 makes this assertion fail if the extra is missing.
        assertEquals(1, tryout.getIntExtra("key_tryout_type", 0));
    }

    @Test
    public void pageFactoryMakesThePageOfEachPosition() {
        // Seven cases for six positions: the last case calls the factory with -1 and expects the
        // Featured ThemeHomeFragment, the same as position 0. A null key stands for a page with no
        // arguments or without that key.
        String[] keys = {"Featured", "Hot", null, null, "Daily", "Customize", "Featured"};
        Class<?>[] pages = {ThemeHomeFragment.class, CategoryThemeFragment.class, SecondTabFragment.class,
                ThirdTabFragment.class, CategoryThemeFragment.class, ThemeHomeFragment.class, ThemeHomeFragment.class};
        for (int position = 0; position < keys.length; position++) {
            Fragment page = (Fragment) HomePageFactory.INSTANCE.invoke(position == 6 ? -1 : position);
            assertEquals(pages[position], page.getClass());
            // ThemeHomeFragment keeps its key under "request_api_key", and the other pages keep
            // theirs under "title".
            assertEquals(keys[position], page.getArguments() == null ? null : page.getArguments().getString(
                    page instanceof ThemeHomeFragment ? "request_api_key" : "title"));
        }
    }
}
