/*
 * Reads and writes keyboard preferences in one private SharedPreferences file, opened afresh on
 * each call, so static and instance methods see the same values. Setters use apply(), which
 * updates memory at once and writes to disk in the background.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.plugin.manager.App;

import java.util.Locale;

/**
 * The keyboard's settings, kept in the app's SharedPreferences: sound volume and on/off, split,
 * one-hand, wide layout and the keyboard language.
 */
public final class KeyboardSettings {
    public static final String PREFS = "keyboard_settings";

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Unset one-hand, wide, split and sound flags all read as false.
     */
    public static boolean isOneHandMode() {
        return prefs().getBoolean("one_hand", false);
    }

    public static void setOneHandMode(Boolean oneHand) {
        prefs().edit().putBoolean("one_hand", oneHand).apply();
    }

    public static boolean isWideLayout() {
        return prefs().getBoolean("wide_layout", false);
    }

    public boolean isSplitMode() {
        return prefs().getBoolean("split", false);
    }

    public void setSplitMode(boolean split) {
        prefs().edit().putBoolean("split", split).apply();
    }

    /**
     * 0.5 when never stored; nothing here writes this key.
     */
    public float getSoundVolume() {
        return prefs().getFloat("sound_volume", 0.5f);
    }

    public boolean isSoundEnabled() {
        return prefs().getBoolean("sound_enabled", false);
    }

    public void setSoundEnabled(boolean enabled) {
        prefs().edit().putBoolean("sound_enabled", enabled).apply();
    }

    /** The keyboard language, the system's language until one is chosen. */
    public String getLanguage() {
        // The default is evaluated on every read, so until a language is saved the result follows
        // the current system locale.
        return prefs().getString("language", Locale.getDefault().getLanguage());
    }

    public void setLanguage(String language) {
        prefs().edit().putString("language", language).apply();
    }
}
