/*
 * Robolectric test of the AppSettingsActivity settings list. The activity is built from the intent
 * that AppSettingsActivity.LAUNCHER starts, and each row is checked through the next activity the
 * app records as started. Before the keyboard is set up, the settings and language rows lead to
 * SetupKeyboardActivity; afterwards they open their own screens. The about, share, FAQ and toolbar
 * navigation actions are checked as well.
 */
package com.bralerix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import permission.PermissionUtilsTest;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns null when the click started no activity, and tap would then throw.
     */
    private Intent open(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private String tap(RecyclerView list, int row) {
        return open(list, row).getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreensOnceTheKeyboardIsSetUp() {
        PermissionUtilsTest.setUpKeyboard(app, true, false);
        // The launcher's own intent is reused, so any extras it sets reach the activity under
        // test.
        AppSettingsActivity.LAUNCHER.start(app);
        Intent start = shadowOf(app).getNextStartedActivity();
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class, start).setup().get();
        // Idling lets the list bind its seven rows before they are counted and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_list1);
        assertEquals(7, list.getChildCount());
        TextView title = list.getChildAt(2).findViewById(R.id.settings_title);
        assertEquals(activity.getString(R.string.title_settings), title.getText().toString());

        assertEquals(SetupKeyboardActivity.class.getName(), tap(list, 2));
        assertEquals(SetupKeyboardActivity.class.getName(), tap(list, 1));

        PermissionUtilsTest.setUpKeyboard(app, true, true);
        // The device now reports input method support along with the finished setup, so the rows
        // open their own screens.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_INPUT_METHODS, true);
        assertEquals(SettingsActivity.class.getName(), tap(list, 2));
        assertEquals(LanguageChooserActivity.class.getName(), tap(list, 1));
        assertEquals(AboutActivity.class.getName(), tap(list, 5));
        // Row 6 starts a chooser, and the share intent with the text sits inside it under
        // EXTRA_INTENT.
        Intent share = open(list, 6).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Try Galaxy Heart Panda Keyboard, a keyboard with beautiful themes: "
                + "https://play.google.com/store/apps/details?id=" + app.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        Intent faq = open(list, 4);
        assertTrue(faq.getStringExtra("url").endsWith("&type=faq"));
        // WebViewActivity is built from the same FAQ intent, and the first child of page_content
        // must be the WebView that loaded its url.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, faq).setup().get();
        assertEquals(web.getString(R.string.title_faq), ((Toolbar) web.findViewById(R.id.tool_bar)).getTitle());
        ViewGroup page = web.findViewById(R.id.page_content);
        assertEquals(faq.getStringExtra("url"), shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl());

        Toolbar toolbar = activity.findViewById(R.id.tool_bar);
        // The toolbar's navigation button is an ImageButton child. Clicking each one found must
        // finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
