package themesave;

/** What the DIY screens share about the theme being saved. */
public final class ThemeSaveConfig {
    /** Where the DIY theme's picture came from; null when not recorded. */
    public static String source;

    private ThemeSaveConfig() {
    }
}
