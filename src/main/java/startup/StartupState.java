package startup;

/** How far the app's start has gone. */
public final class StartupState {
    public static int stage;

    private StartupState() {
    }
}
