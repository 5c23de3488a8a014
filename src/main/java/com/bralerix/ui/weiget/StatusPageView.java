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

/**
 * The state of a page over its content: a progress while it loads, or the error text with a retry
 * button when loading failed; gone otherwise.
 */
public class StatusPageView extends LinearLayout {
    public final ProgressBar progress;
    public final TextView errorText;
    public final Button retryButton;
    private Function0<?> retryListener;

    public StatusPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        errorText = new TextView(context);
        errorText.setText(R.string.connection_error_network);
        retryButton = new Button(context);
        retryButton.setText(R.string.status_retry);
        retryButton.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.invoke();
            }
        });
        addView(progress);
        addView(errorText);
        addView(retryButton);
        setLoading(false);
        setError(false);
    }

    public void setRetryListener(Function0<?> listener) {
        retryListener = listener;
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
        setVisibility(progress.getVisibility() == VISIBLE || errorText.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }
}
