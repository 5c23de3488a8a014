/*
 * Shows theme items in a RecyclerView, one row per entry of the themes list. Every row is inflated
 * from the same layout, and each holder gets the same click callback, which it calls with the
 * theme of the clicked row. Callers fill themes directly and must then notify the adapter, since
 * the list has no setter.
 */
package ui.moreapps;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.bralerix.data.model.ThemeItem;

import databinding.MoreAppsItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class MoreAppsAdapter extends RecyclerView.Adapter {
    /**
     * Handed unchanged to every holder created in onCreateViewHolder and invoked with the clicked
     * ThemeItem.
     */
    public final Function1 itemClickListener;
    /**
     * Owned by this adapter and read by position in getItemCount and onBindViewHolder, so changing
     * it without a notify call leaves the shown rows out of step with the data.
     */
    public final ArrayList<ThemeItem> themes;

    public MoreAppsAdapter(Function1<? super ThemeItem, Unit> listener) {
        this.itemClickListener = listener;
        this.themes = new ArrayList<>();
    }

    public final int getItemCount() {
        return this.themes.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder is cast to the base row type so bind can load the thumbnail and record the
        // item for clicks.
        MoreAppsViewHolder moreAppsViewHolder = (MoreAppsViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(moreAppsViewHolder, "holder");
        ThemeItem themeItem = this.themes.get(position);
        Intrinsics.checkNotNullExpressionValue(themeItem, "themes[position]");
        moreAppsViewHolder.bind(themeItem);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        MoreAppsItemViewHolder.Companion companion = MoreAppsItemViewHolder.Companion;
        Function1 listener = this.itemClickListener;
        Intrinsics.checkNotNullParameter(listener, "itemClick");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_apps_item, viewGroup, false);
        // Holds the ID of the child being looked up, so the exception below names the first one
        // missing from the inflated layout; e.g. if nameTV is found but previewIV is not, it
        // reports previewIV.
        int missingId = R.id.nameTV;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.nameTV);
        if (textView != null) {
            missingId = R.id.previewIV;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.previewIV);
            if (imageView != null) {
                return new MoreAppsItemViewHolder(new MoreAppsItemBinding((FrameLayout) inflate, textView, imageView), listener);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
