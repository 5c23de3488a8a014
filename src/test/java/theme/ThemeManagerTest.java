/*
 * Checks ThemeManager's lookup by theme kind and its installed check. It also checks that applied
 * and saved themes are seen by a second, freshly made ThemeManager, which shows this state is kept
 * outside the instance.
 */
package theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import customtheme.CustomTheme;
import diy.DiyTheme;
import external.ExternalTheme;
import standard.StandardTheme;

@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ThemeManager manager;

    @Before
    public void setUp() {
        // Each test gets a new manager, not the shared Holder instance. The restart checks then
        // build yet another one.
        manager = new ThemeManager();
    }

    @Test
    public void findsThemesByKindAndTellsWhatIsInstalled() {
        StandardTheme own = manager.findStandardTheme(context.getPackageName());
        assertEquals(context.getPackageName(), own.packageName);
        // Before anything is applied, the app's own standard theme is current.
        assertSame(own, manager.getCurrentTheme(context));
        manager.installExternalTheme(new ExternalTheme("pack.one", "Pack One", "/nowhere"));

        assertEquals("Pack One", manager.findExternalTheme("pack.one").title);
        assertNull(manager.findStandardTheme("pack.one"));
        assertNull(manager.findCustomTheme("pack.one"));
        // A pack added through installExternalTheme is still not reported as installed; the app's
        // own package is.
        assertFalse(manager.isThemeInstalled("pack.one"));
        assertTrue(manager.isThemeInstalled(context.getPackageName()));
    }

    @Test
    public void appliedThemeIsCurrentAfterARestartAndListenersAreTold() {
        manager.installExternalTheme(new ExternalTheme("pack.one", "Pack One", "/nowhere"));
        // A one-element array lets the lambda count its calls.
        int[] told = {0};
        manager.addThemeChangeListener(() -> told[0]++);

        manager.applyTheme(manager.findExternalTheme("pack.one"));

        assertEquals(1, told[0]);
        // A second manager reading the current theme plays the part of a restart.
        assertEquals("pack.one", new ThemeManager().getCurrentTheme(context).packageId);
    }

    @Test
    public void savedDiyThemeIsReadBackAsCustomTheme() {
        // The DIY theme starts from the current theme and is given a sound and one color before it
        // is saved.
        DiyTheme diy = new DiyTheme(manager.currentTheme);
        diy.sound = "bubble";
        diy.colors.put("keyBackground", 0xFF123456);

        CustomTheme saved = manager.saveCustomTheme(diy);

        CustomTheme readBack = new ThemeManager().findCustomTheme(saved.packageId);
        assertEquals(diy.packageId, readBack.packageId);
        assertEquals("bubble", readBack.sound);
        assertEquals(0xFF123456, readBack.getColor("keyBackground", 0));
        // After this one save, a fresh manager lists exactly one theme.
        assertEquals(1, new ThemeManager().getAllThemes().size());
    }
}
