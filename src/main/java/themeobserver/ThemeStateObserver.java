package themeobserver;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import theme.ThemeItem2;

/** Shows the theme a screen holds; one case per kind. */
public class ThemeStateObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public ThemeStateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1: // the DIY screen's preview shows the theme
                ((DiyThemeSaveActivity) target).getMPreviewHolder().show((ThemeItem2) value);
                break;
            case 4: // the theme detail screen's key names no theme
                if (Boolean.TRUE.equals(value)) {
                    ((ThemeDetailActivity) target).getBinding().nameTV.setText(R.string.theme_not_found);
                }
                break;
            default:
                break;
        }
    }
}
