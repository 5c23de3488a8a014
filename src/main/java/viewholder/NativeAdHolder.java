/*
 * Wraps an inflated native_ad_item view, and bind hands that view to AdManager as the container
 * for the given ad's slot.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.galaxy.heart.panda.R;

import ads.AdInstance;
import ads.AdManager;

/** Holder of a native ad among a list's entries: the ad shows in its item view. */
public final class NativeAdHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public NativeAdHolder create(ViewGroup parent) {
            return new NativeAdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_item, parent, false));
        }
    }

    public NativeAdHolder(View view) {
        super(view);
    }

    public void bind(AdInstance ad) {
        // itemView is cast to ViewGroup, so native_ad_item's root must be one; AdManager receives
        // the ad's slot, not the ad instance.
        AdManager.showAd((ViewGroup) itemView, ad.slot, null, itemView.getContext());
    }
}
