package com.google.android.exoplayer2.ui;

import android.view.View;

import wallpaper.detail.PreviewHolder;

/** The app's click listener on a target, by kind: 7 runs a wallpaper preview's action. */
public final class l_2 implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7:
                ((PreviewHolder) target).onAction.invoke();
                break;
            default:
                break;
        }
    }
}
