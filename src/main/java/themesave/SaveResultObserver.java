/*
 * Shows a success toast on the DIY save screen when the observed value is Boolean.TRUE.
 */
package themesave;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.ikeyboard.theme.galaxy.heart.panda.R;

/** Tells on the DIY screen that the apply (kind 0) or the save (kind 1) succeeded. */
public class SaveResultObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public SaveResultObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // False, null or any non-Boolean value shows nothing.
        if (!Boolean.TRUE.equals(value)) {
            return;
        }
        DiyThemeSaveActivity activity = (DiyThemeSaveActivity) target;
        switch (kind) {
            case 0:
                activity.showToast(R.string.diy_apply_done);
                break;
            case 1:
                activity.showToast(R.string.diy_save_done);
                break;
            // Kinds other than 0 and 1 show nothing, even on TRUE.
            default:
                break;
        }
    }
}
