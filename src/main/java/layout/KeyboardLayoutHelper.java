package layout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches a screen's root view (from its global layouts) and tells its listeners when the soft
 * keyboard shows or hides. It registers itself on the root view's tree observer.
 */
public final class KeyboardLayoutHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    /** Told when the soft keyboard shows or hides. */
    public interface KeyboardLayoutListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    public final View rootView;
    public final List<KeyboardLayoutListener> listeners = new ArrayList<>();
    private final int navigationBarHeight;
    private boolean shown;

    public KeyboardLayoutHelper(View rootView, int navigationBarHeight) {
        this.rootView = rootView;
        this.navigationBarHeight = navigationBarHeight;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        int height = rootView.getRootView().getHeight();
        boolean nowShown = height - frame.bottom - navigationBarHeight > height / 4;
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        for (KeyboardLayoutListener listener : new ArrayList<>(listeners)) {
            if (shown) {
                listener.onKeyboardShown();
            } else {
                listener.onKeyboardHidden();
            }
        }
    }
}
