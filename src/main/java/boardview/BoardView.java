/*
 * Input-board layout that finds its keyboard_view after inflation and narrows it to
 * kb_one_hand_width when one-hand mode is on in settings; exitOneHandMode restores full width.
 */
package boardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bralerix.plugin.keyboard.KeyboardView;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import settings.KeyboardSettings;

/** The keyboard's input board: the menu key above the keys; one-hand mode narrows the keys to one side. */
public class BoardView extends LinearLayout {
    public KeyboardView keyboardView;

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        keyboardView = findViewById(R.id.keyboard_view);
        // Checked only once, at inflation; a later settings change needs enterOneHandMode or
        // exitOneHandMode called directly.
        if (KeyboardSettings.isOneHandMode()) {
            enterOneHandMode();
        }
    }

    public void enterOneHandMode() {
        // The existing params are changed in place, so requestLayout is needed for the new width
        // to take effect.
        keyboardView.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.kb_one_hand_width);
        keyboardView.requestLayout();
    }

    public void exitOneHandMode() {
        keyboardView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        keyboardView.requestLayout();
    }
}
