package progress;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

/** Shows a screen's work in progress; one case per kind. */
public class ProgressObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public ProgressObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 2: // the DIY screen's apply button waits while a save or apply runs
                ((DiyThemeSaveActivity) target).requireBinding().tvDiyThemeSaveApply.setEnabled(!Boolean.TRUE.equals(value));
                break;
            default:
                break;
        }
    }
}
