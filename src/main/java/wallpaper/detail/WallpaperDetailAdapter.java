/*
 * Feeds a fixed three-page strip that layers one wallpaper under device scene images. Each page
 * binds wallpaperIV to the wallpaper's full image, with its thumbnail shown first, or to a device
 * preview when no wallpaper was given. It binds sceneIV to a desktop or lock-screen drawable
 * chosen by position. Child views are looked up by ID once, when each page is created.
 */
package wallpaper.detail;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.ikeyboard.theme.galaxy.heart.panda.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import databinding.WallpaperDetailBinding;

import device.DeviceState;

public final class WallpaperDetailAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case onBindViewHolder falls back to DeviceState.wallpaperPreview for
     * the image.
     */
    public final Wallpaper wallpaper;

    public WallpaperDetailAdapter(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    public static final class DetailViewHolder extends RecyclerView.ViewHolder {
        public final WallpaperDetailBinding binding;

        public DetailViewHolder(WallpaperDetailBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_detail_item, parent, false);
        // missingId always holds the ID being looked up, so the exception names whichever child
        // was absent: sceneIV if the first lookup fails, wallpaperIV if the second does.
        int missingId = R.id.sceneIV;
        AppCompatImageView sceneIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.sceneIV);
        if (sceneIV != null) {
            missingId = R.id.wallpaperIV;
            AppCompatImageView wallpaperIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.wallpaperIV);
            if (wallpaperIV != null) {
                WallpaperDetailBinding binding = new WallpaperDetailBinding((FrameLayout) view, sceneIV, wallpaperIV);
                return new DetailViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        // Always three pages, matching positions 0, 1 and 2 in onBindViewHolder.
        return 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only creates DetailViewHolder, so this cast holds.
        DetailViewHolder holder = (DetailViewHolder) viewHolder;
        // position 1 shows the desktop scene, position 2 the lock screen, anything else none
        int previewRes = position != 1 ? position != 2 ? 0 : R.drawable.preview_lockscreen : R.drawable.preview_desktop;
        Wallpaper currentWallpaper = wallpaper;
        Context context = holder.itemView.getContext();
        RequestBuilder requestBuilder;
        if (currentWallpaper != null) {
            // Glide shows the thumbnail request while the full image loads, and the placeholder
            // drawable before either arrives; centerCrop fills the view.
            requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(context).load(currentWallpaper.getContent().getImageUrl())
                    .thumbnail(Glide.with(context).load(currentWallpaper.getThumbUrl())).placeholder(R.drawable.promotion_keyboard_placeholder))
                    .centerCrop();
        } else {
            RequestManager requestManager = Glide.with(context);
            Resources resources = context.getResources();
            requestBuilder = requestManager.load(DeviceState.wallpaperPreview(resources));
        }
        // The same wallpaper goes into every page; only the scene layer differs between positions.
        requestBuilder.into(holder.binding.wallpaperIV);

        Glide.with(context)
            .load(previewRes)
            .into(holder.binding.sceneIV);
    }
}
