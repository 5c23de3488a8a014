/*
 * Robolectric tests for ThemeDetailActivity against a local ThemeStoreServer. Opening the
 * galaxy_heart item loads its details from the store. Clicking download starts
 * PackThemeDownloadService, which the test runs itself, and that installs the pack as an
 * ExternalTheme in ThemeManager. The action button then opens TryoutKeyboardActivity. Other tests
 * cover blank and unknown keys, preview mode with theme_details_type 1, and a download that fails
 * because the server has stopped.
 */
package com.bralerix.ui.themes.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.model.app.Item;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import databinding.ThemeDetailBinding;
import external.ExternalTheme;
import permission.PermissionUtilsTest;
import store.ThemeStore;
import store.ThemeStoreServer;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {
    /**
     * The galaxy_heart pack's package, used both in the intent and for the ThemeManager lookup
     * after download.
     */
    private static final String PKG = "com.theme.galaxyheart";
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = ThemeStoreServer.start(0, new File("stubs/data"));
        app.getSharedPreferences(ThemeStore.PREFS, 0).edit().putString(ThemeStore.KEY_BASE_URL,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
        // The shared theme cache is refreshed so an external theme installed by an earlier test
        // does not show up here.
        ThemeManager.Holder.instance.themeCache.refresh();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Polls every 10 ms with a 5 second deadline and checks the deadline before each idle, so a
     * condition that never holds fails with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private ThemeDetailActivity open(Intent intent) {
        return Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
    }

    private ThemeDetailActivity openGalaxyHeart() throws InterruptedException {
        ThemeDetailActivity activity = open(ThemeDetailActivity.factory.create(app, new Item("galaxy_heart", PKG), "home", "Featured", 0, ""));
        // tvDownload becomes visible only once the theme details have loaded from the store.
        waitFor(() -> activity.getBinding().tvDownload.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Robolectric records startService without running it. The service is built from the recorded
     * intent, and startCommand(0, 1) passes flags 0 and start id 1, so the download runs only when
     * the test asks.
     */
    private void runDownloadService() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PackThemeDownloadService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(PackThemeDownloadService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void showsThemeDownloadsItsPackAndOpensItsTryout() throws Exception {
        ThemeDetailActivity activity = openGalaxyHeart();
        ThemeDetailBinding binding = activity.getBinding();
        assertEquals("Galaxy Heart", binding.nameTV.getText().toString());
        assertEquals("Pink hearts on a deep violet galaxy.", binding.descTV.getText().toString());

        binding.tvDownload.performClick();
        runDownloadService();
        // The action button appears after the download completes, when progress reads 100 and the
        // label "100%".
        waitFor(() -> binding.tvAction.getVisibility() == View.VISIBLE);
        assertEquals(100, binding.pbDownloadPercent.getProgress());
        assertEquals("100%", binding.tvDownloadPercent.getText().toString());
        ExternalTheme pack = ThemeManager.Holder.instance.findExternalTheme(PKG);
        assertEquals(0xFF1A1033, pack.getColor("keyboardBackground", 0));
        assertTrue(new File(pack.dir, "icon.png").isFile());
        assertEquals(View.VISIBLE, binding.ivDownloadComplete.getVisibility());

        binding.tvAction.performClick();
        Intent tryout = shadowOf(app).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        // A downloaded pack opens the tryout with type 3 and its own package. Preview mode below
        // uses type 1 and the app's package.
        assertEquals(3, tryout.getIntExtra("key_tryout_type", 0));
        assertEquals(PKG, tryout.getStringExtra("key_package_name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankOrUnknownKeySaysThemeNotFound() throws Exception {
        // A blank key is answered after only an idle, while an unknown key needs waitFor because
        // its lookup finishes later.
        ThemeDetailActivity blank = open(new Intent(app, ThemeDetailActivity.class).putExtra("key", " "));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.theme_not_found), blank.getBinding().nameTV.getText().toString());

        ThemeDetailActivity unknown = open(new Intent(app, ThemeDetailActivity.class).putExtra("key", "no_such_theme"));
        waitFor(() -> app.getString(R.string.theme_not_found).equals(unknown.getBinding().nameTV.getText().toString()));
        assertEquals(View.GONE, unknown.getBinding().tvDownload.getVisibility());
    }

    @Test
    public void previewModeOpensOwnKeyboardTryoutOrSetupFirst() {
        Intent preview = new Intent(app, ThemeDetailActivity.class).putExtra("theme_details_type", 1);
        PermissionUtilsTest.setUpKeyboard(app, true, true);
        ThemeDetailActivity ready = open(preview);
        ready.getBinding().tvDownload.performClick();
        Intent tryout = shadowOf(app).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        assertEquals(1, tryout.getIntExtra("key_tryout_type", 0));
        assertEquals(app.getPackageName(), tryout.getStringExtra("key_package_name"));
        assertTrue(ready.isFinishing());

        // The keyboard is no longer ready, so download leads to SetupKeyboardActivity and the
        // detail screen stays open.
        PermissionUtilsTest.setUpKeyboard(app, false, false);
        ThemeDetailActivity notSetUp = open(preview);
        notSetUp.getBinding().tvDownload.performClick();
        Intent setup = shadowOf(app).getNextStartedActivity();
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        assertTrue(!notSetUp.isFinishing());
    }

    @Test
    public void failedDownloadShowsTipAndOffersDownloadAgain() throws Exception {
        ThemeDetailActivity activity = openGalaxyHeart();
        activity.getBinding().tvDownload.performClick();
        // The server is stopped after the click but before the service runs, so the pack download
        // fails. The toast appears, the download button returns, and no pack is installed.
        server.stop(0);
        runDownloadService();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.theme_download_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.getBinding().tvDownload.getVisibility());
        assertNull(ThemeManager.Holder.instance.findExternalTheme(PKG));
    }
}
