/*
 * Binds one row of the keyboard theme menu from a mixed list: entries that are ActionItem become
 * icon-and-label cards wired to their own listener, and every other entry is cast to
 * KeyboardThemeItem and shown as a cover. The layout resource id is also the view type, so
 * onCreateViewHolder inflates whatever getItemViewType returned with no mapping. Subclasses change
 * only bindCover and onThemeClick, while the base applies the theme through ThemeManager and then
 * reloads the running keyboard's input view.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.KeyboardThemeItem;
import com.ikeyboard.theme.galaxy.heart.panda.R;

import java.util.List;

import app.keyboard.menu.ThemeMenuHolder;
import boardmanager.KeyboardBoards;
import theme.ThemeManager;
import theme.cover.ThemeCoverHolder;

/** A row of the keyboard's theme menu: action cards (icon and word) and theme cards; a theme card applies its theme. */
public abstract class ThemeAdapter extends RecyclerView.Adapter<ThemeCoverHolder> {
    protected final ThemeMenuHolder menu;
    /**
     * The adapter only reads this list, and any element that is not an ActionItem must be a
     * KeyboardThemeItem, or binding throws ClassCastException.
     */
    protected final List<?> items;
    protected final LatinIME ime;

    protected ThemeAdapter(ThemeMenuHolder menu, List<?> items, LatinIME ime) {
        this.menu = menu;
        this.items = items;
        this.ime = ime;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof ActionItem ? R.layout.menu_action_item : R.layout.theme_cover_item;
    }

    @Override
    public ThemeCoverHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeCoverHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ThemeCoverHolder holder, int position) {
        if (items.get(position) instanceof ActionItem) {
            ActionItem action = (ActionItem) items.get(position);
            holder.themeContainer.setBackgroundResource(action.background);
            // The action layout's container is cast to TextView, so menu_action_item must use a
            // TextView as that container.
            TextView card = (TextView) holder.themeContainer;
            card.setCompoundDrawablesWithIntrinsicBounds(0, action.icon, 0, 0);
            // The label is picked by icon: the customize, add and store icons each get their own
            // string, and any other icon falls back to the more label.
            card.setText(action.icon == R.drawable.ic_customize ? R.string.theme_menu_customize : action.icon == R.drawable.ic_kb_menu_add
                    ? R.string.theme_menu_add : action.icon == R.drawable.ic_store ? R.string.theme_menu_store : R.string.theme_menu_more);
            holder.itemView.setOnClickListener(action.listener);
        } else {
            KeyboardThemeItem theme = (KeyboardThemeItem) items.get(position);
            bindCover(holder, theme);
            holder.itemView.setOnClickListener(v -> onThemeClick(theme));
        }
    }

    protected void bindCover(ThemeCoverHolder holder, KeyboardThemeItem theme) {
        holder.coverImage.setImageDrawable(theme.theme.getIconDrawable());
    }

    protected void onThemeClick(KeyboardThemeItem theme) {
        ThemeMenuHolder.reportClick(menu, "theme");
        ThemeManager.Holder.instance.applyTheme(theme.theme);
        // The reload runs after the theme is applied so each board's background takes the new
        // keyboardBackground colour; it reaches the input view through LatinIME.instance.
        KeyboardBoards.getInputView().reload();
    }
}
