/*
 * Represents an installed theme pack whose pictures are PNG files in the pack's folder, each named
 * after its drawable. Drawable lookups read those files from disk, the icon falls back to the base
 * theme's icon, and the JSON form adds the folder.
 */
package external;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import theme.ThemeItem2;

/** An installed theme pack: its pictures are the PNG files in the pack's folder. */
public class ExternalTheme extends ThemeItem2 {
    public final String packageName;
    public final String dir;

    public ExternalTheme(String packageName, String title, String dir) {
        super(packageName, title);
        this.packageName = packageName;
        this.dir = dir;
    }

    public Drawable loadDrawable(String drawableName) {
        File file = new File(dir, drawableName + ".png");
        // Null when the file is missing or cannot be decoded; for example, an absent dir/icon.png
        // gives null, and getIconDrawable then uses the base icon.
        Bitmap bitmap = file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
        return bitmap != null ? new BitmapDrawable(null, bitmap) : null;
    }

    @Override
    public Drawable getDrawable(String drawableName) {
        return loadDrawable(drawableName);
    }

    @Override
    public Drawable getIconDrawable() {
        Drawable icon = loadDrawable("icon");
        return icon != null ? icon : super.getIconDrawable();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return super.toJson().put("dir", dir);
    }
}
