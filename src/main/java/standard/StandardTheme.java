/*
 * Builds a theme from the app's own resources: the constructor copies up to four colours into the
 * inherited colour map, and getDrawable resolves pictures by name on demand.
 */
package standard;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import theme.ThemeItem2;

/** A theme built into the app: its pictures and colours are the app's resources of those names. */
public class StandardTheme extends ThemeItem2 {
    public final String packageName;
    private final transient Context context;

    public StandardTheme(Context context, String packageName, String title) {
        super(packageName, title);
        this.packageName = packageName;
        this.context = context;
        // Lookups use the context's package, not the packageName argument.
        for (String colorName : new String[]{"keyboardBackground", "keyBackground", "keyTextColor", "colorSuggested"}) {
            int id = context.getResources().getIdentifier(colorName, "color", context.getPackageName());
            // An id of 0 means no such colour resource; the colour is skipped, so getColor returns
            // the caller's default for it.
            if (id != 0) {
                colors.put(colorName, ContextCompat.getColor(context, id));
            }
        }
    }

    @Override
    public Drawable getDrawable(String drawableName) {
        int id = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        // A missing drawable name gives null, as the base class does.
        return id != 0 ? ContextCompat.getDrawable(context, id) : null;
    }
}
