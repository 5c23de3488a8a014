/*
 * Tests the wallpaper tab against ThemeStoreServer. setUp starts the server on a free port and
 * stores its address as the store's base URL. The test waits with await for the items, applies the
 * top wallpaper and taps another one; await is also used by other tests.
 */
package ui.secondtab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import store.ThemeStore;
import store.ThemeStoreServer;

@RunWith(RobolectricTestRunner.class)
public class SecondTabFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = ThemeStoreServer.start(0, new File("stubs/data"));
        // commit writes the URL at once, before the fragment is made; the URL ends with a slash.
        app.getSharedPreferences(ThemeStore.PREFS, 0).edit()
                .putString(ThemeStore.KEY_BASE_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
    }

    @After
    public void tearDown() {
        // stop(0) closes the server without delay, freeing the port.
        server.stop(0);
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper each time so
        // posted callbacks run. A condition still false after that fails the test through the
        // assert.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private TextView view(RecyclerView list, int id) {
        // Always reads position 0, the top item, which shows the wallpaper last tapped.
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void showsWallpapersPreviewsATapAndAppliesIt() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SecondTabFragment fragment = new SecondTabFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = (RecyclerView) fragment.getView();
        // The list is filled from the server's data with five items.
        await(() -> fragment.adapter.getItemCount() == 5);

        assertEquals("@Mira", view(list, R.id.tvAuthorName).getText().toString());
        TextView action = view(list, R.id.tvAction);
        assertEquals("Apply", action.getText().toString());
        action.performClick();
        // Applying is done once the shadow WallpaperManager holds a system bitmap.
        await(() -> shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);

        // Tapping the last item shows it in the top item, whose action becomes Unlock.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("@Orion", view(list, R.id.tvAuthorName).getText().toString());
        assertEquals("Unlock", view(list, R.id.tvAction).getText().toString());
    }
}
