package com.bralerix.ui.themes.detail;

import androidx.activity.result.ActivityResult;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import permission.PermissionUtils;

/** Back from the setup screen: once the keyboard is set up, the detail screen opens its tryout. */
public final class ActivityResultCallback implements androidx.activity.result.ActivityResultCallback<ActivityResult> {
    private final ThemeDetailActivity activity;

    public ActivityResultCallback(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (!PermissionUtils.needsSetup(activity)) {
            activity.showPreview();
        }
    }
}
