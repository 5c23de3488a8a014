package theme;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A theme of the keyboard: its package id, title and colours by name (keyboardBackground,
 * keyBackground, keyTextColor, colorSuggested).
 */
public abstract class ThemeItem2 implements Serializable {
    public String packageId;
    public String title;
    public String name;
    public String subCategory;
    public final HashMap<String, Integer> colors = new HashMap<>();

    protected ThemeItem2(String packageId, String title) {
        this.packageId = packageId;
        this.title = title;
        this.name = title;
    }

    public int getColor(String colorName, int defaultColor) {
        Integer color = colors.get(colorName);
        return color != null ? color : defaultColor;
    }

    /** The theme's own picture of that name; null where it has none. */
    public Drawable getDrawable(String drawableName) {
        return null;
    }

    /** The theme's icon: its keyboard background colour where it has no picture. */
    public Drawable getIconDrawable() {
        return new ColorDrawable(getColor("keyboardBackground", 0xFF000000));
    }

    public JSONObject toJson() throws JSONException {
        JSONObject colorsJson = new JSONObject();
        for (String key : colors.keySet()) {
            colorsJson.put(key, colors.get(key));
        }
        return new JSONObject().put("packageId", packageId).put("title", title).put("name", name)
                .put("subCategory", subCategory).put("colors", colorsJson);
    }

    public void readJson(JSONObject json) {
        name = json.optString("name", title);
        subCategory = json.optString("subCategory", null);
        JSONObject colorsJson = json.optJSONObject("colors");
        if (colorsJson != null) {
            for (Iterator<String> keys = colorsJson.keys(); keys.hasNext(); ) {
                String key = keys.next();
                colors.put(key, colorsJson.optInt(key));
            }
        }
    }
}
