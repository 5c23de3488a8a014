package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.view.View;

import com.ikeyboard.theme.galaxy.heart.panda.R;

import boardmanager.KeyboardBoards;

/** The app's own keyboard, an input method; its input view holds the boards of {@link KeyboardBoards}. */
public class LatinIME extends InputMethodService {
    /** The running keyboard, and its boards. */
    public static LatinIME j;
    public KeyboardBoards c;

    @Override
    public void onCreate() {
        setTheme(R.style.AppTheme);
        super.onCreate();
        j = this;
        c = new KeyboardBoards(this);
    }

    @Override
    public View onCreateInputView() {
        return c.createInputView();
    }

    @Override
    public void onDestroy() {
        j = null;
        super.onDestroy();
    }
}
