package app.home;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.data.model.ThemeItem;

/** Themes take one of the grid's two columns; every other entry spans both. */
final class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final ThemeHomeFragment fragment;

    ThemeSpanSizeLookup(ThemeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.themeAdapter.items.get(position) instanceof ThemeItem ? 1 : 2;
    }
}
