package state;

/** Whether the keyboard floats (set by controller.MenuController). */
public final class DeviceState {
    public static boolean floating;

    public static boolean isFloating() {
        return floating;
    }
}
