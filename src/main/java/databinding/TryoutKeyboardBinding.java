/*
 * Holds the tryout screen's views as handed to the constructor: a keyboard preview with its
 * stripe, a text field to type into, the activate and preview frames, a list, the toolbar, the
 * background image and the ad frame. No lookup or check is done, so callers pass twelve views
 * after the root in parameter order.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.ui.tryout.TryToolBarLayout;

/** The views of the tryout screen (layout tryout_keyboard_activity). */
public final class TryoutKeyboardBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so outside code reaches it only through getRoot.
     */
    private final ConstraintLayout root;
    public final KeyboardPreviewView keyboardContainer;
    public final FrameLayout adContainer;
    public final AppCompatImageView bgIV;
    public final AppCompatEditText etKeyboardTry;
    public final FrameLayout flActivate;
    public final FrameLayout flPreview;
    /**
     * Typed as a plain View, so callers must cast it if they need more.
     */
    public final View inputView;
    public final RecyclerView recyclerList;
    /**
     * A second ConstraintLayout kept apart from root; the constructor stores whatever is passed
     * for each, so the two may differ.
     */
    public final ConstraintLayout rootLayout;
    public final FrameLayout stripeView;
    public final TryToolBarLayout toolBar;
    public final AppCompatTextView tvActivate;

    public TryoutKeyboardBinding(ConstraintLayout root, KeyboardPreviewView keyboardContainer, FrameLayout adContainer,
            AppCompatImageView bgIV, AppCompatEditText etKeyboardTry, FrameLayout flActivate, FrameLayout flPreview,
            View inputView, RecyclerView recyclerList, ConstraintLayout rootLayout, FrameLayout stripeView,
            TryToolBarLayout toolBar, AppCompatTextView tvActivate) {
        this.root = root;
        this.keyboardContainer = keyboardContainer;
        this.adContainer = adContainer;
        this.bgIV = bgIV;
        this.etKeyboardTry = etKeyboardTry;
        this.flActivate = flActivate;
        this.flPreview = flPreview;
        this.inputView = inputView;
        this.recyclerList = recyclerList;
        this.rootLayout = rootLayout;
        this.stripeView = stripeView;
        this.toolBar = toolBar;
        this.tvActivate = tvActivate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
