package com.bralerix.ui.themes.detail;

import android.os.Bundle;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/** A download request from one of the detail screen's fragments runs the screen's primary action. */
public final class FragmentResultListener implements androidx.fragment.app.FragmentResultListener {
    private final ThemeDetailActivity activity;

    public FragmentResultListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        ThemeDetailActivity.onPrimaryAction(activity);
    }
}
