package wallpaper.detail;

import androidx.recyclerview.widget.RecyclerView;

import databinding.WallpaperPreviewBinding;
import lk.m_2;
import vk.a_2;

/** Holder of the wallpaper preview entry; its action button runs onAction. */
public final class PreviewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public final WallpaperPreviewBinding binding;
    public final a_2<m_2> onAction;

    public PreviewHolder(WallpaperPreviewBinding binding, a_2<m_2> onAction) {
        super(binding.root);
        this.binding = binding;
        this.onAction = onAction;
    }
}
