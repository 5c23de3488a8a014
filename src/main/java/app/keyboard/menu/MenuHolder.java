package app.keyboard.menu;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/** Base of the keyboard-menu holders: holds the menu's root view, opens the app's screens. */
public class MenuHolder {
    public final View rootView;

    public MenuHolder(View rootView) {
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
