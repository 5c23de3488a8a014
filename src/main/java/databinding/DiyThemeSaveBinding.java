/*
 * Binds the DIY save screen's views by id: bind wraps the private constructor, which looks up each
 * view under the given root once and keeps the references. A field is null when the layout has no
 * view with its id. The included preview is wrapped as a ViewBinding whose root is that view.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.galaxy.heart.panda.R;

/** The views of activity_diy_theme_save. */
public final class DiyThemeSaveBinding implements ViewBinding {
    private final View root;
    public final TextView ivDiyThemeSaveClose;
    public final View bgAdView;
    public final TextView tvAdUnlock;
    public final ImageView loadingIV;
    public final TextView tvDiyThemeSaveApply;
    public final View themePreviewLayout;
    /** The included keyboard preview layout. */
    public final ViewBinding themePreview;
    public final View fabKeyboardPreviewSwitch;
    public final ViewGroup adContainer;

    private DiyThemeSaveBinding(View root) {
        this.root = root;
        ivDiyThemeSaveClose = root.findViewById(R.id.iv_diy_theme_save_close);
        bgAdView = root.findViewById(R.id.bgAdView);
        tvAdUnlock = root.findViewById(R.id.tvAdUnlock);
        loadingIV = root.findViewById(R.id.loadingIV);
        tvDiyThemeSaveApply = root.findViewById(R.id.tv_diy_theme_save_apply);
        themePreviewLayout = root.findViewById(R.id.theme_preview_layout);
        View preview = root.findViewById(R.id.theme_preview);
        // ViewBinding declares only getRoot, so this lambda is a binding whose root is the preview
        // view found above, or null if it was absent.
        themePreview = () -> preview;
        fabKeyboardPreviewSwitch = root.findViewById(R.id.fab_keyboard_preview_switch);
        adContainer = root.findViewById(R.id.ad_container);
    }

    public static DiyThemeSaveBinding bind(View root) {
        return new DiyThemeSaveBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
