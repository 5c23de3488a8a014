/*
 * Wraps an inflated ad_placeholder_item view as a list entry; it has no bind step, so its content
 * comes from the layout alone.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.galaxy.heart.panda.R;

/** Holder of a list's R.layout.ad_placeholder_item entry. */
public final class AdPlaceholderHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public AdPlaceholderHolder create(ViewGroup parent) {
            // Inflating against the parent with attachToRoot false gives the view its layout
            // params and leaves attaching it to RecyclerView.
            return new AdPlaceholderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_placeholder_item, parent, false));
        }
    }

    public AdPlaceholderHolder(View view) {
        super(view);
    }
}
