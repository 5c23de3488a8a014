package observers;

import androidx.lifecycle.Observer;

import app.home.ThemeHomeFragment;
import databinding.FragmentThemeHomeBinding;

/** The app's observer of a screen's value: what a change does is chosen by kind. */
public final class SwitchObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public SwitchObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 5:
                // A home page's error state: the error and its retry show while true.
                ((FragmentThemeHomeBinding) ((ThemeHomeFragment) target).binding).statusPage.setError((Boolean) value);
                break;
            default:
                break;
        }
    }
}
