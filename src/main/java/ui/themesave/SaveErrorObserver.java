/*
 * Shows a short network-error toast whenever the observed save-error flag turns true; a false
 * value does nothing. A single shared instance serves every observer registration.
 */
package ui.themesave;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.bralerix.themecreator.DiyThemeSaveActivity;

import com.bralerix.plugin.manager.App;

import kotlin.jvm.internal.Intrinsics;

public final class SaveErrorObserver implements Observer {
    public static final SaveErrorObserver INSTANCE = new SaveErrorObserver();

    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        int requestCode = DiyThemeSaveActivity.REQUEST_CODE_UNUSED;
        // A null value throws here, before any toast is shown.
        Intrinsics.checkNotNullExpressionValue(bool, "dataError");
        if (bool.booleanValue()) {
            // Uses the application context, so the toast does not depend on the activity still
            // being alive.
            Toast.makeText(App.getInstance().getContext(), R.string.connection_error_network, 0).show();
        }
    }
}
