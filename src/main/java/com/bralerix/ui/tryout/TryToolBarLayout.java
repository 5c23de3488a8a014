/*
 * Shows a toolbar with a back button, a theme logo and a theme title. The constructor inflates the
 * layout into this horizontal LinearLayout and wires the back button to navigationListener.
 * Callers then use bindThemePackage with a package name, or refreshToolbar for the current theme.
 * Both resolve a theme through ThemeManager and end in setTitle and setIconDrawable, which write
 * the title view and show or hide the logo. getThemeName reads the title back from the view.
 */
package com.bralerix.ui.tryout;

import theme.ThemeItem2;
import theme.ThemeManager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.kika.modulesystem.R;

import external.ExternalTheme;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import standard.StandardTheme;

import views.ViewUtils;

public final class TryToolBarLayout extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    public AppCompatImageView backButton;
    public AppCompatImageView logoView;
    public AppCompatTextView titleView;
    /**
     * Called with no arguments when the back button is clicked; while it is null the click does
     * nothing. It is set through setNavigationListener.
     */
    public Function0<Unit> navigationListener;

    public TryToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context)
                .inflate(com.ikeyboard.theme.galaxy.heart.panda.R.layout.tryout_toolbar_layout, this, true);
        backButton = findViewById(com.ikeyboard.theme.galaxy.heart.panda.R.id.ivBack);
        logoView = findViewById(com.ikeyboard.theme.galaxy.heart.panda.R.id.ivThemeLogo);
        titleView = findViewById(com.ikeyboard.theme.galaxy.heart.panda.R.id.tvTitle);

        backButton.setOnClickListener(view -> {
            if (navigationListener != null) navigationListener.invoke();
        });

        getResources().getDimensionPixelSize(com.ikeyboard.theme.galaxy.heart.panda.R.dimen.tryout_toolbar_logo_size);
    }

    /**
     * Returns at once when ThemeManager reports no current theme. A StandardTheme whose package id
     * equals this app's package shows the app name and bundled icon. Otherwise the theme's title
     * is used, and the icon falls back from the "keyboard_preview" drawable to the icon drawable.
     * If both are null the logo is hidden.
     */
    public final void refreshToolbar() {
        ThemeItem2 theme = ThemeManager.Holder.instance.getCurrentTheme(getContext());
        if (theme == null) return;

        String packageName = theme.packageId;
        String title = theme.title;
        Drawable icon = null;

        if (theme instanceof StandardTheme && getContext().getPackageName().equals(packageName)) {
            title = getContext().getString(R.string.app_name);
            icon = ContextCompat.getDrawable(getContext(),
                    com.ikeyboard.theme.galaxy.heart.panda.R.drawable.ic_icon);
        }

        setTitle(title);

        if (icon == null) {
            icon = theme.getDrawable("keyboard_preview");
        }

        if (icon == null) {
            icon = theme.getIconDrawable();
        }

        setIconDrawable(icon);
    }

    /**
     * 绑定主题包
     */
    public final void bindThemePackage(String packageName) {
        // Throws if the argument is null. An empty name falls back to the current theme via
        // refreshToolbar. Otherwise lookups run in order: this app's own package, then standard,
        // external, DIY and custom themes, and the first match sets title and icon. If nothing
        // matches, the toolbar keeps whatever it showed before.
        Intrinsics.checkNotNullParameter(packageName, "themePackageName");

        if (((packageName.length() == 0) ? 1 : 0) != 0) {
            refreshToolbar();
            return;
        }

        // This app's own package uses the app name and bundled icon directly, without asking
        // ThemeManager.
        if (getContext().getPackageName().equals(packageName)) {
            setTitle(getContext().getString(R.string.app_name));
            logoView.setImageResource(com.ikeyboard.theme.galaxy.heart.panda.R.drawable.ic_icon);
            logoView.setVisibility(VISIBLE);
            return;
        }

        ThemeManager themeManager = ThemeManager.Holder.instance;
        StandardTheme standardTheme = themeManager.findStandardTheme(packageName);
        if (standardTheme != null) {
            setTitle(standardTheme.title);
            // Standard themes use getDrawable and external ones loadDrawable for the same
            // "keyboard_preview" key, while DIY and custom themes use their icon drawable.
            setIconDrawable(standardTheme.getDrawable("keyboard_preview"));
            return;
        }

        ExternalTheme externalTheme = themeManager.findExternalTheme(packageName);
        if (externalTheme != null) {
            setTitle(externalTheme.title);
            setIconDrawable(externalTheme.loadDrawable("keyboard_preview"));
            return;
        }

        ThemeItem2 diyTheme = themeManager.findDiyTheme(packageName);
        if (diyTheme != null) {
            setTitle(diyTheme.title);
            setIconDrawable(diyTheme.getIconDrawable());
            return;
        }

        ThemeItem2 customTheme = themeManager.findCustomTheme(packageName);
        if (customTheme != null) {
            setTitle(customTheme.title);
            setIconDrawable(customTheme.getIconDrawable());
        }
    }

    /**
     * A null drawable hides the logo through ViewUtils, and a non-null one sets it and makes the
     * logo visible again, so a later bind can undo an earlier hide.
     */
    private final void setIconDrawable(Drawable iconDrawable) {
        if (iconDrawable != null) {
            logoView.setImageDrawable(iconDrawable);
            logoView.setVisibility(VISIBLE);
        } else {
            ViewUtils.hide(logoView);
        }
    }

    private final void setTitle(CharSequence title) {
        // Null becomes an empty string, so getThemeName then returns "" rather than failing.
        titleView.setText((title != null) ? title : "");
    }

    public final String getThemeName() {
        // Returns what the title view currently shows, so it reflects only the last bind or
        // refresh.
        return titleView.getText().toString();
    }

    public final Function0<Unit> getNavigationListener() {
        return this.navigationListener;
    }

    public final void setNavigationListener(Function0<Unit> function0) {
        this.navigationListener = function0;
    }

}
