/*
 * Passes the layout's root and the tap listener to the shared MoreAppsViewHolder base, and gives
 * the base the thumbnail view through getThumbView.
 */
package ui;

import android.widget.ImageView;

import com.bralerix.data.model.ThemeItem;

import databinding.NoTitleItemBinding;

import kotlin.Unit;

import ui.moreapps.MoreAppsViewHolder;

import kotlin.jvm.functions.Function1;

/** Holder of one theme tile of the home grid: its thumbnail alone. */
public final class ThemeItemViewHolder extends MoreAppsViewHolder {
    public static final Companion Companion = new Companion();
    public final NoTitleItemBinding binding;

    public static final class Companion {
    }

    public ThemeItemViewHolder(NoTitleItemBinding binding, Function1<? super ThemeItem, Unit> listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;
    }

    @Override
    public ImageView getThumbView() {
        // Unlike MoreAppsItemViewHolder, this holder has no bind override, so no theme name is
        // set.
        return binding.thumbView;
    }
}
