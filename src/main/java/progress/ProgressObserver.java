package progress;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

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
            case 4: // the theme detail screen's loading bar, while its theme loads
                ((ThemeDetailActivity) target).getBinding().loadingBar.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }
}
