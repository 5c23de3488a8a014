/*
 * Toggles a screen's loading view from an observed value; the kind fixed at construction picks
 * which screen the target is cast to and which of its views changes.
 */
package progress;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

/** Shows a screen's loading state; one case per kind. */
public class LoadingObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public LoadingObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            // Only Boolean.TRUE shows the indicator; false, null or anything else hides it as
            // GONE.
            case 2: // the DIY screen's loading indicator
                ((DiyThemeSaveActivity) target).requireBinding().loadingIV.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            // Any other kind ignores every value.
            default:
                break;
        }
    }
}
