/*
 * Stacks a progress bar, an error text and a retry button centered in a vertical layout;
 * setLoading and setError toggle their parts, then update shows the whole view only while the
 * progress or the error is visible and hides it otherwise.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ikeyboard.theme.galaxy.heart.panda.R;

import kotlin.jvm.functions.Function0;

/** A page's state over its content: a progress while loading, or the error with a retry button. */
public class StatusPageView extends LinearLayout {
    public final ProgressBar progress;
    public final TextView errorText;
    public final Button retryButton;

    public StatusPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(progress = new ProgressBar(context));
        addView(errorText = new TextView(context));
        addView(retryButton = new Button(context));
        errorText.setText(R.string.connection_error_network);
        retryButton.setText(R.string.status_retry);
        // Both start false, so a new view shows nothing and is itself gone until a state is set.
        setLoading(false);
        setError(false);
    }

    public void setRetryListener(Function0<?> listener) {
        // Each call replaces the previous click listener; the function's return value is dropped.
        retryButton.setOnClickListener(v -> listener.invoke());
    }

    public void setLoading(boolean loading) {
        progress.setVisibility(loading ? VISIBLE : GONE);
        update();
    }

    public void setError(boolean error) {
        errorText.setVisibility(error ? VISIBLE : GONE);
        retryButton.setVisibility(error ? VISIBLE : GONE);
        update();
    }

    private void update() {
        // The retry button always shares the error text's visibility, so checking the text covers
        // it too.
        setVisibility(progress.getVisibility() == VISIBLE || errorText.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }
}
