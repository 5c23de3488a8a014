package com.google.android.exoplayer2.ui;

import android.app.Activity;
import android.view.View;

/** Click listener by kind: 11 closes the settings menu. */
public final class r_2 implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public r_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 11:
                ((Activity) target).finish();
                break;
        }
    }
}
