package observers;

import androidx.lifecycle.Observer;

import app.home.ThemeHomeFragment;
import databinding.FragmentThemeHomeBinding;

/** The app's observer of a value by kind; 5: a home page's error shows with its retry. */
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
                ((FragmentThemeHomeBinding) ((ThemeHomeFragment) target).binding).statusPage.setError((Boolean) value);
                break;
            default:
                break;
        }
    }
}
