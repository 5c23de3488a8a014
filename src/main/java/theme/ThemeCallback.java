package theme;

/** Told when a theme pack has been downloaded. */
public interface ThemeCallback {
    void onDownloaded(Object theme);

    /** Told when the themes the keyboard holds, or the current one, change. */
    interface ThemeChangeListener {
        void onThemeChanged();
    }
}
