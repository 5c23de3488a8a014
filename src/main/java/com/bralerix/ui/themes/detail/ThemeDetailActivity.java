/*
 * Shows one keyboard theme's details in a translucent window and lets the user try the theme or
 * download it. initView reads the intent extras, picks the theme key and package, and starts a
 * coroutine in the detail ViewModel to load the theme. initData subscribes UI observers to that
 * ViewModel's LiveData and registers a local broadcast receiver. The receiver feeds download
 * progress and status back into the same ViewModel. Both action views call onPrimaryAction, which
 * uses the current download state to open the tryout screen or start PackThemeDownloadService.
 * Preview mode (details type 1) loads nothing, shows the app's own keyboard instead, and sends
 * actions and back presses to keyboard setup or the tryout screen.
 */
package com.bralerix.ui.themes.detail;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import listener.ClickListener;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import permission.PermissionUtils;

import ads.AdInstance;
import ads.AdManager;

import java.util.Objects;

import themeobserver.ThemeObserver;
import themeobserver.ThemeStateObserver;

import kotlin.Unit;

import extensions.ActivityResultHelper;

import org.greenrobot.eventbus.EventBus;

import databinding.ThemeDetailBinding;

import kotlin.jvm.functions.Function1;

import click.ClickListeners.ClickListenerAdapter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import bus.EventBusHelper;
import com.bralerix.event.app.EventTracker;
import theme.ThemeCallback;
import theme.ThemeManager;
import views.ViewUtils;
import download.DownloadProgressObserver;
import download.DownloadStatusObserver;
import download.PercentObserver;
import progress.ProgressObserver;
import progress.PromotionObserver;
import com.bralerix.event.app.EventTracker.EventParams;
import download.ThemeTracker;

public final class ThemeDetailActivity extends BindingActivity<ThemeDetailBinding> {

    /**
     * Shared, stateless builder for launch intents. It is used by the static newIntent helper and
     * by callers that open this screen from an Item.
     */
    public static final IntentFactory factory = new IntentFactory();
    /**
     * Copied from the "theme_details_type" extra in initView. It stays 0, and isPreviewMode stays
     * false, until initView has run with a non-null intent.
     */
    public int detailsType;
    public final ViewModelLazy viewModel;
    public final ViewModelLazy downloadViewModel;
    /**
     * Registered with LocalBroadcastManager in initData and unregistered in onDestroy, so it only
     * receives broadcasts sent through the local manager while the activity is alive.
     */
    public final BroadcastReceiver downloadReceiver;
    /**
     * Launches SetupKeyboardActivity from onPrimaryAction in preview mode; the result goes to
     * ActivityResultCallback.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Extra name written by IntentFactory.create for the preview hint string.
     */
    private static final String KEY_PREVIEW_HINT = "key_preview_hint";

    public ThemeDetailActivity() {
        // Neither ViewModel is created here. ViewModelLazy builds each one on the first getValue,
        // using this activity's ViewModelStore, so both live across configuration changes.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ThemeDetailViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        downloadViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ThemeDownloadViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory());
        // The Activity Result API requires registration before the activity reaches STARTED, so
        // the launcher is created in the constructor rather than on demand.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback(this));
        resultLauncher = registerForActivityResult;
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // Broadcasts can still arrive after teardown has begun. The inherited destroyed
                // flag makes them no-ops instead of touching a dead ViewModel.
                if (ThemeDetailActivity.this.destroyed) {
                    return;
                }
                IntentFactory factory = ThemeDetailActivity.factory;
                ThemeDetailViewModel viewModel = getViewModel();
                if (intent != null) {
                    String action = intent.getAction();
                    // Only broadcasts for this theme's download are handled
                    if (TextUtils.equals(intent.getStringExtra("url"), viewModel.downloadUrl)) {
                        if (Objects.equals(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")) {
                            // Falls back to -1 when the extra is absent, and that value is still
                            // passed on to progressUpdate unchanged.
                            int progress = intent.getIntExtra("progress", -1);
                            viewModel.progressUpdate.setValue(progress);
                        } else if (Objects.equals(action, "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")) {
                            int status = intent.getIntExtra("status", -1);
                            boolean showTip = intent.getBooleanExtra("show_tip", false);
                            // Status 1 notifies the ThemeManager callback, if one is set, with a
                            // null argument and posts event 46 on the default EventBus. Status 3
                            // raises showTip only when the broadcast also carries show_tip=true.
                            if (status == 1) {
                                ThemeCallback callback = ThemeManager.Holder.instance.callback;
                                if (callback != null) {
                                    callback.onDownloaded(null);
                                }
                                EventBusHelper.postEvent(46, null, EventBus.getDefault());
                            } else if (status == 3 && showTip) {
                                viewModel.showTip.setValue(Boolean.TRUE);
                            }
                            // Runs for every status broadcast that matches the URL, whatever the
                            // status value, so the ViewModel re-derives its download state each
                            // time.
                            viewModel.updateDownloadState();
                        }
                    }
                }
            }
        };
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates with a null parent, so the root ConstraintLayout has no layout params until the
        // activity sets it as content.
        View view = getLayoutInflater().inflate(R.layout.theme_detail_activity, null, false);
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.adContainer;
        // Views are looked up one at a time in a fixed order, and the first missing one stops the
        // chain. For example, if descTV is absent, the lookups of adContainer, closeIV and
        // contentLayout succeed, missingId becomes descTV, and the exception names descTV's
        // resource.
        FrameLayout adContainer = ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            missingId = R.id.closeIV;
            AppCompatImageView closeIV = ViewBindings.findChildViewById(view, R.id.closeIV);
            if (closeIV != null) {
                missingId = R.id.contentLayout;
                // contentLayout must exist, but it is only checked and is not passed to the
                // binding constructor.
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                    missingId = R.id.descTV;
                    AppCompatTextView descTV = ViewBindings.findChildViewById(view, R.id.descTV);
                    if (descTV != null) {
                        missingId = R.id.iconIV;
                        AppCompatImageView iconIV = ViewBindings.findChildViewById(view, R.id.iconIV);
                        if (iconIV != null) {
                            missingId = R.id.ivDownloadComplete;
                            AppCompatImageView ivDownloadComplete = ViewBindings.findChildViewById(view, R.id.ivDownloadComplete);
                            if (ivDownloadComplete != null) {
                                missingId = R.id.loadingBar;
                                ProgressBar loadingBar = ViewBindings.findChildViewById(view, R.id.loadingBar);
                                if (loadingBar != null) {
                                    missingId = R.id.nameTV;
                                    AppCompatTextView nameTV = ViewBindings.findChildViewById(view, R.id.nameTV);
                                    if (nameTV != null) {
                                        missingId = R.id.pbDownloadPercent;
                                        ProgressBar pbDownloadPercent = ViewBindings.findChildViewById(view, R.id.pbDownloadPercent);
                                        if (pbDownloadPercent != null) {
                                            missingId = R.id.promotionIV;
                                            AppCompatImageView promotionIV = ViewBindings.findChildViewById(view, R.id.promotionIV);
                                            if (promotionIV != null) {
                                                missingId = R.id.tvAction;
                                                AppCompatTextView tvAction = ViewBindings.findChildViewById(view, R.id.tvAction);
                                                if (tvAction != null) {
                                                    missingId = R.id.tvDownload;
                                                    AppCompatImageView tvDownload = ViewBindings.findChildViewById(view, R.id.tvDownload);
                                                    if (tvDownload != null) {
                                                        missingId = R.id.tvDownloadPercent;
                                                        AppCompatTextView tvDownloadPercent = ViewBindings.findChildViewById(view, R.id.tvDownloadPercent);
                                                        if (tvDownloadPercent != null) {
                                                            return new ThemeDetailBinding((ConstraintLayout) view, adContainer, closeIV,
                                                                    descTV, iconIV, ivDownloadComplete, loadingBar, nameTV, pbDownloadPercent,
                                                                    promotionIV, tvAction, tvDownload, tvDownloadPercent);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the recorded id into
        // a readable name for the error.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Any value other than 1 means normal mode; a missing extra gives 0.
            detailsType = intent.getIntExtra("theme_details_type", 0);
            final ThemeDetailViewModel viewModel = getViewModel();
            Item item = intent.getParcelableExtra("key_item");
            // Identity is taken from the first present source: a serialized Theme, then a
            // parcelable Item, then the plain "key" and "package_name" extras. A null field inside
            // the chosen source becomes an empty string; it does not fall through to the next
            // source.
            Theme theme = (Theme) intent.getSerializableExtra("key_theme");
            String stringExtra = intent.getStringExtra("key_source");
            // A missing source extra is stored as an empty string, so later event logging never
            // sees null.
            if (stringExtra == null) {
                stringExtra = "";
            }
            viewModel.source = stringExtra;
            String key = "";
            // Example: a Theme whose key is null and whose pkg_name is "p" gives key "" and
            // packageName "p". In normal mode that blank key sets invalidKey, and no load is
            // launched.
            String packageName = key;
            if (theme != null) {
                String themeKey = theme.key;
                if (themeKey == null) {
                    themeKey = key;
                }
                String themePackage = theme.pkg_name;
                if (themePackage != null) {
                    packageName = themePackage;
                }
                key = themeKey;
            } else if (item != null) {
                String itemKey = item.key;
                if (itemKey == null) {
                    itemKey = key;
                }
                String itemPackage = item.pkgName;
                if (itemPackage != null) {
                    packageName = itemPackage;
                }
                key = itemKey;
            } else {
                String stringExtra2 = intent.getStringExtra("key");
                if (stringExtra2 == null) {
                    stringExtra2 = key;
                }
                String stringExtra3 = intent.getStringExtra("package_name");
                if (stringExtra3 != null) {
                    packageName = stringExtra3;
                }
                key = stringExtra2;
            }
            viewModel.packageName = packageName;
            viewModel.forVip = intent.getBooleanExtra("key_for_vip", false);
            Designer designer = (Designer) intent.getParcelableExtra("key_designer");
            // Preview mode resets state with no Item and ignores the resolved key, because the
            // preview screen shows the app's own keyboard instead of a theme.
            if (isPreviewMode()) {
                viewModel.initState(null);
            } else {
                // When StringsKt.isBlank holds for the key, invalidKey is set and no load is launched.
                if (StringsKt.isBlank(key)) {
                    viewModel.invalidKey.setValue(Boolean.TRUE);
                } else {
                    viewModel.initState(item);
                    // LoadThemeBlock runs in viewModelScope, so the load is cancelled when the
                    // ViewModel is cleared, not when this activity is recreated.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadThemeBlock(viewModel, key, null));
                }
            }
        }
        // The splash ad is shown only outside preview mode, and only if AdManager already has an
        // instance for that slot.
        if (!isPreviewMode()) {
            AdInstance adInstance = AdManager.INSTANCE.getAd("splash");
            if (adInstance != null) {
                adInstance.show(this);
            }
        }
        ((ThemeDetailBinding) getBinding()).pbDownloadPercent.setProgress(0);
        ((ThemeDetailBinding) getBinding()).tvDownloadPercent.setText("0%");
        // Progress starts at 0 with "0%" text, and the percentage label stays hidden until the
        // observers show it.
        AppCompatTextView appCompatTextView = ((ThemeDetailBinding) getBinding()).tvDownloadPercent;
        ViewUtils.hide(appCompatTextView);
    }

    @Override
    public final void initData() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED");
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED");
        // The application context is used so that registration and the matching unregistration in
        // onDestroy go to the same LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(downloadReceiver, intentFilter);
        // Results posted under "request_code_download" are delivered to FragmentResultListener
        // only while this activity is at least STARTED.
        getSupportFragmentManager().setFragmentResultListener("request_code_download", this,
                new FragmentResultListener(this));
        FrameLayout frameLayout = ((ThemeDetailBinding) getBinding()).adContainer;
        AdManager adManager = AdManager.INSTANCE;
        // Shows any native banner that is already available, then requests another load for the
        // same slot.
        adManager.showAd(frameLayout, "native_banner", null, this);
        adManager.loadAd(this, "native_banner", null);
        // Each observer is bound to this activity as LifecycleOwner, so updates stop when it is
        // destroyed.
        getViewModel().loading.observe(this, new ProgressObserver(this, 4));
        getViewModel().theme.observe(this, new ThemeObserver(this, 4));
        getViewModel().themeState.observe(this, new ThemeStateObserver(this, 4));
        getViewModel().downloadState.observe(this, new DownloadStatusObserver(this, 5));
        getViewModel().downloadProgress.observe(this, new DownloadProgressObserver(this, 6));
        getViewModel().downloadPercent.observe(this, new PercentObserver(this, 6));
        getViewModel().promotion.observe(this, new PromotionObserver(this, 11));
        // The toast is shown on every emission of showTip, and the receiver emits TRUE for status
        // 3 broadcasts that carry show_tip.
        getViewModel().showTip.observe(this, tip -> showToast(R.string.theme_download_failed));
        ((ThemeDetailBinding) getBinding()).closeIV.setOnClickListener(new ClickListener(this, 6));
        AppCompatTextView appCompatTextView = ((ThemeDetailBinding) getBinding()).tvAction;
        // tvAction and tvDownload both call onPrimaryAction, so the two views behave the same.
        ThemeDetailActivity.ActionClick clickListener = new ThemeDetailActivity.ActionClick();
        appCompatTextView.setOnClickListener(new ClickListenerAdapter(clickListener));
        View downloadView = ((ThemeDetailBinding) getBinding()).tvDownload;
        ThemeDetailActivity.DownloadClick clickListener2 = new ThemeDetailActivity.DownloadClick();
        downloadView.setOnClickListener(new ClickListenerAdapter(clickListener2));
        // Replaces the theme content with the app's own icon, name and keyboard preview, shows
        // only the download image, and hides the action text and the progress views.
        if (isPreviewMode()) {
            ((ThemeDetailBinding) getBinding()).iconIV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_notif));
            ((ThemeDetailBinding) getBinding()).promotionIV.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.keyboard_preview));
            ((ThemeDetailBinding) getBinding()).nameTV.setText(getString(com.kika.modulesystem.R.string.app_name));
            AppCompatTextView appCompatTextView3 = ((ThemeDetailBinding) getBinding()).descTV;
            // The ime_name string fills the placeholder in the setup title.
            appCompatTextView3.setText(getString(R.string.kb_setup_title_theme_name, new Object[]{getString(R.string.ime_name)}));
            appCompatTextView3.setVisibility(View.VISIBLE);
            ((ThemeDetailBinding) getBinding()).tvDownload.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.bg_theme_download_active));
            View downloadView2 = ((ThemeDetailBinding) getBinding()).tvDownload;
            downloadView2.setVisibility(View.VISIBLE);
            AppCompatTextView appCompatTextView5 = ((ThemeDetailBinding) getBinding()).tvAction;
            ViewUtils.hide(appCompatTextView5);
            hideProgress();
        }
    }

    /**
     * Static so that both click wrappers can share it. It reads the download state and never
     * changes the state itself; starting a download only sets the downloading flag.
     */
    public static final void onPrimaryAction(ThemeDetailActivity activity) {
        if (activity.isPreviewMode()) {
            // Keyboard setup comes first when PermissionUtils reports it is needed. Otherwise the
            // tryout opens straight away, and this activity then finishes.
            if (PermissionUtils.needsSetup(activity)) {
                Bundle bundle = ActivityResultHelper.buildSetupBundle();
                Intent intent = new Intent(activity, SetupKeyboardActivity.class);
                intent.putExtra("extra_bundle", bundle);
                ActivityResultHelper.launch(activity.resultLauncher, intent);
            } else {
                activity.showPreview();
            }
            return;
        }
        // A null state, for example before the ViewModel has posted one, makes the click do
        // nothing.
        DownloadState state = (DownloadState) activity.getViewModel().downloadState.getValue();
        if (state == null) {
            return;
        }
        int ordinal = state.ordinal();
        // States 0 and 1 open the tryout, states 2 and 5 start the download
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2 && ordinal != 5) {
                    return;
                }
                if (activity.isPreviewMode()) {
                    activity.showPreview();
                    return;
                }
                ThemeDetailViewModel viewModel = activity.getViewModel();
                String downloadUrl = viewModel.downloadUrl;
                // Both the download URL and the package name must be non-blank. Otherwise the
                // click is ignored silently, with no feedback.
                if ((downloadUrl == null || StringsKt.isBlank(downloadUrl)) || StringsKt.isBlank(viewModel.packageName)) {
                    return;
                }
                // The downloading flag and the tracker mark are set before the service starts, so
                // the UI and ThemeTracker already treat this package as in progress.
                viewModel.downloading.setValue(Boolean.TRUE);
                ThemeTracker.getInstance().markDownloading(viewModel.packageName);
                Context context = App.getInstance().getContext();
                Theme theme = (Theme) viewModel.theme.getValue();
                String name = theme != null ? theme.name : null;
                // A theme that has not loaded yet, or that has no name, is sent to the service
                // with an empty name instead of null.
                PackThemeDownloadService.start(context, name == null ? "" : name, viewModel.downloadUrl, viewModel.packageName);
                Context appContext = App.getInstance().getContext();
                Context context2 = App.getContext();
                // The logged "key" parameter is the theme's pkg_name, and both it and the name
                // become empty strings when the theme is not loaded.
                EventParams params = EventParams.fromContext(context2);
                Theme theme2 = (Theme) viewModel.theme.getValue();
                String name2 = theme2 != null ? theme2.name : null;
                params.put("name", name2 == null ? "" : name2);
                String pkgName = theme2 != null ? theme2.pkg_name : null;
                params.put("key", pkgName != null ? pkgName : "");
                params.put("source", viewModel.source);
                EventTracker.logEvent(appContext, "theme_detail_page", "download", params);
                return;
            }
        }
        // Reached for states 0 and 1, and labels the tryout report as "dialog".
        activity.ensurePreviewShown("dialog");
    }

    /**
     * Opens the tryout as type 1 for the app's own package instead of the theme package, reports
     * the tryout, and finishes this screen.
     */
    public final void showPreview() {
        String str;
        str = getPackageName();
        // getPackageName is guarded, so the extra is never null.
        if (str == null) {
            str = "";
        }
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 1);
        intent.putExtra("key_source", "keyboard");
        intent.putExtra("key_package_name", str);
        startActivity(intent);
        ThemeDetailViewModel viewModel = getViewModel();
        Context applicationContext = getApplicationContext();
        viewModel.reportTryout(applicationContext, "dialog", isPreviewMode());
        finish();
    }

    /**
     * Opens the tryout as type 3 with the theme package and source held by the ViewModel. label is
     * passed only to reportTryout.
     */
    public final void ensurePreviewShown(final String label) {
        final String packageName = getViewModel().packageName;
        final String source = getViewModel().source;
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 3);
        intent.putExtra("key_package_name", packageName);
        intent.putExtra("key_source", source);
        startActivity(intent);
        ThemeDetailViewModel viewModel = getViewModel();
        Context applicationContext = getApplicationContext();
        viewModel.reportTryout(applicationContext, label, isPreviewMode());
        // Finishing here means that returning from the tryout does not bring this screen back.
        finish();
    }

    @Override
    public final String getScreenName() {
        return "ThemeDetailActivity";
    }

    public final ThemeDownloadViewModel getDownloadViewModel() {
        return (ThemeDownloadViewModel) downloadViewModel.getValue();
    }

    public final ThemeDetailViewModel getViewModel() {
        return (ThemeDetailViewModel) viewModel.getValue();
    }

    /**
     * True only when the launch intent asked for type 1.
     */
    public final boolean isPreviewMode() {
        return detailsType == 1;
    }

    /**
     * Hides both the percentage bar and its text; preview mode uses this because it has no
     * download to show.
     */
    public final void hideProgress() {
        ProgressBar progressBar = ((ThemeDetailBinding) getBinding()).pbDownloadPercent;
        ViewUtils.hide(progressBar);
        AppCompatTextView appCompatTextView = ((ThemeDetailBinding) getBinding()).tvDownloadPercent;
        ViewUtils.hide(appCompatTextView);
    }

    @Override
    public final void onBackPressed() {
        // In preview mode Back opens the tryout and finishes this screen instead of just closing
        // it.
        if (isPreviewMode()) {
            showPreview();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Window window = getWindow();
        // The window is set up before super.onCreate, giving this activity its translucent,
        // dialog-like backdrop.
        window.setBackgroundDrawableResource(R.color.transparent_50);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        super.onCreate(bundle);
        // The orientation request is made only below API 26.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(1);
        }
        // Clears the decor view's own background so that only the translucent window drawable
        // shows through.
        window.getDecorView().setBackgroundColor(0);
    }

    @Override
    public final void onDestroy() {
        // Unregistering before super.onDestroy means no broadcast reaches the receiver once
        // destruction proceeds.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A "native" ad load is requested on every resume, not only on first start.
        AdManager.INSTANCE.loadAd(this, "native", null);
    }

    /**
     * The Theme extra set here takes precedence over any Item when initView resolves the key.
     */
    public static final Intent newIntent(Context context, Theme theme, String source) {
        IntentFactory factory = ThemeDetailActivity.factory;
        Intent intent = factory.baseIntent(context, source);
        intent.putExtra("key_theme", theme);
        return intent;
    }

    public static final class IntentFactory {
        /**
         * Writes the item, category name, position and preview hint extras. The position key is
         * spelled "key_postion", and readers must use that same spelling.
         */
        public final Intent create(Context context, Item item, String source, String categoryName, int position, String previewHint) {
            Intent intent = baseIntent(context, source);
            intent.putExtra("key_item", item);
            intent.putExtra("key_category_name", categoryName);
            intent.putExtra("key_postion", position);
            intent.putExtra(KEY_PREVIEW_HINT, previewHint);
            return intent;
        }

        /**
         * Every launch intent carries "key_source", which initView stores in the ViewModel and
         * later logs.
         */
        public final Intent baseIntent(Context context, String source) {
            Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra("key_source", source);
            return intent;
        }
    }

    /**
     * A one-argument Kotlin function. invoke ignores its argument and returns Unit so that it fits
     * ClickListenerAdapter.
     */
    public class ActionClick extends Lambda implements Function1 {

        public ActionClick() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            ThemeDetailActivity.onPrimaryAction(ThemeDetailActivity.this);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same shape as ActionClick and calls the same onPrimaryAction, so the download view and the
     * action view take identical paths.
     */
    public class DownloadClick extends Lambda implements Function1 {
        public DownloadClick() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            ThemeDetailActivity.onPrimaryAction(ThemeDetailActivity.this);
            return Unit.INSTANCE;
        }
    }
}
