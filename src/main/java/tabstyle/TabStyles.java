package tabstyle;

import android.graphics.Color;

import kotlin.Pair;

/** The home tabs' text styles: (selected, unselected) colours and alphas. */
public final class TabStyles {
    public static final Pair<Float, Float> defaultAlphas = new Pair<>(1f, 0.6f);

    private TabStyles() {
    }

    public static Pair<Integer, Integer> defaultColors() {
        return new Pair<>(Color.WHITE, Color.LTGRAY);
    }
}
