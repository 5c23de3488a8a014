package listener;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** The app's click listener by kind; 6: the keyboard preview hands false to its action. */
public final class PreviewClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public PreviewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                ((Function1<Boolean, ?>) target).invoke(Boolean.FALSE);
                break;
            default:
                break;
        }
    }
}
