/*
 * Holds the wallpaper preview entry's binding and its action callback; the item view is the
 * binding's root.
 */
package wallpaper.detail;

import androidx.recyclerview.widget.RecyclerView;

import databinding.WallpaperPreviewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Holder of the wallpaper preview entry; its action button runs onAction. */
public final class PreviewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public final WallpaperPreviewBinding binding;
    public final Function0<Unit> onAction;

    /**
     * The constructor only stores onAction and attaches no click listener itself.
     */
    public PreviewHolder(WallpaperPreviewBinding binding, Function0<Unit> onAction) {
        super(binding.root);
        this.binding = binding;
        this.onAction = onAction;
    }
}
