/*
 * Holds a customize row's binding and a MoreAppsAdapter built from the tap listener; the
 * constructor sets that adapter on the row's nested list.
 */
package ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemeItem;

import databinding.ThemeCustomizeBinding;

import kotlin.Unit;

import ui.moreapps.MoreAppsAdapter;

import kotlin.jvm.functions.Function1;

/** Holder of a customize row: its themes in a sideways list, taps going to the listener. */
public final class ThemeCustomizeViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public final ThemeCustomizeBinding binding;
    public final MoreAppsAdapter adapter;

    public static final class Companion {
    }

    public ThemeCustomizeViewHolder(ThemeCustomizeBinding binding, Function1<? super ThemeItem, Unit> listener) {
        super(binding.getRoot());
        this.binding = binding;
        // The adapter is made once per holder, so rebinding the row reuses the same adapter and
        // its listener.
        this.adapter = new MoreAppsAdapter(listener);
        binding.recyclerView.setAdapter(adapter);
    }
}
