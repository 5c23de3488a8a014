package callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.TryoutKeyboardBinding;

/** The app's observers of screen events, picked by case. */
public final class ObserverCallback implements Observer<Object> {
    private final Object target;
    private final int which;

    public ObserverCallback(Object target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public void onChanged(Object value) {
        switch (which) {
            case 8: {
                // the tryout's setup state: the activate button shows while setup is needed
                TryoutKeyboardBinding binding = (TryoutKeyboardBinding) ((TryoutKeyboardActivity) target).getBinding();
                binding.flActivate.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            }
            default:
                break;
        }
    }
}
