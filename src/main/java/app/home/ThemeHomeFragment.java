/*
 * Shows one grid of themes loaded through ThemeHomeViewModel, for a request key passed in the
 * fragment's arguments. setupViews hands the key to the view model and starts the load, then lays
 * out a two-column grid. bindEvents observes the items, the loading state and the error flag. It
 * also sends item clicks to the theme detail screen and the status page's retry to a fresh load.
 * The adapter is created once per fragment instance and is reused by the grid each time setupViews
 * runs.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingFragment;

import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.plugin.manager.App;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.weiget.StatusPageView;

import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentThemeHomeBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import observers.CaseObserver;
import observers.SwitchObserver;
import observers.TargetObserver;


import com.bralerix.event.app.EventTracker;

import ui.themelist.HomeThemeAdapter;

public final class ThemeHomeFragment extends BindingFragment {
    public static final Companion Companion = new Companion();

    /**
     * Kotlin Lazy that creates the view model on the first getViewModel call. It passes a null
     * factory producer, so the default factory of the fragment is used.
     */
    public final Lazy viewModelLazy;

    public final HomeThemeAdapter themeAdapter;

    public static final class Companion {
        /**
         * Stores the key under "request_api_key" in the fragment arguments, which are kept when
         * the system recreates the fragment; setupViews reads it back from there.
         */
        public final ThemeHomeFragment newInstance(String apiKey) {
            Bundle bundle = new Bundle();
            bundle.putString("request_api_key", apiKey);
            ThemeHomeFragment themeHomeFragment = new ThemeHomeFragment();
            themeHomeFragment.setArguments(bundle);
            return themeHomeFragment;
        }
    }

    public ThemeHomeFragment() {
        ThemeHomeOwnerProducer ownerProducer = new ThemeHomeOwnerProducer(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThemeHomeViewModel.class), new ThemeHomeStoreProducer(ownerProducer), null);
        this.themeAdapter = new HomeThemeAdapter();
    }

    public final ThemeHomeViewModel getViewModel() {
        return (ThemeHomeViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Requires recyclerList and statusPage in the layout and a FrameLayout root. A missing child
     * throws with its resource name, and a different root type throws ClassCastException.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_theme_home, container, false);
        // missingId tracks the id being looked up, so the exception below names the missing view.
        int missingId = R.id.recyclerList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerList);
        if (recyclerView != null) {
            missingId = R.id.statusPage;
            StatusPageView statusPageView = (StatusPageView) ViewBindings.findChildViewById(view, R.id.statusPage);
            if (statusPageView != null) {
                return new FragmentThemeHomeBinding((FrameLayout) view, recyclerView, statusPageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void bindEvents() {
        // Observers are bound to the view lifecycle owner, so LiveData removes them when the view
        // is destroyed, and a recreated view registers fresh ones.
        getViewModel().themeItems.observe(getViewLifecycleOwner(), new TargetObserver(this, 7));
        getViewModel().loadingState.observe(getViewLifecycleOwner(), new CaseObserver(this, 5));
        getViewModel().errorVisible.observe(getViewLifecycleOwner(), new SwitchObserver(this, 5));
        this.themeAdapter.itemClickListener = new ItemClickHandler();
        // A retry on the status page runs RetryHandler, which clears the error and loads again.
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentThemeHomeBinding) viewBinding).statusPage.setRetryListener(new RetryHandler());
    }

    @Override
    public final void setupViews() {
        String theme_home_feature;
        Bundle arguments = getArguments();
        // The key falls back to the "feature" title when there are no arguments or no key. For
        // example, newInstance("X") loads with "X", while a plain constructor call loads with the
        // feature string.
        if (arguments == null || (theme_home_feature = arguments.getString("request_api_key")) == null) {
            theme_home_feature = App.getContext().getString(R.string.theme_home_feature);
            Intrinsics.checkNotNullExpressionValue(theme_home_feature, "getContext().getString(R\u2026tring.theme_home_feature)");
        }
        ThemeHomeViewModel viewModel = getViewModel();
        Objects.requireNonNull(viewModel);
        // The key must be set before load() so the request uses it.
        viewModel.requestKey = theme_home_feature;
        viewModel.load();
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        RecyclerView recyclerView = ((FragmentThemeHomeBinding) viewBinding).recyclerList;
        // Two columns, orientation 1 (vertical), not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2, 1, false));
        recyclerView.setAdapter(this.themeAdapter);
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        RecyclerView.LayoutManager layoutManager = ((FragmentThemeHomeBinding) viewBinding2).recyclerList.getLayoutManager();
        // The layout manager is read back and cast, so the span settings apply only when it is a
        // GridLayoutManager. The span lookup decides how many of the two columns each item takes.
        GridLayoutManager layoutManager2 = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        if (layoutManager2 != null) {
            layoutManager2.setSpanCount(2);
            layoutManager2.setSpanSizeLookup(new ThemeSpanSizeLookup(this));
        }
        // Adds a scroll listener holding this fragment to the theme grid.
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((FragmentThemeHomeBinding) viewBinding3).recyclerList.addOnScrollListener(new ThemeScrollListener(this));
    }

    /** Opens the detail screen of the clicked theme and reports the click. */
    private final class ItemClickHandler extends Lambda<Object> implements Function1<Object, Object> {
        /**
         * Kotlin function of arity 1; it receives the clicked ThemeItem, which must be non-null.
         */
        public ItemClickHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object o) {
            ThemeItem themeItem = (ThemeItem) o;
            Intrinsics.checkNotNullParameter(themeItem, "themeItem");
            Fragment fragment = ThemeHomeFragment.this;
            Companion companion = ThemeHomeFragment.Companion;
            Objects.requireNonNull(fragment);
            Theme theme = themeItem.getTheme();
            ThemeDetailActivity.IntentFactory intentFactory = ThemeDetailActivity.factory;
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // Builds the intent from the theme's item with "keyboard_page" as its source. setFlags
            // replaces any flags the factory set, leaving only FLAG_ACTIVITY_CLEAR_TOP.
            Intent intent = intentFactory.create(activity, theme.getItem(), "keyboard_page", "more_apps", 0, "");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            fragment.requireActivity().startActivity(intent);
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            EventTracker.EventParams params = EventTracker.EventParams.fromContext(context);
            // The click event carries the theme's name and package in addition to the parameters
            // taken from the context.
            params.put("name", theme.getName());
            params.put("key", theme.getPackageName());
            EventTracker.logEvent(fragment.requireActivity(), "keyboard_page", "card_click", params);
            return Unit.INSTANCE;
        }
    }

    /** Clears the error state and requests the list again. */
    private final class RetryHandler extends Lambda<Object> implements Function0<Object> {
        /**
         * Kotlin function of no arguments; it hides the error state and then requests the list
         * again.
         */
        public RetryHandler() {
            super(0);
        }

        @Override
        public final Object invoke() {
            ThemeHomeFragment fragment = ThemeHomeFragment.this;
            Companion companion = ThemeHomeFragment.Companion;
            ThemeHomeViewModel viewModel = fragment.getViewModel();
            // The error flag is cleared before load() so the error view is hidden while the new
            // request runs.
            viewModel.errorVisible.setValue(Boolean.FALSE);
            viewModel.load();
            return Unit.INSTANCE;
        }
    }
}
