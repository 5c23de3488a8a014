package app.keyboard.menu;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/** Pauses a theme row's image loads while it scrolls and resumes them when it rests. */
public final class ThemeMenuScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(recyclerView).resumeRequests();
        } else {
            Glide.with(recyclerView).pauseRequests();
        }
    }
}
