package ui.moreapps;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickListeners.ClickListenerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;

import g7.k0_2;

import lk.m_2;

import transform.RoundedCornersTransform;

import vk.l_2;

import wk.j_2;

/**
 * Base holder for one theme tile. Subclasses supply the thumbnail view, and the whole item view
 * acts as the click target.
 */
public abstract class MoreAppsViewHolder extends RecyclerView.ViewHolder {
    public final l_2<ThemeItem, m_2> itemClickListener;
    public ThemeItem themeItem;

    /** Passes the bound theme to the listener when the item view is clicked, unless none or the empty one is bound. */
    public static final class ItemClickAction extends j_2 implements l_2<View, m_2> {
        public final MoreAppsViewHolder holder;

        public ItemClickAction(MoreAppsViewHolder moreAppsViewHolder) {
            super(1);
            this.holder = moreAppsViewHolder;
        }

        @Override
        public m_2 invoke(View view) {
            k0_2.p(view, "it");
            ThemeItem themeItem = this.holder.themeItem;
            if (themeItem != null && themeItem != ThemeItem.Companion.getEMPTY()) {
                this.holder.itemClickListener.invoke(themeItem);
            }
            return m_2.a;
        }
    }

    public MoreAppsViewHolder(View view, l_2<? super ThemeItem, m_2> listener) {
        super(view);
        this.itemClickListener = (l_2<ThemeItem, m_2>) listener;
        // The action reads themeItem when the click happens, not now. A recycled holder therefore
        // reports whatever was bound last.
        view.setOnClickListener(new ClickListenerAdapter(new ItemClickAction(this)));
    }

    public abstract ImageView getThumbView();

    @CallSuper
    public void bind(ThemeItem item) {
        this.themeItem = item;
        Theme theme = item.getTheme();
        int dimensionPixelSize = this.itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
        ((RequestBuilder) ((RequestBuilder) Glide.with(this.itemView.getContext()).load(theme.getThumbUrl()).placeholder(R.drawable.promotion_theme_placeholder)).transform(new RoundedCornersTransform(dimensionPixelSize))).into(getThumbView());
    }
}
