/*
 * Shows a live keyboard preview inside a frame whose layout supplies the child views. refresh
 * fills the background image (a theme drawable or a solid colour), hands the theme to the
 * KeyboardView child, and shows or hides the sticker. The theme is looked up by package name among
 * the theme manager's standard, external and custom themes, in that order, with the current theme
 * as the fallback. resume and pause drive a self-reposting task that shows one letter of the demo
 * word in the popup every 600 ms.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralerix.plugin.keyboard.KeyboardView;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import theme.ThemeItem2;
import theme.ThemeManager;

/**
 * The keyboard preview: the frame around the children its layouts hold (keyboardBackgroundIV,
 * keyboardView, stickerIV, keyPopupTV, moreOptionIV, stripeView). set(packageName) shows that
 * theme (the current one where none is found); while the preview runs, a key popup types "hello".
 */
public class KeyboardPreviewView extends FrameLayout {
    private static final String DEMO = "hello";
    private String packageName = "";
    private boolean running;
    private int demoIndex;
    /**
     * Cycles the demo word by index modulo its length: after h, e, l, l, o, the sixth run shows h
     * again, and the task reposts itself until stopPreview removes it.
     */
    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            TextView popup = findViewById(R.id.keyPopupTV);
            popup.setText(String.valueOf(DEMO.charAt(demoIndex++ % DEMO.length())));
            popup.setVisibility(VISIBLE);
            postDelayed(this, 600);
        }
    };

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void set(String packageName) {
        this.packageName = packageName;
        refresh();
    }

    public ThemeItem2 getTheme() {
        ThemeManager manager = ThemeManager.Holder.instance;
        ThemeItem2 theme = manager.findStandardTheme(packageName);
        if (theme == null) {
            theme = manager.findExternalTheme(packageName);
        }
        if (theme == null) {
            theme = manager.findCustomTheme(packageName);
        }
        return theme != null ? theme : manager.currentTheme;
    }

    /** Shows the theme again: its keyboard background, its keys' colours and its sticker. */
    public void refresh() {
        ThemeItem2 theme = getTheme();
        Drawable background = theme.getDrawable("keyboard_background");
        ((ImageView) findViewById(R.id.keyboardBackgroundIV)).setImageDrawable(background != null ? background
                : new ColorDrawable(theme.getColor("keyboardBackground", 0xFF000000)));
        ((KeyboardView) findViewById(R.id.keyboardView)).setTheme(theme);
        ImageView sticker = findViewById(R.id.stickerIV);
        Drawable stickerDrawable = theme.getDrawable("sticker");
        sticker.setImageDrawable(stickerDrawable);
        sticker.setVisibility(stickerDrawable != null ? VISIBLE : GONE);
    }

    public void resume() {
        refresh();
        startPreview();
    }

    public void pause() {
        stopPreview();
    }

    public void startPreview() {
        // The running flag stops a second start from posting a second copy of the task, which
        // would make the letters change twice as fast.
        if (!running) {
            running = true;
            post(typeNext);
        }
    }

    public void stopPreview() {
        running = false;
        // Removing the pending callback ends the loop, and hiding the popup clears the last letter
        // shown.
        removeCallbacks(typeNext);
        findViewById(R.id.keyPopupTV).setVisibility(View.INVISIBLE);
    }

    public boolean isRunning() {
        return running;
    }
}
