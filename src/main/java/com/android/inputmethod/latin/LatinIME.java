package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.view.View;

import com.ikeyboard.theme.galaxy.heart.panda.R;

import boardmanager.KeyboardBoards;

/** The app's own keyboard, an input method; its input view holds the boards of {@link KeyboardBoards}. */
public class LatinIME extends InputMethodService {
    /** The running keyboard, and its boards. */
    public static LatinIME instance;
    public KeyboardBoards keyboardBoards;

    @Override
    public void onCreate() {
        setTheme(R.style.AppTheme);
        super.onCreate();
        instance = this;
        keyboardBoards = new KeyboardBoards(this);
    }

    @Override
    public View onCreateInputView() {
        return keyboardBoards.createInputView();
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }
}
