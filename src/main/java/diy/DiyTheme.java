package diy;

import java.io.Serializable;

import theme.ThemeItem2;

/** The theme being made on the DIY screen; saving it makes a custom theme. */
public class DiyTheme extends ThemeItem2 {
    public String sound;
    public ButtonEffectItem buttonEffect;
    public boolean isSaved;

    /** The key press effect the theme carries: type 0 is none. */
    public static class ButtonEffectItem implements Serializable {
        public int type;
        public int id;
    }

    public DiyTheme(String packageId, String title) {
        super(packageId, title);
    }

    /** A DIY theme that starts from the colours of the given theme. */
    public DiyTheme(ThemeItem2 base) {
        this("diy_" + System.currentTimeMillis(), base.title);
        colors.putAll(base.colors);
    }
}
