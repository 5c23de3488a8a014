package listener;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** The keyboard preview's click listener by kind: 6, the preview hands false to its action; 12, its apply button hands true. */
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
            case 12:
                ((Function1<Boolean, ?>) target).invoke(Boolean.TRUE);
                break;
            default:
                break;
        }
    }
}
