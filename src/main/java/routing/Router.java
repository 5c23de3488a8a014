package routing;

import android.app.Activity;

/** Navigation between the app's screens. */
public final class Router {
    private Router() {
    }

    /** Goes back from the screen as the back key does. */
    public static void back(Activity activity) {
        activity.onBackPressed();
    }
}
