package listener;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bralerix.ui.settings.AppSettingsActivity;

import kotlin.jvm.functions.Function1;

/**
 * Click listener by kind: 8 opens the settings menu from the home
 * screen; 11 closes the settings menu; 12: the keyboard preview's apply button hands true to its
 * action.
 */
public final class SettingsOrApplyClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public SettingsOrApplyClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 8:
                AppSettingsActivity.LAUNCHER.start(((Fragment) target).requireContext());
                break;
            case 11:
                ((Activity) target).finish();
                break;
            case 12:
                ((Function1<Boolean, ?>) target).invoke(Boolean.TRUE);
                break;
        }
    }
}
