package ui.moreapps;

import android.widget.ImageView;

import com.bralerix.data.model.ThemeItem;

import databinding.MoreAppsItemBinding;

import lk.m_2;

import vk.l_2;

/** Holder of one theme of a sideways row: its thumbnail and name. */
public final class MoreAppsItemViewHolder extends MoreAppsViewHolder {
    public static final Companion Companion = new Companion();
    public final MoreAppsItemBinding binding;

    public static final class Companion {
    }

    public MoreAppsItemViewHolder(MoreAppsItemBinding binding, l_2<? super ThemeItem, m_2> listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;
    }

    @Override
    public ImageView getThumbView() {
        return binding.previewIV;
    }

    @Override
    public void bind(ThemeItem item) {
        super.bind(item);
        binding.nameTV.setText(item.getTheme().getName());
    }
}
