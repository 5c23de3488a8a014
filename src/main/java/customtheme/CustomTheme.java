/*
 * Adds a sound to the base theme's JSON form: toJson writes it after the parent's fields, and
 * readJson reads it back after them.
 */
package customtheme;

import org.json.JSONException;
import org.json.JSONObject;

import theme.ThemeItem2;

/** A saved DIY theme. */
public class CustomTheme extends ThemeItem2 {
    public String sound;

    public CustomTheme(String packageId, String title) {
        super(packageId, title);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return super.toJson().put("sound", sound);
    }

    @Override
    public void readJson(JSONObject json) {
        super.readJson(json);
        // Null fallback: a JSON without sound leaves the field null, not an empty string.
        sound = json.optString("sound", null);
    }
}
