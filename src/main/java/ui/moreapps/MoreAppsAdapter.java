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

import g7.k0_2;

import java.util.ArrayList;

import lk.m_2;

import vk.l_2;

/**
 * Adapter for the horizontal theme row. The owner fills themes directly and must notify the
 * adapter itself after changing the list.
 */
public final class MoreAppsAdapter extends RecyclerView.Adapter {
    public final l_2 itemClickListener;
    public final ArrayList<ThemeItem> themes;

    public MoreAppsAdapter(l_2<? super ThemeItem, m_2> listener) {
        this.itemClickListener = listener;
        this.themes = new ArrayList<>();
    }

    public final int getItemCount() {
        return this.themes.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MoreAppsViewHolder moreAppsViewHolder = (MoreAppsViewHolder) viewHolder;
        k0_2.p(moreAppsViewHolder, "holder");
        // Position is always below getItemCount, so the lookup stays inside themes.
        ThemeItem themeItem = this.themes.get(position);
        k0_2.o(themeItem, "themes[position]");
        moreAppsViewHolder.bind(themeItem);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        k0_2.p(viewGroup, "parent");
        MoreAppsItemViewHolder.Companion companion = MoreAppsItemViewHolder.Companion;
        l_2 listener = this.itemClickListener;
        k0_2.p(listener, "itemClick");
        // Uses attachToRoot false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_apps_item, viewGroup, false);
        // missingId is updated before each lookup, so the exception names the first required child
        // that is absent.
        int missingId = R.id.nameTV;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.nameTV);
        if (textView != null) {
            missingId = R.id.previewIV;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.previewIV);
            if (imageView != null) {
                // Every holder shares the single listener given to this adapter.
                return new MoreAppsItemViewHolder(new MoreAppsItemBinding((FrameLayout) inflate, textView, imageView), listener);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
