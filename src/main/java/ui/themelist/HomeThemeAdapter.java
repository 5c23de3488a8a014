/*
 * Builds the home theme screen from one mixed list of items: a keyboard preview, a horizontal row
 * of customizable themes, titles, a loading marker, native ads, single theme thumbnails, and a
 * placeholder for anything else. getItemViewType maps each item's class to a layout ID,
 * onCreateViewHolder switches on that ID to build the matching holder, and onBindViewHolder fills
 * a holder only when both its class and the item's class match. Clicks on themes, in the nested
 * row or the thumbnails, reach itemClickListener through small action objects that read that field
 * at click time, so it may be set or replaced after the holders are created.
 */
package ui.themelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.common.widgets.HorizontalRecyclerView;
import com.common.widgets.RatioImageView;
import listener.PreviewClickListener;
import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.keyboard.CustomizeList;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

import databinding.NoTitleItemBinding;
import databinding.PreviewKeyboardBinding;
import databinding.ThemeCustomizeBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import listener.ItemClickListener;

import kotlin.Unit;

import transform.RoundedCornersTransform;

import ui.PreviewKeyboardViewHolder;
import ui.ThemeCustomizeViewHolder;
import ui.ThemeItemViewHolder;
import ui.moreapps.MoreAppsAdapter;

import viewholder.AdPlaceholderHolder;
import viewholder.LoadingHolder;
import viewholder.NativeAdHolder;
import viewholder.TitleHolder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class HomeThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter; callers change it in place and must notify the adapter, as there is no
     * setter.
     */
    public final ArrayList<Item> items = new ArrayList<>();
    /**
     * May stay null; both theme actions check it, so clicks are simply dropped until it is set.
     */
    public Function1 itemClickListener;

    /** Click action of the keyboard preview; clicks there are not passed on to the item listener. */
    public static final class PreviewAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
        public final HomeThemeAdapter adapter;

        /**
         * Given to the preview's click listeners on each bind of the preview holder.
         */
        public PreviewAction(HomeThemeAdapter homeThemeAdapter) {
            super(1);
            this.adapter = homeThemeAdapter;
        }

        @Override
        public Unit invoke(Boolean bool) {
            bool.booleanValue();
            Objects.requireNonNull(this.adapter);
            return Unit.INSTANCE;
        }
    }

    /**
     * Given to the nested theme row's holder, so a tap on a theme inside that horizontal list is
     * reported here as a ThemeItem.
     */
    public static final class ThemeCustomizeAction extends Lambda<Unit> implements Function1<ThemeItem, Unit> {
        public final HomeThemeAdapter adapter;

        public ThemeCustomizeAction(HomeThemeAdapter homeThemeAdapter) {
            super(1);
            this.adapter = homeThemeAdapter;
        }

        @Override
        public Unit invoke(ThemeItem themeItem) {
            Intrinsics.checkNotNullParameter(themeItem, "it");
            Function1<? super ThemeItem, Unit> listener = this.adapter.itemClickListener;
            if (listener != null) {
                listener.invoke(themeItem);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Given to each single-thumbnail holder; the ThemeItem it receives comes from the click
     * listener set on the thumbnail in onBindViewHolder.
     */
    public static final class ThemeItemAction extends Lambda<Unit> implements Function1<ThemeItem, Unit> {
        public final HomeThemeAdapter adapter;

        public ThemeItemAction(HomeThemeAdapter homeThemeAdapter) {
            super(1);
            this.adapter = homeThemeAdapter;
        }

        @Override
        public Unit invoke(ThemeItem themeItem) {
            Intrinsics.checkNotNullParameter(themeItem, "it");
            Function1<? super ThemeItem, Unit> listener = this.adapter.itemClickListener;
            if (listener != null) {
                listener.invoke(themeItem);
            }
            return Unit.INSTANCE;
        }
    }

    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Uses the layout resource ID as the view type, so onCreateViewHolder can switch on the same
     * constants. The order of the checks matters only if a class matches more than one test; any
     * item that matches none gets the ad placeholder layout.
     */
    public int getItemViewType(int position) {
        Item item = this.items.get(position);
        if (item instanceof PreviewItem) {
            return R.layout.preview_keyboard_item;
        }
        if (item instanceof CustomizeList) {
            return R.layout.theme_customize_item;
        }
        if (item instanceof TitleItem) {
            return R.layout.title_item;
        }
        if (item instanceof LoadingItem) {
            return R.layout.loading_item;
        }
        if (item instanceof NativeAdItem) {
            return R.layout.native_ad_item;
        }
        if (item instanceof ThemeItem) {
            return R.layout.more_apps_item_no_title;
        }
        return R.layout.ad_placeholder_item;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Item item = this.items.get(position);
        // Each branch checks the item's class as well as the holder's class, so a holder paired
        // with an item of another kind is left unbound instead of failing on a cast.
        if (viewHolder instanceof PreviewKeyboardViewHolder) {
            if (item instanceof PreviewItem) {
                PreviewKeyboardViewHolder previewKeyboardViewHolder = (PreviewKeyboardViewHolder) viewHolder;
                PreviewItem previewItem = (PreviewItem) item;
                PreviewAction previewAction = new PreviewAction(this);
                if (previewItem != null) {
                    // Loads the preview for the item's package name; refresh is called only after
                    // both click listeners are attached.
                    previewKeyboardViewHolder.binding.keyboardContainer.set(previewItem.getPackageName());
                    // The container and the apply view share one action but get different numbers,
                    // so the listener can treat the two clicks differently.
                    previewKeyboardViewHolder.binding.keyboardContainer.setOnClickListener(new PreviewClickListener(previewAction, 6));
                    previewKeyboardViewHolder.binding.applyV.setOnClickListener(new PreviewClickListener(previewAction, 12));
                    previewKeyboardViewHolder.binding.keyboardContainer.refresh();
                }
            }
        } else if (viewHolder instanceof ThemeCustomizeViewHolder) {
            if (item instanceof CustomizeList) {
                ThemeCustomizeViewHolder themeCustomizeViewHolder = (ThemeCustomizeViewHolder) viewHolder;
                CustomizeList customizeList = (CustomizeList) item;
                if (customizeList != null) {
                    // Reuses the nested adapter that belongs to the row's holder: its themes are
                    // cleared and refilled from this item, then the whole nested list is redrawn.
                    MoreAppsAdapter moreAppsAdapter = themeCustomizeViewHolder.adapter;
                    List<ThemeItem> themeItems = customizeList.getList();
                    Objects.requireNonNull(moreAppsAdapter);
                    // An item whose getList result is null throws here before the nested adapter's
                    // list is touched.
                    Intrinsics.checkNotNullParameter(themeItems, "items");
                    moreAppsAdapter.themes.clear();
                    moreAppsAdapter.themes.addAll(themeItems);
                    moreAppsAdapter.notifyDataSetChanged();
                }
            }
        } else if (viewHolder instanceof TitleHolder) {
            if (item instanceof TitleItem) {
                ((TitleHolder) viewHolder).bind((TitleItem) item);
            }
        } else if (viewHolder instanceof ThemeItemViewHolder) {
            if (item instanceof ThemeItem) {
                ThemeItemViewHolder themeItemViewHolder = (ThemeItemViewHolder) viewHolder;
                ThemeItem themeItem = (ThemeItem) item;
                Intrinsics.checkNotNullParameter(themeItem, "data");
                // Thumbnail loading repeats MoreAppsViewHolder.bind: same placeholder and same
                // corner radius, but into this holder's thumbView.
                Theme theme = themeItem.getTheme();
                int dimensionPixelSize = themeItemViewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
                ((RequestBuilder) ((RequestBuilder) Glide.with(themeItemViewHolder.itemView.getContext()).load(theme.getThumbUrl()).placeholder(R.drawable.promotion_theme_placeholder)).transform(new RoundedCornersTransform(dimensionPixelSize))).into(themeItemViewHolder.binding.thumbView);
                // The listener is replaced on every bind, so a recycled holder reports the theme
                // it now shows, not the one it showed before.
                themeItemViewHolder.binding.thumbView.setOnClickListener(new ItemClickListener(themeItemViewHolder, themeItem, 1));
            }
        } else if (viewHolder instanceof NativeAdHolder) {
            if (item instanceof NativeAdItem) {
                ((NativeAdHolder) viewHolder).bind(((NativeAdItem) item).getAd());
            }
        }
    }

    /**
     * Every case either returns a holder or throws, so there is no fall-through between layouts.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        switch (viewType) {
            case R.layout.loading_item:
                return LoadingHolder.Companion.create(viewGroup);
            case R.layout.more_apps_item_no_title:
                ThemeItemViewHolder.Companion itemCompanion = ThemeItemViewHolder.Companion;
                ThemeItemAction themeItemAction = new ThemeItemAction(this);
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_apps_item_no_title, viewGroup, false);
                Objects.requireNonNull(inflate, "rootView");
                // The inflated root is itself the thumbnail view, so it is passed both as the
                // binding's root and as its thumbView.
                return new ThemeItemViewHolder(new NoTitleItemBinding((RatioImageView) inflate, (RatioImageView) inflate), themeItemAction);
            case R.layout.native_ad_item:
                return NativeAdHolder.Companion.create(viewGroup);
            case R.layout.preview_keyboard_item:
                PreviewKeyboardViewHolder.Companion previewCompanion = PreviewKeyboardViewHolder.Companion;
                View previewView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.preview_keyboard_item, viewGroup, false);
                // As in MoreAppsAdapter, this tracks the child being looked up so the exception
                // names the first one missing; e.g. if keyboardView is absent, the message names
                // keyboardView.
                int missingId = R.id.KeyboardContainer;
                KeyboardPreviewView keyboardPreviewView = (KeyboardPreviewView) ViewBindings.findChildViewById(previewView, R.id.KeyboardContainer);
                if (keyboardPreviewView != null) {
                    missingId = R.id.applyV;
                    RippleTextView rippleTextView = (RippleTextView) ViewBindings.findChildViewById(previewView, R.id.applyV);
                    if (rippleTextView != null) {
                        missingId = R.id.keyPopupTV;
                        // keyPopupTV, keyboardBackgroundIV, keyboardView, moreOptionIV and
                        // stickerIV are only checked to be present; the binding keeps just the
                        // preview container, the apply view and the stripe frame.
                        if (((TextView) ViewBindings.findChildViewById(previewView, R.id.keyPopupTV)) != null) {
                            missingId = R.id.keyboardBackgroundIV;
                            if (((ImageView) ViewBindings.findChildViewById(previewView, R.id.keyboardBackgroundIV)) != null) {
                                missingId = R.id.keyboardView;
                                if (((KeyboardView) ViewBindings.findChildViewById(previewView, R.id.keyboardView)) != null) {
                                    missingId = R.id.moreOptionIV;
                                    if (((ImageView) ViewBindings.findChildViewById(previewView, R.id.moreOptionIV)) != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) previewView;
                                        if (((ImageView) ViewBindings.findChildViewById(previewView, R.id.stickerIV)) != null) {
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(previewView, R.id.stripeView);
                                            if (frameLayout != null) {
                                                return new PreviewKeyboardViewHolder(new PreviewKeyboardBinding(constraintLayout, keyboardPreviewView, rippleTextView, frameLayout));
                                            }
                                            // Reached only when every other child was found and
                                            // stripeView alone is missing.
                                            missingId = R.id.stripeView;
                                        } else {
                                            missingId = R.id.stickerIV;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(previewView.getResources().getResourceName(missingId)));
            case R.layout.theme_customize_item:
                ThemeCustomizeViewHolder.Companion customizeCompanion = ThemeCustomizeViewHolder.Companion;
                ThemeCustomizeAction themeCustomizeAction = new ThemeCustomizeAction(this);
                View customizeView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.theme_customize_item, viewGroup, false);
                Objects.requireNonNull(customizeView, "rootView");
                // The inflated root is the horizontal list that shows the nested themes, so it
                // fills both of the binding's slots.
                HorizontalRecyclerView horizontalRecyclerView = (HorizontalRecyclerView) customizeView;
                return new ThemeCustomizeViewHolder(new ThemeCustomizeBinding(horizontalRecyclerView, horizontalRecyclerView), themeCustomizeAction);
            case R.layout.title_item:
                return TitleHolder.Companion.create(viewGroup);
            default:
                // Covers the ad placeholder layout and any other view type not listed above.
                return AdPlaceholderHolder.Companion.create(viewGroup);
        }
    }
}
