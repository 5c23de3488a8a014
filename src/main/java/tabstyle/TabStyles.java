package tabstyle;

import android.graphics.Color;

import kt.ValuePair;

/** The home tabs' text styles: (selected, unselected) colours and alphas. */
public final class TabStyles {
    public static final ValuePair<Float, Float> defaultAlphas = new ValuePair<>(1f, 0.6f);

    private TabStyles() {
    }

    public static ValuePair<Integer, Integer> defaultColors() {
        return new ValuePair<>(Color.WHITE, Color.LTGRAY);
    }
}
