/*
 * Checks that the theme tab lists each theme the shared ThemeManager holds. It also checks that
 * tapping a row starts TryoutKeyboardActivity with that theme's type, its package and the "mine"
 * source.
 */
package ui.thirdtab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import diy.DiyTheme;
import external.ExternalTheme;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class ThirdTabFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ThemeManager manager = ThemeManager.Holder.instance;

    @Before
    public void setUp() {
        // The manager is the process-wide singleton, so its cache is refreshed before the test.
        manager.themeCache.refresh();
    }

    @Test
    public void listsThemesAndATapOpensTheirTryout() {
        // Together with the app's own theme, these two make three rows.
        manager.installExternalTheme(new ExternalTheme("pack.one", "Pack One", "/nowhere"));
        manager.saveCustomTheme(new DiyTheme("custom.one", "Custom One"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ThirdTabFragment fragment = new ThirdTabFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idles the main looper so the list is bound before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) fragment.getView();
        assertEquals(3, list.getAdapter().getItemCount());

        // Rows are expected in this order with these types: own theme 1, external pack 3, custom
        // theme 4.
        String[] packages = {app.getPackageName(), "pack.one", "custom.one"};
        int[] types = {1, 3, 4};
        for (int i = 0; i < 3; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity takes each started intent off the queue, so each click is
            // matched with its own intent.
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(TryoutKeyboardActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getIntExtra("key_tryout_type", 0));
            assertEquals(packages[i], intent.getStringExtra("key_package_name"));
            assertEquals("mine", intent.getStringExtra("key_source"));
        }
    }
}
