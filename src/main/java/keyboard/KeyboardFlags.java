package keyboard;

/** The keyboard's current state flags (none set while the keyboard is not shown). */
public final class KeyboardFlags {
    public static int current;

    private KeyboardFlags() {
    }
}
