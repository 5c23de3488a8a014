/*
 * Gives the MoreAppsViewHolder base the preview image view, and extends the base bind so that it
 * also sets the theme's name.
 */
package ui.moreapps;

import android.widget.ImageView;

import com.bralerix.data.model.ThemeItem;

import databinding.MoreAppsItemBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Holder of one theme of a sideways row: its thumbnail and name. */
public final class MoreAppsItemViewHolder extends MoreAppsViewHolder {
    public static final Companion Companion = new Companion();
    public final MoreAppsItemBinding binding;

    public static final class Companion {
    }

    public MoreAppsItemViewHolder(MoreAppsItemBinding binding, Function1<? super ThemeItem, Unit> listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;
    }

    @Override
    public ImageView getThumbView() {
        return binding.previewIV;
    }

    @Override
    public void bind(ThemeItem item) {
        // The base bind runs first, then the name is read from the item's theme, so both the item
        // and its theme must be non-null.
        super.bind(item);
        binding.nameTV.setText(item.getTheme().getName());
    }
}
