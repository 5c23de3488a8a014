package android.support.v4.media;

import state.DeviceState;

/** Tells whether the keyboard floats. */
public final class b {
    public static boolean g() {
        return DeviceState.isFloating();
    }
}
