package core;

import com.bralerix.ui.settings.AboutActivity;

/** A delayed task by kind: 8 sets the About screen's tap count back to zero. */
public final class ResetTapCountTask implements Runnable {
    private final Object target;
    private final int kind;

    public ResetTapCountTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((AboutActivity) target).tapCount = AboutActivity.INITIAL_TAP_COUNT;
                break;
        }
    }
}
