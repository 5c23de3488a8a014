package listener;

import android.view.View;

import com.bralerix.data.model.ThemeItem;

import ui.moreapps.MoreAppsViewHolder;

/** The app's click listener of a list entry; 1: a theme tile hands its theme to its holder's listener. */
public final class ItemClickListener implements View.OnClickListener {
    private final Object target;
    private final Object item;
    private final int kind;

    public ItemClickListener(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                ((MoreAppsViewHolder) target).itemClickListener.invoke((ThemeItem) item);
                break;
            default:
                break;
        }
    }
}
