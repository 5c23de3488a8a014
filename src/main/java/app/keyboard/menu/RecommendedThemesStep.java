/*
 * A WorkMan step whose kind selects the work. FETCH, with kind 0, downloads lists/recommend.json
 * from ThemeStore and turns each entry of its themes array into a KeyboardThemeItem. Fetch or JSON
 * errors propagate out of run to the caller.
 */
package app.keyboard.menu;

import com.bralerix.menu.model.KeyboardThemeItem;
import com.kika.modulesystem.workman.WorkMan;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import store.ThemeStore;

/** Background steps of the keyboard menus; {@link #FETCH} fetches the store's recommended themes. */
public final class RecommendedThemesStep implements WorkMan.Step {
    public static final RecommendedThemesStep FETCH = new RecommendedThemesStep(null, 0);
    private final int kind;

    public RecommendedThemesStep(Object target, int kind) {
        this.kind = kind;
    }

    @Override
    public Object run(Object input) throws Exception {
        ArrayList<KeyboardThemeItem> items = new ArrayList<>();
        switch (kind) {
            case 0:
                JSONArray themes = new JSONObject(ThemeStore.fetch("lists/recommend.json")).getJSONArray("themes");
                for (int i = 0; i < themes.length(); i++) {
                    items.add(new KeyboardThemeItem(themes.getJSONObject(i)));
                }
                break;
        }
        // The list is returned for every kind, so an unknown kind yields an empty list rather than
        // null.
        return items;
    }
}
