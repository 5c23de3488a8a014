/*
 * Base holder for a theme row: it keeps the bound ThemeItem, loads that theme's thumbnail, and
 * forwards clicks on the row view to a callback. Subclasses supply only the ImageView that shows
 * the thumbnail. Clicks read whatever item was last passed to bind, so a click before the first
 * bind does nothing.
 */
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

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import transform.RoundedCornersTransform;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public abstract class MoreAppsViewHolder extends RecyclerView.ViewHolder {
    public final Function1<ThemeItem, Unit> itemClickListener;
    /**
     * Null until the first bind. ItemClickAction reads it when the click happens rather than
     * capturing it, so a recycled holder reports its current item.
     */
    public ThemeItem themeItem;

    /** Passes the bound theme to the listener when the item view is clicked, unless none or the empty one is bound. */
    public static final class ItemClickAction extends Lambda<Unit> implements Function1<View, Unit> {
        public final MoreAppsViewHolder holder;

        public ItemClickAction(MoreAppsViewHolder moreAppsViewHolder) {
            super(1);
            this.holder = moreAppsViewHolder;
        }

        @Override
        public Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            ThemeItem themeItem = this.holder.themeItem;
            // Compared by reference with the shared empty instance, so only that exact object is
            // skipped.
            if (themeItem != null && themeItem != ThemeItem.Companion.getEMPTY()) {
                this.holder.itemClickListener.invoke(themeItem);
            }
            return Unit.INSTANCE;
        }
    }

    public MoreAppsViewHolder(View view, Function1<? super ThemeItem, Unit> listener) {
        super(view);
        this.itemClickListener = (Function1<ThemeItem, Unit>) listener;
        // The click listener is attached once per holder, not on every bind.
        view.setOnClickListener(new ClickListenerAdapter(new ItemClickAction(this)));
    }

    public abstract ImageView getThumbView();

    /**
     * Overrides must call this, or themeItem stays stale and clicks report the wrong theme.
     */
    @CallSuper
    public void bind(ThemeItem item) {
        this.themeItem = item;
        Theme theme = item.getTheme();
        // Glide shows the placeholder until the thumbnail URL has loaded, then rounds the image's
        // corners by this pixel radius before putting it in the subclass's thumbnail view.
        int dimensionPixelSize = this.itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
        ((RequestBuilder) ((RequestBuilder) Glide.with(this.itemView.getContext()).load(theme.getThumbUrl()).placeholder(R.drawable.promotion_theme_placeholder)).transform(new RoundedCornersTransform(dimensionPixelSize))).into(getThumbView());
    }
}
