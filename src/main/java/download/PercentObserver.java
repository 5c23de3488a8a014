package download;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/** Shows a percent value on a screen; one case per kind. */
public class PercentObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public PercentObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1: // the keyboard's opacity in the DIY screen's preview
                ((DiyThemeSaveActivity) target).getMPreviewHolder().root.setAlpha((Integer) value / 100f);
                break;
            case 6: // the theme detail screen's download percent
                ((ThemeDetailActivity) target).getBinding().tvDownloadPercent.setText((String) value);
                ((ThemeDetailActivity) target).getBinding().tvDownloadPercent.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
