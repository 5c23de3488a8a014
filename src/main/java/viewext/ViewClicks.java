/*
 * Sets a view's click listener to a ClickListenerAdapter wrapping the given Kotlin function,
 * replacing any listener the view had.
 */
package viewext;

import android.view.View;

import click.ClickListeners.ClickListenerAdapter;
import kotlin.jvm.functions.Function1;

/** Click helpers for views. */
public final class ViewClicks {
    private ViewClicks() {
    }

    public static void setOnClick(View view, Function1 action) {
        view.setOnClickListener(new ClickListenerAdapter(action));
    }
}
