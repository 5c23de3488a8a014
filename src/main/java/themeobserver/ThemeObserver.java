package themeobserver;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bralerix.themecreator.DiyThemeSaveActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bumptech.glide.Glide;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import creator.ThemeSaveStep;
import databinding.DiyThemeSaveBinding;

/** Shows a screen's views for its theme's state; one case per kind. */
public class ThemeObserver implements Observer<Object> {
    private final Object target;
    private final int kind;

    public ThemeObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1: // the DIY screen's save step: the unlock button in PURCHASE, the apply button after it
                DiyThemeSaveBinding binding = ((DiyThemeSaveActivity) target).requireBinding();
                boolean purchase = value == ThemeSaveStep.PURCHASE;
                binding.bgAdView.setVisibility(purchase ? View.VISIBLE : View.GONE);
                binding.tvAdUnlock.setVisibility(purchase ? View.VISIBLE : View.GONE);
                binding.tvDiyThemeSaveApply.setVisibility(purchase ? View.GONE : View.VISIBLE);
                if (!purchase) {
                    binding.loadingIV.setVisibility(View.GONE);
                }
                break;
            case 4: { // the theme detail screen's theme: name, description and icon
                ThemeDetailActivity activity = (ThemeDetailActivity) target;
                Theme theme = (Theme) value;
                activity.getBinding().nameTV.setText(theme.name);
                activity.getBinding().descTV.setText(theme.description);
                Glide.with(activity).load(theme.icon).into(activity.getBinding().iconIV);
                break;
            }
            default:
                break;
        }
    }
}
