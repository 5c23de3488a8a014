/*
 * The theme store server is started before the launcher activity, so the home screen's requests
 * get answers. The test polls the featured list, then builds a single text block from print's walk
 * of the window's view tree, the tab titles and the featured theme names. The server is stopped in
 * finally, so it is released even when a step throws.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.home.HomeFragment;
import app.home.MainActivity;
import app.home.ThemeHomeFragment;
import databinding.FragmentKeyboardHomeBinding;
import store.ThemeStoreServer;

/**
 * The app's start (README): does the host's part. Starts the theme store stand-in on the port of
 * the app's default setting, starts the launcher activity and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The port comes from the store.port system property, or 8099 when it is unset; files are
        // served from stubs/data.
        HttpServer server = ThemeStoreServer.start(Integer.getInteger("store.port", 8099), new File("stubs/data"));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
            // The featured list belongs to the home fragment's child tagged "f0".
            ThemeHomeFragment featured = (ThemeHomeFragment) home.getChildFragmentManager().findFragmentByTag("f0");
            // Runs up to 250 rounds of 20 ms, about 5 s, idling the main looper each round so
            // results posted there arrive. A list still empty after that is not a failure; the
            // printout just names no featured themes.
            for (int i = 0; i < 250 && featured.themeAdapter.items.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            StringBuilder screen = new StringBuilder("== home screen\n");
            print(activity.getWindow().getDecorView(), activity.getResources(), "", screen);
            TabLayout tabs = ((FragmentKeyboardHomeBinding) home.binding).tabLayout;
            screen.append("== tabs:");
            for (int i = 0; i < tabs.getTabCount(); i++) {
                screen.append(" [").append(tabs.getTabAt(i).getText()).append(']');
            }
            screen.append("\n== featured themes:");
            for (Object item : featured.themeAdapter.items) {
                // Items of other kinds are skipped.
                if (item instanceof com.bralerix.data.model.ThemeItem) {
                    screen.append(" [").append(((com.bralerix.data.model.ThemeItem) item).getTheme().getName()).append(']');
                }
            }
            System.out.println(screen.append('\n'));
        } finally {
            server.stop(0);
        }
    }

    /** The visible views that have an id or a text, one a line, indented by depth. */
    private static void print(View view, Resources resources, String indent, StringBuilder out) {
        // A view that is not visible is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids with a non-zero top byte are looked up by name, because ids such as those from
        // View.generateViewId have no resource entry. For example, 0x7f0a0012 is looked up and
        // 0x00000005 is not.
        String id = view.getId() != View.NO_ID && (view.getId() & 0xff000000) != 0 ? resources.getResourceEntryName(view.getId()) : null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // Each line is the indent, the class's simple name, " #id" if there is one and the quoted
        // text if it is non-empty, e.g. TextView #title "Themes".
        if (id != null || (text != null && text.length() > 0)) {
            out.append(indent).append(view.getClass().getSimpleName()).append(id != null ? " #" + id : "")
                    .append(text != null && text.length() > 0 ? " \"" + text + "\"" : "").append('\n');
        }
        // Children are printed two spaces deeper.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), resources, indent + "  ", out);
            }
        }
    }
}
