/*
 * Robolectric tests for the screen that saves a do-it-yourself theme. Each test opens
 * DiyThemeSaveActivity with a DiyTheme under ThemeCreatorViewModelFactory.EXTRA_THEME and then
 * clicks its unlock and apply views. The tests reach the same ThemeCreatorViewModel the activity
 * uses, because a ViewModelProvider built on the activity returns the activity's instance.
 * Unlocking saves the theme into ThemeManager and moves saveStep to APPLY. Applying sends the user
 * through keyboard setup first when the keyboard is not ready.
 */
package com.bralerix.themecreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import creator.ThemeCreatorViewModel;
import creator.ThemeSaveStep;
import databinding.DiyThemeSaveBinding;
import diy.DiyTheme;
import factory.ThemeCreatorViewModelFactory;
import permission.PermissionUtilsTest;
import service.ServiceLocator;
import service.ServiceType;
import settings.KeyboardSettings;
import theme.ThemeManager;

@RunWith(RobolectricTestRunner.class)
public class DiyThemeSaveActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ThemeManager manager = ThemeManager.Holder.instance;
    private final KeyboardSettings settings = (KeyboardSettings) ServiceLocator.getService(ServiceType.SERVICE_SETTING);
    /**
     * Set by open and destroyed in tearDown, so every test must call open.
     */
    private ActivityController<DiyThemeSaveActivity> controller;

    @Before
    public void setUp() {
        manager.themeCache.refresh();
    }

    @After
    public void tearDown() {
        // the rewarded ad object outlives the test: its listener goes with the screen
        controller.destroy();
    }

    /**
     * The sound path is copied onto the theme before it is put in the intent, and it may be null.
     */
    private DiyThemeSaveActivity open(String sound) {
        DiyTheme theme = new DiyTheme("diy_test", "Mine");
        theme.sound = sound;
        Intent intent = new Intent(app, DiyThemeSaveActivity.class).putExtra(ThemeCreatorViewModelFactory.EXTRA_THEME, theme);
        controller = Robolectric.buildActivity(DiyThemeSaveActivity.class, intent).setup();
        return controller.get();
    }

    private static ThemeCreatorViewModel viewModel(DiyThemeSaveActivity activity) {
        return new ViewModelProvider(activity).get(ThemeCreatorViewModel.class);
    }

    @Test
    public void unlockSavesTheThemeAndApplyMakesItCurrent() throws Exception {
        // An empty file is enough to give the theme a sound path that exists on disk. With it,
        // saving turns keyboard sound on.
        File sound = new File(app.getFilesDir(), "bubble.ogg");
        new FileOutputStream(sound).close();
        DiyThemeSaveActivity activity = open(sound.getPath());
        DiyThemeSaveBinding binding = activity.requireBinding();
        assertEquals(View.VISIBLE, binding.tvAdUnlock.getVisibility());

        binding.tvAdUnlock.performClick();

        assertNotNull(manager.findCustomTheme("diy_test"));
        assertEquals(ThemeSaveStep.APPLY, viewModel(activity).saveStep.getValue());
        assertEquals(View.VISIBLE, binding.tvDiyThemeSaveApply.getVisibility());
        assertTrue(settings.isSoundEnabled());

        // With the keyboard configured as not ready, apply starts SetupKeyboardActivity for a
        // result and leaves the current theme unchanged.
        PermissionUtilsTest.setUpKeyboard(app, true, false);
        binding.tvDiyThemeSaveApply.performClick();
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SetupKeyboardActivity.class.getName(), setup.getComponent().getClassName());
        assertNotEquals("diy_test", manager.currentTheme.packageId);
        PermissionUtilsTest.setUpKeyboard(app, true, true);
        // The theme is applied only when setup reports RESULT_OK and the keyboard is now ready.
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, null);
        assertEquals("diy_test", manager.currentTheme.packageId);

        // Another theme is made current first, so the second apply has to switch back. It does
        // this directly and relabels the button as diy_applied.
        manager.applyTheme(manager.myThemes.get(0));
        binding.tvDiyThemeSaveApply.performClick();
        assertEquals("diy_test", manager.currentTheme.packageId);
        assertEquals(app.getString(R.string.diy_applied), binding.tvDiyThemeSaveApply.getText().toString());
    }

    @Test
    public void unlockWorksOnlyInPurchaseAndLeavesSoundAloneWithoutOne() {
        settings.setSoundEnabled(true);
        DiyThemeSaveActivity activity = open(null);
        ThemeCreatorViewModel viewModel = viewModel(activity);

        // In the APPLY step the ad background click is ignored, so nothing is saved.
        viewModel.mutableSaveStep.setValue(ThemeSaveStep.APPLY);
        activity.requireBinding().bgAdView.performClick();
        assertNull(manager.findCustomTheme("diy_test"));

        // In PURCHASE the same click saves the theme. With a null sound, the sound setting enabled
        // above is left as it was.
        viewModel.mutableSaveStep.setValue(ThemeSaveStep.PURCHASE);
        activity.requireBinding().bgAdView.performClick();
        assertNotNull(manager.findCustomTheme("diy_test"));
        assertTrue(settings.isSoundEnabled());
    }

    @Test
    public void saveErrorToasts() {
        // The activity observes saveError, and a true value shows the network error toast.
        viewModel(open(null)).saveError.setValue(true);

        assertEquals(app.getString(R.string.connection_error_network), ShadowToast.getTextOfLatestToast());
    }
}
