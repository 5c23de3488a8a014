/*
 * Binds SettingsItem rows to a RecyclerView: setItems swaps the list and redraws, each bound row
 * shows the item's icon and title resources, and a tap passes that row's item to onItemClick.
 */
package settingsmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.galaxy.heart.panda.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Shows the settings menu's rows (icon and title); a tap hands the row's item to onItemClick. */
public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.Holder> {
    /**
     * Read at tap time, so it may be set or replaced after rows are bound; null makes taps do
     * nothing.
     */
    public Function1<Object, ?> onItemClick;
    private List<SettingsItem> items = new ArrayList<>();

    public void setItems(List<SettingsItem> items) {
        // Holds the given list itself, so later outside changes to it show only after another
        // notify.
        this.items = items;
        // Redraws every row, since nothing here tells which rows differ.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SettingsItem item = items.get(position);
        holder.icon.setImageResource(item.icon);
        holder.title.setText(item.title);
        // The listener captures this position's item at bind time; a rebind replaces it.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A row's views. */
    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View view) {
            super(view);
            // Views are looked up once per holder and reused when the holder is recycled.
            icon = view.findViewById(R.id.settings_icon);
            title = view.findViewById(R.id.settings_title);
        }
    }
}
