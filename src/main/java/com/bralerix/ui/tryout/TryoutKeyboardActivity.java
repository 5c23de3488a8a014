/*
 * Runs a screen where the user tries out a keyboard theme and can activate it. IntentFactory
 * builds launch intents whose tryout type, package name and source extras are read in initView.
 * The type decides whether the keyboard preview container is bound, resumed and paused, and the
 * package name drives the toolbar, theme lookup and tracking. initData seeds the view model's
 * message list, attaches a KeyboardLayoutHelper and LiveData observers, and shows a banner ad;
 * loadThemePackage applies a theme and reports the outcome through the view model. Lifecycle
 * callbacks load, destroy or detach ads and listeners, and onDestroy posts a bus event.
 */
package com.bralerix.ui.tryout;

import theme.ThemeItem2;
import theme.ThemeManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import helpers.KeyboardHelper;
import helpers.ScreenUtils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bus.EventBusHelper;
import com.bralerix.event.app.EventTracker;

import base.BindingActivity;

import layout.KeyboardLayoutHelper;

import diy.DiyTheme;

import customtheme.CustomTheme;

import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.ui.settings.ViewModelFactory;
import com.bralerix.ui.settings.ViewModelStoreProvider;

import clicks.ActivateClickListener;

import standard.StandardTheme;

import external.ExternalTheme;

import kotlin.jvm.internal.Intrinsics;

import permission.PermissionUtils;

import ads.AdInstance;
import ads.AdManager;

import views.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;

import observers.TryoutObservers;

import kotlin.Unit;

import extensions.ActivityResultHelper;

import results.ResultCallback;

import org.greenrobot.eventbus.EventBus;

import databinding.TryoutKeyboardBinding;

import callbacks.ObserverCallback;
import callbacks.PromotionObserver;

import tryout.LoadDataAction;
import tryout.TryoutAdapter;
import tryout.TryoutViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import windows.WindowHelper;

public final class TryoutKeyboardActivity extends BindingActivity {

    /**
     * Shared factory, used by newIntent and other callers so launch intents carry the extra keys
     * initView reads.
     */
    public static final IntentFactory intentFactory = new IntentFactory();
    /**
     * 适配软键盘高度
     */
    public KeyboardLayoutHelper keyboardLayoutHelper;
    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED; results are handled by a ResultCallback.
     */
    public final ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Creates TryoutViewModel on the first getViewModel call, using ViewModelFactory and the store
     * from ViewModelStoreProvider, and returns that same instance afterwards.
     */
    public final ViewModelLazy viewModelLazy;
    // 主题试用类型
    public int tryoutType;

    /**
     * Extras from the launch intent. initView replaces a missing extra with "", so later equals
     * and length calls never see null.
     */
    public String packageName;
    public String source;
    public String target;
    public final TryoutAdapter adapter;
    /**
     * Posted with a 200 ms delay by showPreview; when it runs, it calls
     * KeyboardHelper.isKeyboardEnabled on the try-out edit text.
     */
    public final Runnable showPreviewRunnable;
    public final TryoutAdListener adListener;
    /**
     * Added to the KeyboardLayoutHelper's listeners in initData; neither callback changes any view
     * or field.
     */
    public final KeyboardLayoutHelper.KeyboardLayoutListener keyboardListener;

    @Override
    public final ViewBinding createBinding() {
        // Inflates without a parent, then checks each required child in a fixed order, writing the
        // id being checked into missingId before each lookup. The first null result skips to the
        // end, where the exception names that id; for example, if bgIV is absent the message ends
        // with bgIV's resource name. Several views are only checked for presence and are not
        // passed to the binding: emoji action, key popup, keyboard background, keyboard parent,
        // keyboard view, more option and sticker.
        View view = getLayoutInflater().inflate(R.layout.tryout_keyboard_activity, null, false);
        int missingId = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardContainer = (KeyboardPreviewView) ViewBindings.findChildViewById(view,
                R.id.KeyboardContainer);
        if (keyboardContainer != null) {
            missingId = R.id.adContainer;
            FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
            if (adContainer != null) {
                missingId = R.id.bgIV;
                AppCompatImageView bgImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bgIV);
                if (bgImage != null) {
                    missingId = R.id.et_keyboard_try;
                    AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(view,
                            R.id.et_keyboard_try);
                    if (editText != null) {
                        missingId = R.id.flActivate;
                        FrameLayout flActivate = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flActivate);
                        if (flActivate != null) {
                            missingId = R.id.flPreview;
                            FrameLayout flPreview = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flPreview);
                            if (flPreview != null) {
                                missingId = R.id.inputView;
                                View inputView = ViewBindings.findChildViewById(view, R.id.inputView);
                                if (inputView != null) {
                                    missingId = R.id.ivEmojiAction;
                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view,
                                            R.id.ivEmojiAction) != null) {
                                        missingId = R.id.keyPopupTV;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
                                            missingId = R.id.keyboardBackgroundIV;
                                            if ((ImageView) ViewBindings.findChildViewById(view,
                                                    R.id.keyboardBackgroundIV) != null) {
                                                missingId = R.id.keyboardParent;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view,
                                                        R.id.keyboardParent) != null) {
                                                    missingId = R.id.keyboardView;
                                                    if ((KeyboardView) ViewBindings.findChildViewById(view,
                                                            R.id.keyboardView) != null) {
                                                        missingId = R.id.moreOptionIV;
                                                        if ((ImageView) ViewBindings.findChildViewById(view,
                                                                R.id.moreOptionIV) != null) {
                                                            missingId = R.id.recyclerList;
                                                            RecyclerView recyclerList = (RecyclerView) ViewBindings
                                                                    .findChildViewById(view, R.id.recyclerList);
                                                            if (recyclerList != null) {
                                                                // The inflated root is this ConstraintLayout. It is
                                                                // passed twice to the binding, as the binding root
                                                                // and as the rootLayout field that initData attaches
                                                                // the keyboard helper to.
                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                missingId = R.id.stickerIV;
                                                                if ((ImageView) ViewBindings.findChildViewById(view,
                                                                        R.id.stickerIV) != null) {
                                                                    missingId = R.id.stripeView;
                                                                    FrameLayout stripeView = (FrameLayout) ViewBindings
                                                                            .findChildViewById(view, R.id.stripeView);
                                                                    if (stripeView != null) {
                                                                        missingId = R.id.toolBar;
                                                                        TryToolBarLayout toolBar = (TryToolBarLayout) ViewBindings
                                                                                .findChildViewById(view, R.id.toolBar);
                                                                        if (toolBar != null) {
                                                                            missingId = R.id.tvActivate;
                                                                            AppCompatTextView tvActivate = (AppCompatTextView) ViewBindings
                                                                                    .findChildViewById(view, R.id.tvActivate);
                                                                            if (tvActivate != null) {
                                                                                return new TryoutKeyboardBinding(rootLayout,
                                                                                        keyboardContainer, adContainer, bgImage,
                                                                                        editText, flActivate, flPreview, inputView,
                                                                                        recyclerList, rootLayout, stripeView,
                                                                                        toolBar, tvActivate);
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
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TryoutKeyboardActivity() {
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ResultCallback(this, 1)
        );
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026        }\n        }\n    }");
        this.resultLauncher = launcher;
        ViewModelFactory viewModelFactory = new ViewModelFactory(this);
        this.viewModelLazy = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(TryoutViewModel.class),
                new ViewModelStoreProvider(this),
                viewModelFactory);
        // These defaults match initView: type 1 when no type extra is present, and empty strings
        // for the text extras.
        this.tryoutType = 1;
        this.packageName = "";
        this.source = "";
        this.target = "";
        this.adapter = new TryoutAdapter();
        this.showPreviewRunnable = () -> KeyboardHelper.isKeyboardEnabled(this,
                ((TryoutKeyboardBinding) getBinding()).etKeyboardTry);
        this.adListener = new TryoutAdListener();
        this.keyboardListener = new KeyboardLayoutHelper.KeyboardLayoutListener() {
            @Override
            public final void onKeyboardShown() {
            }

            @Override
            public final void onKeyboardHidden() {
                TryoutKeyboardActivity activity = TryoutKeyboardActivity.this;
                Objects.requireNonNull(activity);
            }
        };
    }

    @Override
    public final void initData() {
        TryoutViewModel viewModel = getViewModel();
        PermissionUtils.checkPermission(this);

        Objects.requireNonNull(viewModel);
        ArrayList<Multiple> modelList = new ArrayList<>(2);

        // The list holds one TryoutKeyboardTitle carrying the current time as HH:mm, for example
        // "14:07", and is set as messageList's value.
        String currentTime = new SimpleDateFormat("HH:mm").format(new Date());
        Intrinsics.checkNotNullExpressionValue(currentTime, "currentTime");
        modelList.add(new TryoutKeyboardTitle(0, currentTime));

        MutableLiveData liveData = viewModel.messageList;
        liveData.setValue(modelList);

        // 监听键盘显示或隐藏状态
        ConstraintLayout keyboardParent = ((TryoutKeyboardBinding) this.getBinding()).rootLayout;
        // The helper watches the root layout using the navigation bar height. onDestroy removes it
        // as a global layout listener from its rootView.
        int navHeight = ScreenUtils.getNavigationBarHeight(this);
        KeyboardLayoutHelper layoutHelper = this.keyboardLayoutHelper = new KeyboardLayoutHelper(keyboardParent, navHeight);
        KeyboardLayoutHelper.KeyboardLayoutListener listener = this.keyboardListener;
        layoutHelper.listeners.add(listener);

        // Each LiveData is observed with this activity as lifecycle owner, so updates stop once
        // the activity is destroyed.
        this.getViewModel().themeState.observe(this, new PromotionObserver(this, 12));
        this.getViewModel().tryoutEvent.observe(this, new ObserverCallback(this, 8));
        this.getViewModel().loadState.observe(this, TryoutObservers.THEME_OBSERVER);

        FrameLayout adContainer = ((TryoutKeyboardBinding) this.getBinding()).adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
        AdManager adManager = AdManager.INSTANCE;
        // The banner placement is first shown into adContainer, then a load is requested for the
        // same placement.
        String placement = "max_banner";
        adManager.showAd(adContainer, placement, null, this);
        adManager.loadAd(this, placement, null);
    }

    @Override
    public final void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing type extra defaults to 1, which isPreviewMode treats as preview mode.
            this.tryoutType = intent.getIntExtra("key_tryout_type", 1);
            String extra = intent.getStringExtra("key_package_name");
            String value = extra;
            if (extra == null) {
                value = "";
            }
            this.packageName = value;
            extra = intent.getStringExtra("key_source");
            value = extra;
            if (extra == null) {
                value = "";
            }

            this.source = value;
            value = intent.getStringExtra("key_target");
            extra = value;
            if (value == null) {
                extra = "";
            }
            this.target = extra;
        }

        // Only types 1 and 3 bind the preview container to the package. onResume and onPause use
        // the same test, so the container is resumed and paused only when it was set here.
        if (this.isPreviewMode()) {
            ((TryoutKeyboardBinding) this.getBinding()).keyboardContainer.set(this.packageName);
        }

        RecyclerView rv = ((TryoutKeyboardBinding) this.getBinding()).recyclerList;
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setAdapter(this.adapter);

        // LoadDataAction runs as a coroutine in the lifecycle scope, which cancels it when the
        // activity is destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        LoadDataAction loadDataAction = new LoadDataAction(this, null);
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadDataAction);

        ((TryoutKeyboardBinding) this.getBinding()).toolBar.bindThemePackage(this.packageName);

        // With a package name and a permission check that returns false, a theme not yet installed
        // goes through loadThemePackage and an installed one goes to ensurePreviewShown. When the
        // check returns true, neither runs here. Without a package name, the preview check runs
        // directly.
        if (packageName.length() != 0) {
            boolean noAuthority = !PermissionUtils.checkPermission(this);
            boolean noInstall = !ThemeManager.Holder.instance.isThemeInstalled(this.packageName);
            if (noAuthority) {
                if (noInstall) {
                    loadThemePackage();
                } else {
                    ensurePreviewShown();
                }
            }
        } else {
            ensurePreviewShown();
        }

        ((TryoutKeyboardBinding) this.getBinding()).toolBar.setNavigationListener(new ToolbarNavigation());
        ((TryoutKeyboardBinding) this.getBinding()).tvActivate.setOnClickListener(new ActivateClickListener(this, 3));

        // Type 15 comes from IntentFactory when no theme item is given, and it logs a separate
        // event. Other types log theme_apply_page with name, key, keyboard count n and source. The
        // name comes from the toolbar title bound above, so this must stay after bindThemePackage.
        if (this.tryoutType == 15) {
            Context context = App.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            EventTracker.logEvent(this, "check_out_activity_layout", "check_out_activity_layout_kb_open", EventTracker.EventParams.fromContext(context));
        } else {
            Context context = App.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            EventTracker.EventParams params = EventTracker.EventParams.fromContext(context);

            params.put("name", this.getTrackName());
            params.put("key", this.getTrackKey());
            int keyCount = ActivityResultHelper.getKeyboardCount(this);

            params.put("n", String.valueOf(keyCount));
            params.put("source", this.source);

            EventTracker.logEvent(App.getInstance().getContext(), "theme_apply_page", "show", params);
        }
    }

    /**
     * Looks up the current package among standard, then external, then custom themes, and takes
     * the first non-null result. A match is applied through ThemeManager and applyResult is set to
     * true; no match sets it to false. Each call therefore sets exactly one value, and setValue
     * must run on the main thread.
     */
    public final void loadThemePackage() {
        TryoutViewModel viewModel = this.getViewModel();
        String packageName = this.packageName;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(packageName, "packageName");

        ThemeManager themeManager = ThemeManager.Holder.instance;
        ThemeItem2 item = themeManager.findStandardTheme(packageName);
        if (item == null) {
            item = themeManager.findExternalTheme(packageName);
        }

        if (item == null) {
            Iterator iterator = ((ArrayList) themeManager.getAllThemes()).iterator();
            while (iterator.hasNext()
                    && !Intrinsics.areEqual(((CustomTheme) iterator.next()).packageId, packageName)) {
            }
        }

        if (item == null) {
            item = ThemeManager.Holder.instance.findCustomTheme(packageName);
        }

        if (item == null) {
            viewModel.applyResult.setValue(Boolean.FALSE);
        } else {
            ThemeManager.Holder.instance.applyTheme(item);
            MutableLiveData<Boolean> applyResult = viewModel.applyResult;
            Boolean applied = Boolean.TRUE;
            applyResult.setValue(applied);
        }

    }

    @Override
    public final void finish() {
        // The "apply" ad is destroyed before finishing. This happens on every path that calls
        // finish, including the toolbar's back action.
        AdInstance applyAd = AdManager.INSTANCE.getAd("apply");
        if (applyAd != null) {
            applyAd.destroy(this);
        }
        super.finish();
    }

    @Override
    public final void onDestroy() {
        // Detaches the listener from the "native4" ad and removes the keyboard helper's global
        // layout listener if initData created one. It then posts event 23 on the default EventBus,
        // all before the superclass teardown.
        TryoutAdListener listener = this.adListener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        AdInstance nativeAd = AdManager.INSTANCE.getAd("native4");
        if (nativeAd != null) {
            nativeAd.removeListener(listener);
        }
        // 键盘隐藏或展示监听
        KeyboardLayoutHelper layoutHelper = this.keyboardLayoutHelper;
        if (layoutHelper != null) {
            layoutHelper.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutHelper);
        }
        EventBus eventBus = EventBus.getDefault();
        EventBusHelper.postEvent(23, null, eventBus);
        super.onDestroy();
    }


    @Override
    public final void onStart() {
        super.onStart();
        // The flag is true only between onStart and onStop, so it tracks whether this activity is
        // visible.
        ActivityResultHelper.setActive(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ActivityResultHelper.setActive(false);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // After each resume, when both the permission check and the keyboard check return false,
        // the preview is set up again.
        if (!PermissionUtils.checkPermission(this) && !KeyboardHelper.isKeyboardEnabled(this, ((TryoutKeyboardBinding) this.getBinding()).etKeyboardTry)) {
            showPreview();
        }

    }

    @Override
    public final void onSetup() {
        super.onSetup();
        WindowHelper.setup(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both ad placements are requested on every resume, so returning to the screen triggers
        // new loads.
        AdManager.INSTANCE.loadAd(this, "native4", null);
        AdManager.INSTANCE.loadAd(this, "apply", null);
        if (this.isPreviewMode()) {
            ((TryoutKeyboardBinding) this.getBinding()).keyboardContainer.resume();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.isPreviewMode()) {
            ((TryoutKeyboardBinding) this.getBinding()).keyboardContainer.pause();
        }

    }

    @Override
    public final String getScreenName() {
        return "TryoutKeyboardActivity";
    }

    /**
     * Types 1 and 3 are preview mode; IntentFactory uses them for standard and external themes.
     * Types 4, 5 and 15 are not; for example, a DIY theme launches with type 5 and returns false.
     */
    public final boolean isPreviewMode() {
        int type = this.tryoutType;
        boolean previewMode = true;
        if (type != 1 && type != 3) {
            previewMode = false;
        }
        return previewMode;
    }

    /**
     * The sources "more_keyboard", "diy" and "keyboard" map to the target, "diy" and "keyboard".
     * Any other source, including "", falls back to the package name. getTrackName uses the same
     * mapping but falls back to the toolbar title instead.
     */
    public final String getTrackKey() {
        String source = this.source;
        if (source.equals("more_keyboard")) {
            return this.target;
        }
        if (source.equals("diy")) {
            return "diy";
        }
        if (source.equals("keyboard")) {
            return "keyboard";
        }
        return this.packageName;
    }

    public final String getTrackName() {
        String source = this.source;
        if (source.equals("more_keyboard")) {
            return this.target;
        }
        if (source.equals("diy")) {
            return "diy";
        }
        if (source.equals("keyboard")) {
            return "keyboard";
        }
        return ((TryoutKeyboardBinding) this.getBinding()).toolBar.getThemeName();
    }

    /**
     * Passes an empty source and no item, so createIntent takes its default branch: type 15 and an
     * empty package name. initView then shows the current theme in the toolbar and logs the
     * check-out event.
     */
    public static final Intent newIntent(Context context) {
        return intentFactory.createIntent(context, "", null);
    }

    public final TryoutViewModel getViewModel() {
        return (TryoutViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Hides the preview frame and the activate button at once, then posts showPreviewRunnable on
     * the edit text to run after 200 ms on the UI thread. Each call posts the runnable again.
     */
    public final void showPreview() {
        FrameLayout flPreview = ((TryoutKeyboardBinding) this.getBinding()).flPreview;
        Intrinsics.checkNotNullExpressionValue(flPreview, "binding.flPreview");
        ViewUtils.hide((View) flPreview);
        AppCompatTextView tvActivate = ((TryoutKeyboardBinding) this.getBinding()).tvActivate;
        Intrinsics.checkNotNullExpressionValue(tvActivate, "binding.tvActivate");
        ViewUtils.hide((View) tvActivate);
        ((TryoutKeyboardBinding) this.getBinding()).etKeyboardTry.postDelayed(this.showPreviewRunnable, 200L);
    }

    public final void ensurePreviewShown() {
        // Does what showPreview does, but only when the keyboard check returns false.
        boolean enabled = KeyboardHelper.isKeyboardEnabled(this, ((TryoutKeyboardBinding) this.getBinding()).etKeyboardTry);
        if (!enabled) {
            this.showPreview();
        }

    }

    public static final class IntentFactory {
        /**
         * Chooses extras by the item's runtime type. Custom themes get type 4 and DIY themes type
         * 5, each with packageId. Standard themes get type 1 and external themes type 3, each with
         * its packageName field. Anything else, including null, gets type 15 and an empty package
         * name. The type later decides preview mode in the activity.
         */
        public final Intent createIntent(Context context, String source, ThemeItem2 item) {
            Intent intent;
            Intrinsics.checkNotNullParameter(context, "context");

            if (item instanceof CustomTheme) {
                CustomTheme customTheme = (CustomTheme) item;
                intent = this.buildIntent(context, 4, source);
                intent.putExtra("key_package_name", customTheme.packageId);
            } else if (item instanceof StandardTheme) {
                StandardTheme standardTheme = (StandardTheme) item;
                intent = this.createPackageIntent(context, standardTheme.packageName, source);
            } else if (item instanceof ExternalTheme) {
                ExternalTheme externalTheme = (ExternalTheme) item;
                intent = this.createThemeIntent(context, externalTheme.packageName, source);
            } else if (item instanceof DiyTheme) {
                DiyTheme diyTheme = (DiyTheme) item;
                intent = this.buildIntent(context, 5, source);
                intent.putExtra("key_package_name", diyTheme.packageId);
            } else {
                Intent defaultIntent = new Intent(context, TryoutKeyboardActivity.class);
                defaultIntent.putExtra("key_tryout_type", 15);
                defaultIntent.putExtra("key_package_name", "");
                intent = defaultIntent.putExtra("key_source", source);
                Intrinsics.checkNotNullExpressionValue(intent, "{\n                    va\u2026source)\n                }");
            }
            return intent;
        }

        public final Intent createPackageIntent(Context context, String packageName, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = buildIntent(context, 1, source);
            intent.putExtra("key_package_name", packageName);
            return intent;
        }

        /**
         * Sets only type and source; callers add key_package_name themselves.
         */
        public final Intent buildIntent(Context context, int type, String source) {
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", type);
            intent.putExtra("key_source", source);
            return intent;
        }

        /**
         * Produces the same extras as buildIntent with type 3, plus the package name.
         */
        public final Intent createThemeIntent(Context context, String packageName, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", 3);
            intent.putExtra("key_package_name", packageName);
            intent.putExtra("key_source", source);
            return intent;
        }
    }

    /**
     * Back action for the toolbar. It dismisses the keyboard first, then calls finish, which also
     * destroys the "apply" ad. It returns Unit to satisfy Function0.
     */
    final class ToolbarNavigation extends Lambda implements Function0 {
        public ToolbarNavigation() {
            super(0);
        }

        @Override
        public final Object invoke() {
            KeyboardHelper.dismissKeyboard(TryoutKeyboardActivity.this);
            TryoutKeyboardActivity.this.finish();
            return Unit.INSTANCE;
        }
    }
}
