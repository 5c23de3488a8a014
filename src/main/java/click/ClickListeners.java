package click;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** Click listeners made from the app's lambdas. */
public final class ClickListeners {
    private ClickListeners() {
    }

    /** Hands the clicked view to the function. */
    public static final class ClickListenerAdapter implements View.OnClickListener {
        private final Function1 action;

        public ClickListenerAdapter(Function1 action) {
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            action.invoke(view);
        }
    }
}
