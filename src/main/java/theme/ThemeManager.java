package theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.bralerix.plugin.manager.App;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import customtheme.CustomTheme;
import diy.DiyTheme;
import external.ExternalTheme;
import standard.StandardTheme;

/**
 * The keyboard's themes: this app's own (mine), the installed packs, the saved custom themes and
 * the current one. Current theme, custom themes and installed packs persist in the app's
 * SharedPreferences, so a restart keeps them.
 */
public final class ThemeManager {
    public static final String PREFS = "themes";

    public static final class Holder {
        public static final ThemeManager instance = new ThemeManager();
    }

    public ThemeCallback callback;
    public ThemeItem2 currentTheme;
    public final ArrayList<StandardTheme> myThemes = new ArrayList<>();
    public final ArrayList<ExternalTheme> installedThemes = new ArrayList<>();
    /** The saved custom themes. */
    public final ArrayList<CustomTheme> customizedThemes = new ArrayList<>();
    /** The DIY themes in the making. */
    public final ArrayList<DiyTheme> diyThemes = new ArrayList<>();
    public final ThemeCache themeCache = new ThemeCache();
    private final List<ThemeCallback.ThemeChangeListener> listeners = new ArrayList<>();

    /** Reads the themes back from the app's storage. */
    public final class ThemeCache {
        public void refresh() {
            Context context = App.getContext();
            SharedPreferences prefs = prefs();
            myThemes.clear();
            myThemes.add(new StandardTheme(context, context.getPackageName(), context.getString(R.string.app_name)));
            installedThemes.clear();
            customizedThemes.clear();
            try {
                JSONArray installed = new JSONArray(prefs.getString("installed", "[]"));
                for (int i = 0; i < installed.length(); i++) {
                    JSONObject json = installed.getJSONObject(i);
                    ExternalTheme theme = new ExternalTheme(json.getString("packageId"), json.optString("title"), json.optString("dir"));
                    theme.readJson(json);
                    installedThemes.add(theme);
                }
                JSONArray custom = new JSONArray(prefs.getString("custom", "[]"));
                for (int i = 0; i < custom.length(); i++) {
                    JSONObject json = custom.getJSONObject(i);
                    CustomTheme theme = new CustomTheme(json.getString("packageId"), json.optString("title"));
                    theme.readJson(json);
                    customizedThemes.add(theme);
                }
            } catch (JSONException e) {
                throw new IllegalStateException("unreadable theme storage", e);
            }
            String current = prefs.getString("current", null);
            currentTheme = myThemes.get(0);
            if (current != null) {
                ThemeItem2 found = findExternalTheme(current);
                if (found == null) {
                    found = findCustomTheme(current);
                }
                if (found != null) {
                    currentTheme = found;
                }
            }
        }
    }

    ThemeManager() {
        themeCache.refresh();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String toJson(List<? extends ThemeItem2> themes) {
        JSONArray array = new JSONArray();
        try {
            for (ThemeItem2 theme : themes) {
                array.put(theme.toJson());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    public ThemeItem2 getCurrentTheme(Context context) {
        return currentTheme;
    }

    public int getThemeColor(String colorName, int defaultColor) {
        return currentTheme.getColor(colorName, defaultColor);
    }

    public StandardTheme findStandardTheme(String packageName) {
        return find(myThemes, packageName);
    }

    public ExternalTheme findExternalTheme(String packageName) {
        return find(installedThemes, packageName);
    }

    public CustomTheme findCustomTheme(String packageName) {
        return find(customizedThemes, packageName);
    }

    public DiyTheme findDiyTheme(String packageName) {
        return find(diyThemes, packageName);
    }

    private static <T extends ThemeItem2> T find(List<T> themes, String packageName) {
        for (T theme : themes) {
            if (theme.packageId.equals(packageName)) {
                return theme;
            }
        }
        return null;
    }

    /** Whether a package of that name is installed on the device (this app's own counts; downloaded packs don't). */
    public boolean isThemeInstalled(String packageName) {
        try {
            App.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public List<CustomTheme> getCustomThemes() {
        return customizedThemes;
    }

    /** All saved custom themes, as a list of its own. */
    public ArrayList<CustomTheme> getAllThemes() {
        return new ArrayList<>(customizedThemes);
    }

    /** Makes the theme the current one, keeps that, and tells the listeners. */
    public void applyTheme(ThemeItem2 theme) {
        currentTheme = theme;
        prefs().edit().putString("current", theme.packageId).apply();
        notifyThemesChanged();
    }

    /** Saves the DIY theme as a custom theme (replacing one of the same id) and gives it back. */
    public CustomTheme saveCustomTheme(DiyTheme diyTheme) {
        CustomTheme theme = new CustomTheme(diyTheme.packageId, diyTheme.title);
        theme.colors.putAll(diyTheme.colors);
        theme.sound = diyTheme.sound;
        customizedThemes.remove(findCustomTheme(theme.packageId));
        customizedThemes.add(theme);
        prefs().edit().putString("custom", toJson(customizedThemes)).apply();
        return theme;
    }

    /** Keeps an installed theme pack (replacing one of the same package) and tells the listeners. */
    public void installExternalTheme(ExternalTheme theme) {
        installedThemes.remove(findExternalTheme(theme.packageName));
        installedThemes.add(theme);
        prefs().edit().putString("installed", toJson(installedThemes)).apply();
        notifyThemesChanged();
    }

    public void addThemeChangeListener(ThemeCallback.ThemeChangeListener listener) {
        listeners.add(listener);
    }

    public void notifyThemesChanged() {
        for (ThemeCallback.ThemeChangeListener listener : new ArrayList<>(listeners)) {
            listener.onThemeChanged();
        }
    }

    /** Reads the themes again and tells the listeners. */
    public void update(Object reason) {
        themeCache.refresh();
        notifyThemesChanged();
    }
}
