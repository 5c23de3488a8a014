package app.keyboard.menu;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.menu.model.KeyboardThemeItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import adapter.ThemeAdapter;
import store.ThemeStore;
import theme.cover.ThemeCoverHolder;

/** The online row of the keyboard's theme menu: store themes, shown by their thumbs; a card opens the app. */
public final class OnlineThemeAdapter extends ThemeAdapter {
    public OnlineThemeAdapter(ThemeMenuHolder menu, List<?> items, LatinIME ime) {
        super(menu, items, ime);
    }

    @Override
    protected void bindCover(ThemeCoverHolder holder, KeyboardThemeItem theme) {
        Glide.with(ime).load(ThemeStore.url(theme.thumb)).transform(new RoundedCorners(holder.cornerRadius)).into(holder.coverImage);
    }

    @Override
    protected void onThemeClick(KeyboardThemeItem theme) {
        ThemeMenuHolder.reportClick(menu, "theme_recom");
        menu.openApp();
    }
}
