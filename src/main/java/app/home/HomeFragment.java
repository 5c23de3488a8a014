/*
 * Shows the keyboard home screen: a live keyboard preview in a collapsing app bar, above a tab
 * strip and a paged set of theme pages. createBinding inflates the layout and resolves every
 * required child view. setupViews wires the app bar, the background image, the pager adapter and
 * the tab mediator. bindEvents sends both the apply button and the preview to one shared flow.
 * That flow either launches keyboard setup through the launcher registered in the constructor, or,
 * when setup is not needed, opens the tryout screen; in both cases it then logs a click event.
 * setPreviewActive starts or stops the preview on request.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import base.BindingFragment;

import callbacks.CaseCallback;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import listener.OpenSettingsClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentKeyboardHomeBinding;

import kotlin.jvm.functions.Function1;

import imageload.ImageLoader;

import permission.PermissionUtils;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.internal.Lambda;

import tabstyle.TabStyles;
import tabstyle.TabTextStyleListener;

import com.bralerix.event.app.EventTracker;

import ui.homepager.HomePagerAdapter;

import extensions.ActivityResultHelper;

import viewext.ViewClicks;

/**
 * Each method here reads the binding field it inherits and checks it for null before the cast, so
 * these methods may only run while the fragment's view exists; otherwise the check throws.
 */
public final class HomeFragment extends BindingFragment {
    public static final Companion Companion = new Companion();

    /**
     * Created in the constructor because an AndroidX activity-result launcher must be registered
     * before the fragment reaches the created state. The result of the setup screen is delivered
     * to SetupResultCallback.
     */
    public final ActivityResultLauncher<Intent> setupLauncher;

    /**
     * Set in setupViews from a color resource, so it holds 0 until that method runs.
     */
    @ColorInt
    public int expandedColor;

    @ColorInt
    public int collapsedColor;

    /**
     * Loaded in setupViews with ContextCompat.getDrawable, so it is null before then.
     */
    public Drawable expandedBackground;

    /**
     * Built once per fragment instance, holding a reference back to this fragment.
     */
    public final AppBarOffsetListener offsetChangedListener;

    /**
     * Null until setupViews builds it; it is attached only after the pager has its adapter.
     */
    public TabLayoutMediator tabLayoutMediator;

    /**
     * Assigned in setupViews; it builds each pager page through HomePageFactory.
     */
    public HomePagerAdapter homePagerAdapter;

    public int scrollState;

    public static final class Companion {
    }

    /**
     * The Kotlin null check throws a NullPointerException if registration returns null, so
     * setupLauncher is never null after construction.
     */
    public HomeFragment() {
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SetupResultCallback(this));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026oDetail()\n        }\n    }");
        this.setupLauncher = registerForActivityResult;
        this.offsetChangedListener = new AppBarOffsetListener(this);
    }

    /**
     * Opens the tryout screen for this app's own package, with "keyboard" as the third argument. A
     * null package name is replaced by an empty string. requireActivity throws
     * IllegalStateException when the fragment is not attached.
     */
    public final void openTryoutKeyboard() {
        TryoutKeyboardActivity.IntentFactory intentFactory = TryoutKeyboardActivity.intentFactory;
        FragmentActivity fragmentActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
        String packageName = requireContext().getPackageName();
        startActivity(intentFactory.createPackageIntent(fragmentActivity, packageName == null ? "" : packageName, "keyboard"));
    }

    /** Starts keyboard setup when it is still needed, otherwise opens the tryout screen, then reports the click. */
    public static final void startSetupFlow(HomeFragment homeFragment, boolean fromApply) {
        // The static helper takes the fragment as a parameter, so both click listeners share one
        // path. needsSetup decides the branch: true launches the setup screen through
        // setupLauncher, and false goes straight to the tryout keyboard.
        if (PermissionUtils.needsSetup(homeFragment.requireActivity())) {
            Bundle bundle = ActivityResultHelper.buildSetupBundle();
            SetupKeyboardActivity.IntentFactory intentFactory = SetupKeyboardActivity.intentFactory;
            FragmentActivity activity = homeFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            Intent intent = intentFactory.createIntent(activity, bundle);
            // The outcome of the setup screen returns asynchronously to the SetupResultCallback
            // given at registration, not to this method.
            ActivityResultHelper.launch(homeFragment.setupLauncher, intent);
        } else {
            homeFragment.openTryoutKeyboard();
        }
        // The event name records which control started the flow: true gives "apply_click" (apply
        // button) and false gives "preview_click" (tapping the preview).
        String event = fromApply ? "apply_click" : "preview_click";
        Context context = homeFragment.getContext();
        Context requireContext = homeFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The event is logged after either branch, so every click is counted whether or not setup
        // was needed.
        EventTracker.logEvent(context, "keyboard_page", event, EventTracker.EventParams.fromContext(requireContext));
    }

    /**
     * Looks up each required child in a fixed order and stops at the first lookup that returns
     * null. Every id checked here must exist in fragment_keyboard_home, including the ones not
     * passed to the binding; otherwise inflation ends in the exception below. For example, if
     * appActionBar is absent, missingId is still R.id.appActionBar when the nesting unwinds, and
     * the message names that id.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_keyboard_home, container, false);
        // missingId always holds the id being looked up, so a missing view can be named in the error
        int missingId = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardPreviewView = (KeyboardPreviewView) ViewBindings.findChildViewById(view, R.id.KeyboardContainer);
        if (keyboardPreviewView != null) {
            missingId = R.id.appActionBar;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appActionBar);
            if (appBarLayout != null) {
                missingId = R.id.app_more;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.app_more);
                if (appCompatImageView != null) {
                    missingId = R.id.applyV;
                    RippleTextView rippleTextView = (RippleTextView) ViewBindings.findChildViewById(view, R.id.applyV);
                    if (rippleTextView != null) {
                        missingId = R.id.bgIV;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bgIV);
                        if (appCompatImageView2 != null) {
                            missingId = R.id.collapsingToolBar;
                            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.collapsingToolBar);
                            if (collapsingToolbarLayout != null) {
                                missingId = R.id.diyFloatAction;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.diyFloatAction);
                                if (appCompatImageView3 != null) {
                                    missingId = R.id.keyPopupTV;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.keyPopupTV);
                                    if (textView != null) {
                                        missingId = R.id.keyboardBackgroundIV;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.keyboardBackgroundIV);
                                        if (imageView != null) {
                                            missingId = R.id.keyboardView;
                                            KeyboardView keyboardView = (KeyboardView) ViewBindings.findChildViewById(view, R.id.keyboardView);
                                            if (keyboardView != null) {
                                                missingId = R.id.moreOptionIV;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.moreOptionIV);
                                                if (imageView2 != null) {
                                                    missingId = R.id.splash_install_view;
                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.splash_install_view);
                                                    if (relativeLayout != null) {
                                                        missingId = R.id.stickerIV;
                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.stickerIV);
                                                        if (imageView3 != null) {
                                                            missingId = R.id.stripeView;
                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.stripeView);
                                                            if (frameLayout != null) {
                                                                missingId = R.id.tabLayout;
                                                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                                                                if (tabLayout != null) {
                                                                    missingId = R.id.toolBar;
                                                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.toolBar);
                                                                    if (frameLayout2 != null) {
                                                                        missingId = R.id.viewPager2;
                                                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager2);
                                                                        if (viewPager2 != null) {
                                                                            // The root view is cast to CoordinatorLayout, so the
                                                                            // layout's root must be one; any other root type
                                                                            // throws ClassCastException here.
                                                                            return new FragmentKeyboardHomeBinding((CoordinatorLayout) view, keyboardPreviewView, appBarLayout, appCompatImageView, rippleTextView, appCompatImageView2, appCompatImageView3, frameLayout, tabLayout, frameLayout2, viewPager2);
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
        // missingId still holds the id of the first lookup that returned null, so the message names that
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Gives the preview this app's package name, then routes both the apply button and a tap on
     * the preview to startSetupFlow. They differ only in the flag, which selects the logged event
     * name.
     */
    @Override
    public final void bindEvents() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        KeyboardPreviewView keyboardPreviewView = ((FragmentKeyboardHomeBinding) viewBinding).KeyboardContainer;
        String packageName = requireContext().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "requireContext().packageName");
        keyboardPreviewView.set(packageName);
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        RippleTextView rippleTextView = ((FragmentKeyboardHomeBinding) viewBinding2).applyV;
        Intrinsics.checkNotNullExpressionValue(rippleTextView, "binding.applyV");
        // Kotlin function object of arity 1 (the 1 passed to the Lambda constructor). It receives
        // the clicked view and returns Unit.
        final class ApplyClickListener extends Lambda<Object> implements Function1<Object, Object> {
            @Override
            public final Object invoke(Object o) {
                // The clicked view must be non-null; the Kotlin parameter check throws otherwise.
                Intrinsics.checkNotNullParameter((View) o, "it");
                HomeFragment.startSetupFlow(HomeFragment.this, true);
                return Unit.INSTANCE;
            }

            public ApplyClickListener() {
                super(1);
            }
        }
        ViewClicks.setOnClick(rippleTextView, new ApplyClickListener());
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        KeyboardPreviewView keyboardPreviewView2 = ((FragmentKeyboardHomeBinding) viewBinding3).KeyboardContainer;
        Intrinsics.checkNotNullExpressionValue(keyboardPreviewView2, "binding.KeyboardContainer");
        // Same shape as the apply listener, but passes false, so the click is logged as a preview
        // click.
        final class PreviewClickListener extends Lambda<Object> implements Function1<Object, Object> {
            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                HomeFragment.startSetupFlow(HomeFragment.this, false);
                return Unit.INSTANCE;
            }

            public PreviewClickListener() {
                super(1);
            }
        }
        ViewClicks.setOnClick(keyboardPreviewView2, new PreviewClickListener());
    }

    /**
     * Builds the screen: click handlers for the two toolbar icons, colors and the drawable used
     * when the app bar expands, an offset listener on the app bar, the background image, and then
     * the pager and tabs. The order matters at the end: the adapter is set before the mediator is
     * attached.
     */
    @Override
    public final void setupViews() {
        ViewBinding viewBinding = this.binding;
        // Both click listeners take this fragment plus an integer that selects their behavior.
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentKeyboardHomeBinding) viewBinding).appMore.setOnClickListener(new OpenSettingsClickListener(this, 8));
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((FragmentKeyboardHomeBinding) viewBinding2).diyFloatAction.setOnClickListener(new HomeClickListener(this, 0));
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // These three values are read from resources with the fragment's context, so they follow
        // the current configuration, such as night mode.
        this.expandedBackground = ContextCompat.getDrawable(requireContext, R.drawable.bg_shape_home_tablayout_expanded);
        this.expandedColor = ContextCompat.getColor(requireContext, R.color.bg_home_expanded_color);
        this.collapsedColor = ContextCompat.getColor(requireContext, R.color.neon_bg_color);
        // A new AppBarOffsetListener is added here, and it is notified each time the collapsing
        // app bar changes its vertical offset.
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((FragmentKeyboardHomeBinding) viewBinding3).appActionBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ViewBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        AppCompatImageView appCompatImageView = ((FragmentKeyboardHomeBinding) viewBinding4).bgIV;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.bgIV");
        // Loads the page background into bgIV using the hosting activity.
        ImageLoader.loadBackground(requireActivity, appCompatImageView);
        HomePageFactory pageFactory = HomePageFactory.INSTANCE;
        this.homePagerAdapter = new HomePagerAdapter(this, pageFactory);
        ViewBinding viewBinding5 = this.binding;
        Intrinsics.checkNotNull(viewBinding5);
        ViewPager2 viewPager2 = ((FragmentKeyboardHomeBinding) viewBinding5).viewPager2;
        HomePagerAdapter homePagerAdapter = this.homePagerAdapter;
        // Kotlin check for an uninitialized lateinit property, which throws
        // UninitializedPropertyAccessException. It cannot trigger right after the assignment
        // above.
        if (homePagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homePagerAdapter");
            throw null;
        }
        viewPager2.setAdapter(homePagerAdapter);
        ViewBinding viewBinding6 = this.binding;
        Intrinsics.checkNotNull(viewBinding6);
        TabLayout tabLayout = ((FragmentKeyboardHomeBinding) viewBinding6).tabLayout;
        ViewBinding viewBinding7 = this.binding;
        Intrinsics.checkNotNull(viewBinding7);
        // The CaseCallback sets up each tab as the mediator creates it, once for every page the
        // adapter reports.
        this.tabLayoutMediator = new TabLayoutMediator(tabLayout, ((FragmentKeyboardHomeBinding) viewBinding7).viewPager2, new CaseCallback(this, 14));
        ViewBinding viewBinding8 = this.binding;
        Intrinsics.checkNotNull(viewBinding8);
        TabLayout tabLayout2 = ((FragmentKeyboardHomeBinding) viewBinding8).tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout2, "binding.tabLayout");
        // TabTextStyleListener restyles tab text with this color pair when the tab selection
        // changes. It is registered before attach, so it is already in place when the mediator
        // first fills the tabs.
        Pair<Integer, Integer> colorPair = TabStyles.defaultColors();
        Pair<Float, Float> alphaPair = TabStyles.defaultAlphas;
        Pair<Float, Float> alphaPair2 = TabStyles.defaultAlphas;
        TabTextStyleListener scrollListener = new TabTextStyleListener(tabLayout2, colorPair);
        ViewBinding viewBinding9 = this.binding;
        Intrinsics.checkNotNull(viewBinding9);
        ((FragmentKeyboardHomeBinding) viewBinding9).tabLayout.addOnTabSelectedListener(scrollListener);
        // TabLayoutMediator.attach throws IllegalStateException if the ViewPager2 has no adapter
        // yet, so this call must come after setAdapter above.
        TabLayoutMediator mediator = this.tabLayoutMediator;
        if (mediator != null) {
            mediator.attach();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tabLayoutMediator");
            throw null;
        }
    }

    /**
     * true starts the keyboard preview and false stops it; both calls require the binding to be
     * present.
     */
    @Override
    public final void setPreviewActive(boolean active) {
        if (active) {
            ViewBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((FragmentKeyboardHomeBinding) viewBinding).KeyboardContainer.startPreview();
        } else {
            ViewBinding viewBinding2 = this.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ((FragmentKeyboardHomeBinding) viewBinding2).KeyboardContainer.stopPreview();
        }
    }
}
