package listener;

import android.app.Activity;
import android.view.View;

import wallpaper.detail.PreviewHolder;

/** Click listener by kind: 7 runs a wallpaper preview's action, 10 closes the About screen. */
public final class WallpaperOrAboutClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public WallpaperOrAboutClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 7:
                ((PreviewHolder) target).onAction.invoke();
                break;
            case 10:
                ((Activity) target).finish();
                break;
        }
    }
}
