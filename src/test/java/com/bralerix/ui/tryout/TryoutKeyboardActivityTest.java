/*
 * Tests the try-out screen through Robolectric: each test builds intents with the activity's
 * intent factory, opens the activity with open(), then checks its binding, view model, adapter,
 * event log and the shared ThemeManager. Theme state lives in the ThemeManager singleton and its
 * preferences, so setUp resets both before each test. PermissionUtilsTest.setUpKeyboard decides
 * whether the activity finds the keyboard enabled and selected.
 */
package com.bralerix.ui.tryout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import customtheme.CustomTheme;
import databinding.TryoutKeyboardBinding;
import diy.DiyTheme;
import external.ExternalTheme;
import permission.PermissionUtilsTest;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class TryoutKeyboardActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the process-wide singleton that the activity also uses, so its state carries over
     * between tests unless setUp resets it.
     */
    private final ThemeManager manager = ThemeManager.Holder.instance;
    private final TryoutKeyboardActivity.IntentFactory factory = TryoutKeyboardActivity.intentFactory;

    @Before
    public void setUp() {
        // commit, not apply, so the preferences are cleared before the cache refresh and before
        // any activity opens.
        app.getSharedPreferences(ThemeManager.PREFS, Context.MODE_PRIVATE).edit().clear().commit();
        // Refreshes the singleton's cache against the now empty preferences, so each test starts
        // from the same state.
        manager.themeCache.refresh();
    }

    private TryoutKeyboardActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs the work it posted, so asserts see a finished screen.
        TryoutKeyboardActivity activity = Robolectric.buildActivity(TryoutKeyboardActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static TryoutKeyboardBinding binding(TryoutKeyboardActivity activity) {
        return (TryoutKeyboardBinding) activity.getBinding();
    }

    @Test
    public void showsThePackOrOwnThemeAndActivatesTheKeyboard() throws Exception {
        // The pack lives in a temporary folder with keyboard_preview.png copied from an app
        // drawable, which gives the tool bar logo an image to show.
        File dir = Files.createTempDirectory("pack").toFile();
        Files.copy(new File("src/main/res/drawable/ic_emoji.png").toPath(), new File(dir, "keyboard_preview.png").toPath());
        ExternalTheme pack = new ExternalTheme("com.theme.galaxyheart", "Galaxy Heart", dir.getPath());
        manager.installExternalTheme(pack);
        // The keyboard is neither enabled nor selected, so the activate button has setup to
        // launch.
        PermissionUtilsTest.setUpKeyboard(app, false, false);

        TryoutKeyboardActivity activity = open(factory.createIntent(app, "home", pack));
        TryToolBarLayout toolBar = binding(activity).toolBar;
        assertEquals("Galaxy Heart", toolBar.getThemeName());
        assertNotNull(toolBar.logoView.getDrawable());
        assertEquals(View.VISIBLE, toolBar.logoView.getVisibility());
        assertSame(pack, binding(activity).keyboardContainer.getTheme());
        assertSame(pack, manager.currentTheme);
        assertTrue(binding(activity).keyboardContainer.isRunning());
        TryoutKeyboardTitle title = (TryoutKeyboardTitle) activity.getViewModel().messageList.getValue().get(0);
        // The first message is a title made of two digit pairs around a colon, such as 09:41.
        assertTrue(title.getTitle().matches("\\d\\d:\\d\\d"));
        assertEquals(1, activity.adapter.getItemCount());
        // The show event must carry the pack's name and key, the "home" source given to the
        // factory, and n=0.
        assertTrue(ShadowLog.getLogsForTag("Event").stream().anyMatch(log -> log.msg.startsWith("theme_apply_page show")
                && log.msg.contains("name=Galaxy Heart") && log.msg.contains("key=com.theme.galaxyheart")
                && log.msg.contains("source=home") && log.msg.contains("n=0")));

        // the activate button opens setup; once it comes back done the keyboard shows
        binding(activity).tvActivate.performClick();
        // Activate starts SetupKeyboardActivity for a result, not with a plain start.
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        // The keyboard is marked enabled and selected before the result arrives, so the activity
        // finds setup done when RESULT_OK comes back.
        PermissionUtilsTest.setUpKeyboard(app, true, true);
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, null);
        // Moves the main looper clock 300 ms ahead, so steps posted with a delay up to that long
        // run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, binding(activity).flPreview.getVisibility());
        assertTrue(binding(activity).etKeyboardTry.hasFocus());
        assertTrue(shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());

        // the back button finishes
        toolBar.backButton.performClick();
        assertTrue(activity.isFinishing());

        // With the app's own package and an empty second argument, the title is the app's name.
        TryoutKeyboardActivity own = open(factory.createPackageIntent(app, app.getPackageName(), ""));
        assertEquals(app.getString(com.ikeyboard.theme.galaxy.heart.panda.R.string.app_name), binding(own).toolBar.getThemeName());
    }

    @Test
    public void whileSetupIsNeededAnUninstalledThemeIsLookedUpAndAFoundOneAppliedButNotTheOwnPackage() {
        // A keyboard that is enabled but not selected still needs setup, as PermissionUtilsTest
        // shows.
        PermissionUtilsTest.setUpKeyboard(app, true, false);
        // com.theme.pandanight is never installed here, so applyResult is FALSE and the app's own
        // theme stays current.
        TryoutKeyboardActivity activity = open(factory.createThemeIntent(app, "com.theme.pandanight", "home"));
        assertEquals(Boolean.FALSE, activity.getViewModel().applyResult.getValue());
        assertEquals(app.getPackageName(), manager.currentTheme.packageId);

        // A saved custom theme is applied even though setup is still needed.
        CustomTheme custom = manager.saveCustomTheme(new DiyTheme("custom_1", "Mine"));
        activity = open(factory.createIntent(app, "mine", custom));
        assertEquals(Boolean.TRUE, activity.getViewModel().applyResult.getValue());
        assertSame(custom, manager.currentTheme);

        // Opening the app's own package does not replace the custom theme as current.
        open(factory.createPackageIntent(app, app.getPackageName(), ""));
        assertSame(custom, manager.currentTheme);
    }

    @Test
    public void trackKeyAndNameFollowTheSource() {
        // key_target decides both track values over the more_keyboard source.
        Intent intent = factory.createThemeIntent(app, "com.theme.galaxyheart", "more_keyboard").putExtra("key_target", "menu");
        TryoutKeyboardActivity activity = open(intent);
        assertEquals("menu", activity.getTrackKey());
        assertEquals("menu", activity.getTrackName());
        // For the diy and keyboard sources, both track values are the source string itself.
        for (String source : new String[]{"diy", "keyboard"}) {
            activity.source = source;
            assertEquals(source, activity.getTrackKey());
            assertEquals(source, activity.getTrackName());
        }
        // For home, the key is the package name from the intent and the name is whatever the tool
        // bar title shows.
        activity.source = "home";
        binding(activity).toolBar.titleView.setText("Galaxy Heart");
        assertEquals("com.theme.galaxyheart", activity.getTrackKey());
        assertEquals("Galaxy Heart", activity.getTrackName());
    }

    @Test
    public void intentTypeFollowsTheThemeClassAndPreviewModeTheType() {
        // Each theme class maps to its own type: the first of myThemes gives 1, an external pack
        // 3, a custom theme 4 and a DIY theme 5. Packs and custom themes also carry their id as
        // the package name. newIntent gives 15 with an empty package name.
        assertEquals(1, factory.createIntent(app, "", manager.myThemes.get(0)).getIntExtra("key_tryout_type", 0));
        Intent pack = factory.createIntent(app, "", new ExternalTheme("com.theme.a", "A", "/none"));
        assertEquals(3, pack.getIntExtra("key_tryout_type", 0));
        assertEquals("com.theme.a", pack.getStringExtra("key_package_name"));
        Intent custom = factory.createIntent(app, "", new CustomTheme("custom_2", "C"));
        assertEquals(4, custom.getIntExtra("key_tryout_type", 0));
        assertEquals("custom_2", custom.getStringExtra("key_package_name"));
        assertEquals(5, factory.createIntent(app, "", new DiyTheme("diy_2", "D")).getIntExtra("key_tryout_type", 0));
        Intent none = TryoutKeyboardActivity.newIntent(app);
        assertEquals(15, none.getIntExtra("key_tryout_type", 0));
        assertEquals("", none.getStringExtra("key_package_name"));

        TryoutKeyboardActivity activity = open(none);
        // Only types 1 and 3 count as preview mode.
        for (int type : new int[]{1, 3, 4, 5, 15}) {
            activity.tryoutType = type;
            assertEquals(type == 1 || type == 3, activity.isPreviewMode());
        }
        // With no theme given, the keyboard container is not started.
        assertFalse(binding(activity).keyboardContainer.isRunning());
    }
}
