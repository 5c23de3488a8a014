package settingsmenu;

/** One row of the settings menu: its type (what a tap opens), its title string and its icon. */
public final class SettingsItem {
    public final int type;
    public final int title;
    public final int icon;

    public SettingsItem(int type, int title, int icon) {
        this.type = type;
        this.title = title;
        this.icon = icon;
    }
}
