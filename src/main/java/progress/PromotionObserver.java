package progress;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;

/** Shows or hides a screen's promotion; one case per kind. */
public class PromotionObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public PromotionObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 3: // the DIY screen's ad banner
                ((DiyThemeSaveActivity) target).requireBinding().adContainer.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }
}
