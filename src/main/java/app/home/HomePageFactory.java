/*
 * Turns a pager position into the page fragment for that tab, building its title from app string
 * resources.
 */
package app.home;

import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.bralerix.plugin.manager.App;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ui.secondtab.SecondTabFragment;
import ui.themecategory.CategoryThemeFragment;
import ui.thirdtab.ThirdTabFragment;

/**
 * A stateless Kotlin function of one argument, shared as a single instance. The pager adapter
 * calls it once per page it creates.
 */
final public class HomePageFactory extends Lambda<Object> implements Function1<Object, Object> {

    final public static HomePageFactory INSTANCE = new HomePageFactory();

    public HomePageFactory() {
        super(1);
    }

    /** Builds the home page fragment for the given tab position. */
    @Override
    public final Object invoke(Object position) {
        // The position must be a Number, or the cast throws ClassCastException. Positions 1 and 4
        // give category pages titled "hot" and "daily", 2 and 3 give the second- and third-tab
        // fragments, and 5 gives a theme page titled "customize". Every other value, including 0
        // or a negative number, falls through to the "feature" theme page. Titles are read from
        // the application context each time a page is built.
        int intValue = ((Number) position).intValue();
        CategoryThemeFragment.Companion category;
        ThemeHomeFragment.Companion themeHome;
        String title;
        if (intValue == 1) {
            category = CategoryThemeFragment.Companion;
            title = App.getContext().getString(R.string.theme_home_hot);
            Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R.string.theme_home_hot)");
            return category.newInstance(title);
        } else if (intValue == 2) {
            return new SecondTabFragment();
        } else if (intValue == 3) {
            return new ThirdTabFragment();
        } else if (intValue == 4) {
            category = CategoryThemeFragment.Companion;
            title = App.getContext().getString(R.string.theme_home_daily);
            Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R.string.theme_home_daily)");
            return category.newInstance(title);
        } else if (intValue == 5) {
            themeHome = ThemeHomeFragment.Companion;
            title = App.getContext().getString(R.string.theme_home_customize);
            Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R\u2026ing.theme_home_customize)");
            return themeHome.newInstance(title);
        } else {
            themeHome = ThemeHomeFragment.Companion;
            title = App.getContext().getString(R.string.theme_home_feature);
            Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R\u2026tring.theme_home_feature)");
            return themeHome.newInstance(title);
        }
    }
}
