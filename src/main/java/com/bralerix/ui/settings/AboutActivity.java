/*
 * Shows the about screen. The rating and update rows open the store, the privacy row opens a web
 * page, and the version row counts quick taps until the tenth one builds a device-info dump.
 * onCreate looks up the views, fills in the version labels and registers this activity as the
 * click listener for all four rows, so every tap lands in onClick. The tap counter is shared by
 * onClick, the handler and resetTapCountTask, and onStop removes any reset still pending. When the
 * developer-options preference is set, an extra row is added at runtime that opens
 * DeveloperOptionsActivity.
 */
package com.bralerix.ui.settings;

import common.DeviceInfo;
import common.PrefUtils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import listener.ClickListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.bralerix.event.app.EventTracker;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.DeveloperOptionsActivity;

import core.ResetTapCountTask;

import appinfo.AppInfo;
import extensions.ActivityResultHelper;
import startup.StartupState;

import uikit.StoreUtils;
import uikit.WindowInsetsHelper;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    public static final int INITIAL_TAP_COUNT = 0;

    /**
     * Counts taps on the version row since the last dump and stays between 0 and 9, because the
     * tap that finds 9 resets it to 0 instead of adding one.
     */
    public int tapCount = 0;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity.
     */
    public final Handler handler = new Handler();
    public final ResetTapCountTask resetTapCountTask = new ResetTapCountTask(this, 8);

    public LinearLayoutCompat containerLayout;

    @Override
    public void onClick(View v) {
        // Only the rating and update branches set this. Every other branch returns before the
        // report at the end, so only those two taps are tracked.
        String event;
        if (v.getId() == R.id.about_rating_btn) {
            toMarket();
            event = "mark_comment";
        } else if (v.getId() == R.id.about_update_btn) {
            toMarket();
            event = "update";
        } else if (v.getId() == R.id.about_version_btn) {
            // The tenth quick tap on the version row dumps device info
            if (tapCount == 9) {
                // The reset comes first, so the next dump again needs ten taps even if building
                // this one throws.
                tapCount = 0;
                try {
                    String deviceTransfer = "PackageName = com.ikeyboard.theme.galaxy.heart.panda";
                    deviceTransfer = deviceTransfer + "\n" + "DeviceUID = " + AppInfo.getDeviceUid();

                    // A token task that has not succeeded yet leaves the token empty in the dump.
                    Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
                    String token = tokenTask.isSuccessful() ? tokenTask.getResult() : "";
                    deviceTransfer = deviceTransfer + "\n" + "FCM Token = " + token;

                    deviceTransfer = deviceTransfer + "\n" + "Version = 8.5.0_0301";
                    deviceTransfer = deviceTransfer + "\n" + "VersionCode = " + 0;

                    deviceTransfer = deviceTransfer + "\n" + "Channel = " + AppInfo.channel;

                    String kolaVersion = String.valueOf("7.3.0.0");
                    deviceTransfer = deviceTransfer + "\n" + "Kola SDKVersion = " + kolaVersion;
                    deviceTransfer = deviceTransfer + "\n" + "Kola AppKey = " + AppInfo.kolaAppKey;

                    deviceTransfer = deviceTransfer + "\n" + DeviceInfo.describe() + "\n";

                    // The dump is logged and copied to the clipboard only when the tag is loggable
                    // at ERROR level. Otherwise the built string is dropped.
                    if (Log.isLoggable("DemoVendor", Log.ERROR)) {
                        Log.e("DemoVendor", "device info: " + deviceTransfer);
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, deviceTransfer));
                    }
                } catch (Throwable t) {
                    // Any failure while building the dump, including from the messaging or
                    // device-info calls, is printed and swallowed instead of ending the click.
                    t.printStackTrace();
                }
                return;
            }

            // Example: taps one to nine raise tapCount from 0 to 9. Each tap cancels the pending
            // reset task and posts it again 500 ms later, so the task runs only after a pause
            // longer than that.
            tapCount = tapCount + 1;
            handler.removeCallbacks(resetTapCountTask);
            handler.postDelayed(resetTapCountTask, 500);
            return;
        } else if (v.getId() == R.id.ll_privacy) {
            // A failure to start a viewer, such as no app handling the VIEW intent, is printed and
            // ignored.
            try {
                Intent mIntent = new Intent();
                mIntent.setAction("android.intent.action.VIEW");
                mIntent.setData(Uri.parse("https://www.demo-vendor.example/privacy_en_sticker_kb.html"));
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        } else {
            return;
        }
        EventTracker.report("about", event, "item", null);
    }

    @Override
    @SuppressLint({"SetTextI18n", "WrongViewCast"})
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        Toolbar toolBar = findViewById(R.id.toolBar);
        toolBar.setNavigationOnClickListener(
                new ClickListener(this, 6)
        );

        containerLayout = findViewById(R.id.container);

        LinearLayout ratingBtn = findViewById(R.id.about_rating_btn);
        LinearLayout updateBtn = findViewById(R.id.about_update_btn);
        LinearLayout versionBtn = findViewById(R.id.about_version_btn);
        TextView versionTxt = findViewById(R.id.version_num_tv);
        TextView versionTextTv = findViewById(R.id.version_text_tv);

        String versionName = "8.5.0_0301";
        // Joins the app name and the version text with one space.
        versionTextTv.setText(String.format("%1$s %2$s", getString(com.kika.modulesystem.R.string.app_name), getString(R.string.about_version_txt)));
        // The version code is fixed at 0, so the label is the version name followed by (0).
        versionTxt.setText(String.format("%1$s(%2$s)", versionName, String.valueOf(0)));

        ratingBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
        versionBtn.setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);

        int startupStage = StartupState.stage;
        // The preference is read once here, so turning it on or off shows only after the activity
        // is created again.
        if (PrefUtils.getBoolean("pref_developer_options", false)) {
            AppCompatTextView option = new AppCompatTextView(this);
            option.setText("Developer Options");
            LinearLayout.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // The same gravity places the row in the container and aligns its text inside the row.
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            option.setGravity(params.gravity);
            // A 56 dp minimum height and 16 dp padding on every side, converted to pixels for this
            // screen's density.
            option.setMinHeight(ActivityResultHelper.dpToPx(this, 56f));
            int padding = ActivityResultHelper.dpToPx(this, 16f);
            option.setPadding(padding, padding, padding, padding);
            containerLayout.addView(option, params);

            option.setOnClickListener(v -> {
                Context context = v.getContext();
                Intent intent = new Intent(context.getApplicationContext(), DeveloperOptionsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            });
        }
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final View getRootLayout() {
        return findViewById(R.id.root_layout);
    }

    @Override
    public final void applyWindowInsets() {
        WindowInsetsHelper.apply(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the screen with any shared-element exit transition, and the item
        // is still passed to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(item);
    }

    private void toMarket() {
        StoreUtils.openStore(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventTracker.logEvent(this, "about", "show", "page");
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Drops a reset still waiting on the handler so it does not run after the screen stops.
        // tapCount keeps its current value.
        handler.removeCallbacks(resetTapCountTask);
    }
}
