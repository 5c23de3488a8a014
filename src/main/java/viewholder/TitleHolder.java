/*
 * Wraps an inflated title_item view, whose root must be a TextView, and bind sets that view's text
 * from a TitleItem.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.TitleItem;
import com.ikeyboard.theme.galaxy.heart.panda.R;

/** Holder of a list's section title. */
public final class TitleHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public TitleHolder create(ViewGroup parent) {
            return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.title_item, parent, false));
        }
    }

    public TitleHolder(View view) {
        super(view);
    }

    /**
     * Each bind overwrites the text, so a recycled holder never keeps an older title.
     */
    public void bind(TitleItem item) {
        ((TextView) itemView).setText(item.getTitle());
    }
}
