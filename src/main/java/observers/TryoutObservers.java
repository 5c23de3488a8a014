package observers;

import androidx.lifecycle.Observer;

/** Observers of the tryout screen that need no screen to answer. */
public final class TryoutObservers {
    /** Keeps the load state observed while the screen lives; the screen answers through its other states. */
    public static final Observer<Object> THEME_OBSERVER = value -> {
    };

    private TryoutObservers() {
    }
}
