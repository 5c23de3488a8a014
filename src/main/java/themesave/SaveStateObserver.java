/*
 * Reacts to a LiveData value only when it is Boolean.TRUE, so null and false do nothing. It then
 * works through the DIY save activity's binding. Kind 0 relabels the apply button as applied and
 * disables it. Kind 1 relabels the unlock button as saved. Any other kind changes nothing.
 */
package themesave;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import databinding.DiyThemeSaveBinding;

/** Shows on the DIY screen that its theme is applied (kind 0) or saved (kind 1). */
public class SaveStateObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public SaveStateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (!Boolean.TRUE.equals(value)) {
            return;
        }
        // target must be a DiyThemeSaveActivity; the cast runs only after the value check has
        // passed.
        DiyThemeSaveBinding binding = ((DiyThemeSaveActivity) target).requireBinding();
        switch (kind) {
            case 0:
                binding.tvDiyThemeSaveApply.setText(R.string.diy_applied);
                binding.tvDiyThemeSaveApply.setEnabled(false);
                break;
            case 1:
                binding.tvAdUnlock.setText(R.string.diy_saved);
                break;
            default:
                break;
        }
    }
}
