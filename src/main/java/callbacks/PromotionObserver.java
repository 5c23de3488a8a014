package callbacks;

import androidx.lifecycle.Observer;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.TryoutKeyboardBinding;
import theme.ThemeItem2;

/** The app's observers of a screen's theme state, picked by case. */
public final class PromotionObserver implements Observer<Object> {
    private final Object target;
    private final int which;

    public PromotionObserver(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public void onChanged(Object value) {
        switch (which) {
            case 12: {
                // the tryout screen's background shows the theme's keyboard background
                TryoutKeyboardBinding binding = (TryoutKeyboardBinding) ((TryoutKeyboardActivity) target).getBinding();
                binding.bgIV.setImageDrawable(((ThemeItem2) value).getDrawable("keyboard_background"));
                break;
            }
            default:
                break;
        }
    }
}
