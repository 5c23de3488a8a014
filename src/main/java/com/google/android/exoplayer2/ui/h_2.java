package com.google.android.exoplayer2.ui;

import com.google.android.material.appbar.AppBarLayout;

import app.home.AppBarOffsetListener;
import app.home.HomeFragment;

/** The app's offset listeners: case 2, the home screen's app bar (as AppBarOffsetListener). */
public final class h_2 implements AppBarLayout.OnOffsetChangedListener {
    private final int kind;
    private final AppBarOffsetListener homeAppBar;

    public h_2(Object target, int kind) {
        this.kind = kind;
        this.homeAppBar = kind == 2 ? new AppBarOffsetListener((HomeFragment) target) : null;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        switch (kind) {
            case 2:
                homeAppBar.onOffsetChanged(appBarLayout, verticalOffset);
                break;
        }
    }
}
