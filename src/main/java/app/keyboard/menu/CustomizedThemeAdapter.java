package app.keyboard.menu;

import com.android.inputmethod.latin.LatinIME;

import java.util.List;

import adapter.ThemeAdapter;

/** The customized row of the keyboard's theme menu. */
public final class CustomizedThemeAdapter extends ThemeAdapter {
    public CustomizedThemeAdapter(ThemeMenuHolder menu, List<?> items, LatinIME ime) {
        super(menu, items, ime);
    }
}
