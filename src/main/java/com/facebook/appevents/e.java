package com.facebook.appevents;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/** Base of the keyboard-menu holders: holds the menu's root view, opens the app's screens. */
public class e {
    public final View rootView;

    public e(View rootView) {
        this.rootView = rootView;
    }

    public void openApp() {
        Context context = rootView.getContext();
        startActivity(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    public void startActivity(Intent intent) {
        if (intent != null) {
            rootView.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
