/*
 * Shows the app's settings menu as a list and turns each tapped entry into a navigation step. The
 * constructor prepares a lazily created SettingsViewModel, the list adapter and an activity-result
 * launcher. createBinding inflates the layout, initView attaches the adapter and toolbar, and
 * initData observes the view model's items and installs MenuActionHandler as the adapter's click
 * callback. For the dictionary, language and settings entries the handler first calls
 * launchSetupIfNeeded and skips its own action when setup was started. Starter gives callers a
 * static way to open this screen.
 */
package com.bralerix.ui.settings;

import theme.ThemeItem2;
import theme.ThemeManager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import settingsmenu.SettingsAdapter;
import settingsmenu.SettingsItem;
import settingsmenu.SettingsViewModel;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import listener.ClickListener;
import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import permission.PermissionUtils;

import core.LanguageConfig;

import java.util.Locale;
import java.util.Objects;

import observers.ThemeObserver;

import extensions.ActivityResultHelper;

import features.FeatureChecks;

import databinding.AppSettingsBinding;

import keyboard.KeyboardFlags;

import com.bralerix.event.app.EventTracker;

public final class AppSettingsActivity extends BindingActivity {

    /**
     * A shared instance, so callers can open this screen through LAUNCHER.start without building
     * the intent themselves.
     */
    public static final AppSettingsActivity.Starter LAUNCHER = new AppSettingsActivity.Starter();

    public final ViewModelLazy viewModel;
    public final SettingsAdapter adapter;
    public final ActivityResultLauncher<Intent> setupLauncher;

    public AppSettingsActivity() {
        super();
        ViewModelFactory factoryProducer = new ViewModelFactory(this);
        // The view model is not built here. ViewModelLazy creates it through the factory on the
        // first getValue call and returns that same instance afterwards.
        viewModel = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new ViewModelStoreProvider(this),
                factoryProducer);
        adapter = new SettingsAdapter();
        // Registration happens during construction because the Activity Result API requires it
        // before the activity reaches STARTED. The result callback is empty, so whatever setup
        // returns has no effect here.
        ActivityResultLauncher<Intent> result = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), r -> {
        });
        Intrinsics.checkNotNullExpressionValue(result, "registerForActivityResul…rtActivityForResult()) {}");
        setupLauncher = result;
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_app_settings, null, false);
        // missingId always holds the view being looked up next, so the exception reports the first
        // required child that was not found. For example, a layout with the list but no toolbar
        // fails with the tool_bar resource name.
        int missingId = R.id.recycler_list1;
        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_list1);
        if (recyclerList != null) {
            missingId = R.id.tool_bar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.tool_bar);
            if (toolbar != null) {
                return new AppSettingsBinding((LinearLayout) view, recyclerList, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        AppSettingsBinding binding = (AppSettingsBinding) getBinding();
        binding.recyclerList.setAdapter(adapter);

        binding.toolBar.setNavigationOnClickListener(new ClickListener(this, 6));
    }

    @Override
    public final void initData() {

        ((SettingsViewModel) viewModel.getValue()).items
                .observe(this, new ThemeObserver(this, 3));

        // Every tap on a list row reaches MenuActionHandler with the tapped SettingsItem.
        adapter.onItemClick = new MenuActionHandler();
    }

    /**
     * When PermissionUtils.isGranted returns false, this starts SetupKeyboardActivity and returns
     * true so the caller skips its own action. Otherwise it launches nothing and returns false.
     */
    public final boolean launchSetupIfNeeded() {
        boolean required = !PermissionUtils.isGranted(this);
        if (required) {

            // A null current theme, or a null field on it, becomes an empty string, so the bundle
            // always receives non-null values.
            ThemeItem2 item = ThemeManager.Holder.instance.currentTheme;
            String subCategory = item != null ? item.subCategory : null;
            if (subCategory == null) {
                subCategory = "";
            }
            String theme = item != null ? item.name : null;
            if (theme == null) {
                theme = "";
            }

            Bundle extras = ActivityResultHelper.createBundle("settings", subCategory, theme);
            Intent intent = new Intent(this, SetupKeyboardActivity.class);
            intent.putExtra("extra_bundle", extras);
            ActivityResultHelper.launch(setupLauncher, intent);
        }
        return required;
    }

    /**
     * A Kotlin Function1 of arity one, the shape the adapter's click callback takes. invoke
     * receives the tapped SettingsItem and always returns Unit.
     */
    private final class MenuActionHandler extends Lambda implements Function1 {

        MenuActionHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {

            SettingsItem item = (SettingsItem) o;
            Intrinsics.checkNotNullParameter(item, "item");
            AppSettingsActivity activity = AppSettingsActivity.this;
            AppSettingsActivity.Starter launcher = AppSettingsActivity.LAUNCHER;
            Objects.requireNonNull(activity);

            // Item types not handled below fall through the switch and do nothing.
            switch (item.type) {
                case 1:
                    // Opens the system personal dictionary screen only when keyboard setup is not
                    // needed. The event is logged only when that screen is opened.
                    if (!activity.launchSetupIfNeeded()) {
                        int keyboardFlag = KeyboardFlags.current;
                        Intent it = new Intent();
                        it.setAction("android.settings.USER_DICTIONARY_SETTINGS");
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(it);
                        EventTracker.logEvent(activity, "app_menu", "personal_dictionary", "item");
                    }
                    break;
                case 3:
                    // A current language config is also required. If it is null, nothing opens and
                    // no event is logged.
                    if (!activity.launchSetupIfNeeded() && LanguageConfig.INSTANCE.current != null) {
                        Intent languageIntent = new Intent();
                        languageIntent.setClass(activity, LanguageChooserActivity.class);
                        languageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        activity.startActivity(languageIntent);
                        EventTracker.logEvent(activity, "app_menu", "language", "item");
                    }
                    break;
                case 5:
                    // Returns as soon as setup starts, so neither the settings screen nor the
                    // event follows.
                    if (activity.launchSetupIfNeeded()) {
                        return Unit.INSTANCE;
                    }

                    // Where FeatureChecks reports no support, a toast replaces the settings
                    // screen, but the event below is still logged.
                    if (FeatureChecks.isSupported()) {
                        activity.startActivity(new Intent((Context) activity, SettingsActivity.class));
                    } else {
                        activity.showToast(R.string.setting_load_failed);
                    }

                    EventTracker.logEvent(activity, "app_menu", "settings", "item");
                    break;
                case 6:
                    String email = activity.getString(R.string.email);
                    String subject = activity.getString(R.string.title_feedback);

                    // Failures to start a mail app, for example when nothing handles SENDTO, are
                    // swallowed, and the feedback event is logged either way.
                    try {
                        Uri uri = Uri.parse("mailto:" + email);
                        Intent it = new Intent("android.intent.action.SENDTO");
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        it.setData(uri);
                        it.putExtra("android.intent.extra.SUBJECT", subject);
                        it.putExtra("android.intent.extra.TEXT", "");
                        activity.startActivity(it);
                    } catch (Exception ignored) {
                    }

                    EventTracker.logEvent(activity, "app_menu", "feedback", "item");
                    break;
                case 7:
                    // The language comes from the resource configuration, while the country below
                    // comes from the default locale.
                    Locale locale = activity.getResources().getConfiguration().locale;
                    String faqUrl = "https://api.demo-vendor.example/assets/getAssets?packageName=com.neon.led.theme.keyboard&lang="
                            + locale.getLanguage()
                            + "&country=";

                    // US remains only if reading the default country throws.
                    String countryCode = "US";
                    try {
                        countryCode = Locale.getDefault().getCountry();
                    } catch (Exception e) {
                    }
                    // Example: language en and country GB give a query ending in
                    // lang=en&country=GB&version=0&phone= followed by the device manufacturer and
                    // &type=faq.
                    String url =
                            faqUrl + countryCode + "&version=" + 0 + "&phone=" + Build.MANUFACTURER + "&type=faq";
                    String title = activity.getString(R.string.title_faq);
                    // WebViewActivity receives the page title and address as the title and url
                    // extras.
                    Intent faqIntent = new Intent(activity, WebViewActivity.class);
                    faqIntent.putExtra("title", title);
                    faqIntent.putExtra("url", url);
                    activity.startActivity(faqIntent);
                    EventTracker.logEvent(activity, "app_menu", "help", "item");
                    break;
                case 9:
                    activity.startActivity(new Intent((Context) activity, AboutActivity.class));
                    EventTracker.logEvent(activity, "app_menu", "about", "item");
                    break;
                case 11:
                    try {
                        // The share text is the formatted share string containing the app name,
                        // followed directly by the store listing address for this package.
                        String shareText = activity.getString(
                                R.string.about_share_content,
                                activity.getString(com.kika.modulesystem.R.string.app_name)
                        ) + "https://play.google.com/store/apps/details?id=" + "com.ikeyboard.theme.galaxy.heart.panda";
                        Intent share = new Intent("android.intent.action.SEND");
                        share.setType("text/plain");
                        share.putExtra("android.intent.extra.TEXT", shareText);
                        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The chooser is titled with the about title so the user picks the target
                        // app. A failure is printed, and the share event is still logged.
                        activity.startActivity(Intent.createChooser(share, activity.getResources().getString(R.string.title_about)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    EventTracker.logEvent(activity, "app_menu", "share", "item");
            }

            return Unit.INSTANCE;
        }
    }

    public static final class Starter {
        /**
         * Starts this screen with no extra intent flags, so it opens in the caller's task.
         */
        public final void start(Context ctx) {
            Intent intent = new Intent(ctx, AppSettingsActivity.class);
            ctx.startActivity(intent);
        }
    }
}
