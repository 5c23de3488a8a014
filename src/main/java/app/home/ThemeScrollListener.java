/*
 * After each scroll, finds the keyboard preview currently attached in the page's RecyclerView,
 * stops the one it remembered if that scrolled away, and starts the visible one only while the
 * fragment is resumed. The visible one, or null, is kept in preview for the next call.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.view.KeyboardPreviewView;

import ui.PreviewKeyboardViewHolder;

/** Keeps the keyboard preview typing while it is on screen in the resumed page. */
final class ThemeScrollListener extends RecyclerView.OnScrollListener {
    private final ThemeHomeFragment fragment;
    private KeyboardPreviewView preview;

    ThemeScrollListener(ThemeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        KeyboardPreviewView shown = null;
        // Only attached children are scanned, so a preview scrolled off screen leaves shown null
        // and gets stopped.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof PreviewKeyboardViewHolder) {
                shown = ((PreviewKeyboardViewHolder) holder).binding.keyboardContainer;
            }
        }
        if (preview != null && preview != shown) {
            preview.stopPreview();
        }
        if (shown != null && fragment.isResumed()) {
            shown.startPreview();
        }
        preview = shown;
    }
}
