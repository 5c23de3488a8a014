package app.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import permission.PermissionUtils;

/** When the setup screen comes back with the keyboard set up, the tryout opens. */
public final class SetupResultCallback implements ActivityResultCallback<ActivityResult> {
    private final HomeFragment fragment;

    public SetupResultCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (!PermissionUtils.needsSetup(fragment.requireContext())) {
            fragment.openTryoutKeyboard();
        }
    }
}
