/*
 * Holds a list item with a keyboard preview, its apply control and a stripe frame inside a
 * ConstraintLayout, all handed to the constructor with no lookup; getRoot returns that
 * ConstraintLayout.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

/** Views of R.layout.preview_keyboard_item: the keyboard preview and its apply button. */
public final class PreviewKeyboardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final KeyboardPreviewView keyboardContainer;
    public final RippleTextView applyV;
    /**
     * A plain frame, like the one FragmentKeyboardHomeBinding also carries beside its preview and
     * apply views; here it is only stored.
     */
    public final FrameLayout stripeView;

    public PreviewKeyboardBinding(ConstraintLayout rootView, KeyboardPreviewView keyboardContainer, RippleTextView applyV, FrameLayout stripeView) {
        this.rootView = rootView;
        this.keyboardContainer = keyboardContainer;
        this.applyV = applyV;
        this.stripeView = stripeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
