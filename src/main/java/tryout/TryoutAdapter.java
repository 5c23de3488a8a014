/*
 * Keeps the tryout chat's entries in its own list, which setItems fills, and shows each entry
 * through a TitleHolder.
 */
package tryout;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;

import java.util.ArrayList;
import java.util.List;

import viewholder.TitleHolder;

/** The tryout chat list; its entries are titles (the chat's time). */
public final class TryoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Multiple> items = new ArrayList<>();

    /**
     * Copies the given entries rather than keeping the list, so a null list leaves the chat empty;
     * the whole list is then redrawn.
     */
    public void setItems(List<Multiple> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets a TitleHolder, and binding casts each entry to TryoutKeyboardTitle,
        // so entries must be of that type.
        return TitleHolder.Companion.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TitleHolder) holder).bind((TryoutKeyboardTitle) items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
