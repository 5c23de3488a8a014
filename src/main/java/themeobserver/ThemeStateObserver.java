package themeobserver;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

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
            default:
                break;
        }
    }
}
