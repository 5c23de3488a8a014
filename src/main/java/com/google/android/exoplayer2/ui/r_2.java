package com.google.android.exoplayer2.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** The app's click listener by kind (not the player library's); 12: the preview's apply button hands true to its action. */
public final class r_2 implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public r_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 12:
                ((Function1<Boolean, ?>) target).invoke(Boolean.TRUE);
                break;
            default:
                break;
        }
    }
}
