/*
 * On a click with kind 7 it runs a wallpaper preview holder's action; any other kind does nothing.
 */
package listener;

import android.view.View;

import wallpaper.detail.PreviewHolder;

/** Click listener by kind: 7 runs a wallpaper preview's action. */
public final class WallpaperActionClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public WallpaperActionClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // target must be the PreviewHolder, whose onAction takes no argument.
            case 7:
                ((PreviewHolder) target).onAction.invoke();
                break;
        }
    }
}
