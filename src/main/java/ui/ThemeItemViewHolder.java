package ui;

import android.widget.ImageView;

import com.bralerix.data.model.ThemeItem;

import databinding.NoTitleItemBinding;

import lk.m_2;

import ui.moreapps.MoreAppsViewHolder;

import vk.l_2;

/** Holder of one theme tile of the home grid: its thumbnail alone. */
public final class ThemeItemViewHolder extends MoreAppsViewHolder {
    public static final Companion Companion = new Companion();
    public final NoTitleItemBinding binding;

    public static final class Companion {
    }

    public ThemeItemViewHolder(NoTitleItemBinding binding, l_2<? super ThemeItem, m_2> listener) {
        super(binding.getRoot(), listener);
        this.binding = binding;
    }

    @Override
    public ImageView getThumbView() {
        return binding.thumbView;
    }
}
