/*
 * Renders a mixed feed of Item models held in items, using each item's layout resource ID as its
 * view type so getItemViewType and onCreateViewHolder share one mapping. onCreateViewHolder builds
 * the matching holder and wires clicks to onWallpaperClick and onMoreClick, which are read at
 * click time so they can be set after holders exist. onBindViewHolder fills a holder only when
 * holder and item types agree. A preview item gets a nested horizontal strip driven by
 * WallpaperDetailAdapter. Nothing in this class adds to items.
 */
package wallpaper.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.HorizontalRecyclerView;
import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;

import databinding.WallpaperPreviewBinding;

import viewholder.AdPlaceholderHolder;
import viewholder.LoadingHolder;
import viewholder.NativeAdHolder;
import viewholder.TitleHolder;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import listener.WallpaperActionClickListener;
import wallpaper.more.MoreWallpaperHolder;

public final class WallpaperListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Run by the action handed to each PreviewHolder; while null, that action does nothing.
     */
    public Function0<Unit> onMoreClick;
    /**
     * Receives the wallpaper of a tapped WallpaperItem row; while null, taps are ignored.
     */
    public Function1<? super Wallpaper, Unit> onWallpaperClick;
    /**
     * Raw list indexed by adapter position; every element is cast to Item, so any other element
     * type fails with ClassCastException.
     */
    public final ArrayList items = new ArrayList<>();

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // viewType values are the layout IDs returned by getItemViewType; unlisted IDs, including
        // ad_placeholder_item, fall to the default branch.
        switch (viewType) {
            case R.layout.loading_item:
                holder = LoadingHolder.Companion.create(parent);
                break;
            case R.layout.more_wallpaper_item:
                holder = MoreWallpaperHolder.Companion.from(parent);
                final RecyclerView.ViewHolder moreHolder = holder;
                holder.itemView.setOnClickListener(v -> {
                    Function1<? super Wallpaper, Unit> listener = onWallpaperClick;
                    // The position is read at click time so it reflects moves since binding;
                    // NO_POSITION, as during a pending removal, skips the click.
                    int position = moreHolder.getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        Item clicked = (Item) items.get(position);
                        // Only a WallpaperItem carries a wallpaper; any other item at this
                        // position is ignored.
                        if (clicked instanceof WallpaperItem) {
                            listener.invoke(((WallpaperItem) clicked).getWallpaper());
                        }
                    }
                });
                break;
            case R.layout.native_ad_item:
                holder = NativeAdHolder.Companion.create(parent);
                break;
            case R.layout.title_item:
                holder = TitleHolder.Companion.create(parent);
                break;
            case R.layout.wallpaper_preivew_item:
                {
                    PreviewHolder.Companion companion = PreviewHolder.Companion;
                    // Reads onMoreClick when run, not when the holder is made, so a callback set
                    // later still takes effect.
                    Function0<Unit> onAction = () -> {
                        Function0<Unit> moreClick = onMoreClick;
                        if (moreClick != null) {
                            moreClick.invoke();
                        }
                        return Unit.INSTANCE;
                    };
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_preivew_item, parent, false);
                    // missingId is advanced before each lookup so the thrown message names the
                    // first absent child: previewRV, then tvAction, then tvAuthorName.
                    int missingId = R.id.previewRV;
                    HorizontalRecyclerView previewRV = (HorizontalRecyclerView) ViewBindings.findChildViewById(view,
                            R.id.previewRV);
                    if (previewRV != null) {
                        missingId = R.id.tvAction;
                        AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                R.id.tvAction);
                        if (tvAction != null) {
                            missingId = R.id.tvAuthorName;
                            AppCompatTextView tvAuthorName = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                    R.id.tvAuthorName);
                            if (tvAuthorName != null) {
                                WallpaperPreviewBinding binding = new WallpaperPreviewBinding((ConstraintLayout) view,
                                        previewRV, tvAction, tvAuthorName);
                                holder = new PreviewHolder(binding, onAction);
                                // This break leaves the switch with a complete holder; reaching
                                // the lines below means a lookup returned null.
                                break;
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            default:
                holder = AdPlaceholderHolder.Companion.create(parent);
                break;
        }
        return holder;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Item item = (Item) items.get(position);
        // Checks run in order and the first match wins; an Item of none of these types becomes an
        // ad placeholder. For example, a TitleItem maps to R.layout.title_item, which
        // onCreateViewHolder turns into a TitleHolder.
        return item instanceof WallpaperPreviewItem ? R.layout.wallpaper_preivew_item
                : item instanceof TitleItem ? R.layout.title_item
                : item instanceof NativeAdItem ? R.layout.native_ad_item
                : item instanceof LoadingItem ? R.layout.loading_item
                : item instanceof WallpaperItem ? R.layout.more_wallpaper_item
                : R.layout.ad_placeholder_item;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = (Item) items.get(position);
        // Both holder and item types are checked, so a mismatched pair leaves the holder unbound
        // instead of throwing.
        if (holder instanceof PreviewHolder && item instanceof WallpaperPreviewItem) {
            PreviewHolder previewHolder = (PreviewHolder) holder;
            WallpaperPreviewItem previewItem = (WallpaperPreviewItem) item;
            Context context = previewHolder.binding.root.getContext();
            Wallpaper wallpaper = previewItem.getWallpaper();
            // A new detail adapter is made on each bind, so a recycled row shows the current
            // item's wallpaper.
            WallpaperDetailAdapter detailAdapter = new WallpaperDetailAdapter(wallpaper);
            RecyclerView previewList = previewHolder.binding.previewRV;
            // Orientation 0 is horizontal, and the layout is not reversed.
            previewList.setLayoutManager(new LinearLayoutManager(context, 0, false));
            previewList.setAdapter(detailAdapter);
            previewList.setHasFixedSize(true);
            // Without a wallpaper the author line is blank; otherwise the name gets an @ prefix.
            previewHolder.binding.tvAuthorName.setText(wallpaper != null ? "@" + wallpaper.getAuthor().getName() : "");
            // WallpaperKt.isLocked picks the unlock or apply label and is passed null when the
            // item has no wallpaper.
            previewHolder.binding.tvAction.setText(context.getString(WallpaperKt.isLocked(wallpaper)
                    ? R.string.unlock
                    : R.string.apply));
            // The click listener is replaced on every bind and is given this holder.
            previewHolder.binding.tvAction.setOnClickListener(new WallpaperActionClickListener(previewHolder, 7));
        } else if (holder instanceof NativeAdHolder && item instanceof NativeAdItem) {
            ((NativeAdHolder) holder).bind(((NativeAdItem) item).getAd());
        } else if (item instanceof WallpaperItem && holder instanceof MoreWallpaperHolder) {
            ((MoreWallpaperHolder) holder).bind(((WallpaperItem) item).getWallpaper());
        } else if (item instanceof TitleItem && holder instanceof TitleHolder) {
            ((TitleHolder) holder).bind((TitleItem) item);
        }
    }

}
