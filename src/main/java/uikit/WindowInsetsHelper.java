/*
 * Installs an insets listener on a BaseActivity's root layout that sets the layout's padding to
 * the sizes of the system bars.
 */
package uikit;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bralerix.ui.BaseActivity;

/** Pads a screen's root layout by the system bars. */
public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    public static void apply(BaseActivity activity) {
        View root = activity.getRootLayout();
        if (root == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Replaces any padding the layout had. Example: bars of 24 at the top and 48 at the
            // bottom give padding 0, 24, 0, 48.
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
    }
}
