package app.keyboard.menu;

import com.android.inputmethod.latin.LatinIME;

import java.util.List;

import adapter.ThemeAdapter;

/** The mine row of the keyboard's theme menu. */
public final class MyThemeAdapter extends ThemeAdapter {
    public MyThemeAdapter(ThemeMenuHolder menu, List<?> items, LatinIME ime) {
        super(menu, items, ime);
    }
}
