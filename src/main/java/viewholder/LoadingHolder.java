/*
 * Wraps an inflated loading_item view as a list entry, with no bind step, so its look comes from
 * the layout alone.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.galaxy.heart.panda.R;

/** Holder of a list's R.layout.loading_item entry. */
public final class LoadingHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public LoadingHolder create(ViewGroup parent) {
            // Inflated against the parent for its layout params but not attached; RecyclerView
            // attaches it.
            return new LoadingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item, parent, false));
        }
    }

    public LoadingHolder(View view) {
        super(view);
    }
}
