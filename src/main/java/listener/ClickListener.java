package listener;

import android.app.Activity;
import android.view.View;

/** The app's small click listener: what a click does depends on the case its place passes. */
public final class ClickListener implements View.OnClickListener {
    private final Object target;
    private final int type;

    public ClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 6: // a screen's close button
                ((Activity) target).finish();
                break;
            default:
                break;
        }
    }
}
