package com.bralerix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void tap(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
        }
    }

    @Test
    public void ratingOpensTheStoreAndTenQuickTapsCopyTheDeviceInfo() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class,
                new Intent(app, AboutActivity.class)).setup().get();
        activity.findViewById(R.id.about_rating_btn).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        View version = activity.findViewById(R.id.about_version_btn);
        // Nine taps, a 500 ms pause on the main looper, then nine more. The pause breaks the run,
        // so neither group of nine copies anything.
        tap(version, 9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tap(version, 9);
        assertFalse(clipboard.hasPrimaryClip());

        // This tap is the tenth in the current run, so the copy happens now.
        version.performClick();
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(text.startsWith("PackageName = " + app.getPackageName()));
        assertTrue(text.contains("FCM Token = " + FirebaseMessaging.getInstance().getToken().getResult()));
    }
}
