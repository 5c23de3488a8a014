package progress;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bumptech.glide.Glide;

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
            case 11: // the theme detail screen's preview picture
                Glide.with((ThemeDetailActivity) target).load((String) value).into(((ThemeDetailActivity) target).getBinding().promotionIV);
                break;
            default:
                break;
        }
    }
}
