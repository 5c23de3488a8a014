package g7;

import android.content.Context;

import com.bralerix.event.app.EventTracker;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin-runtime look-alike: null checks, and the common parameters of an event. */
public final class k0_2 {
    private k0_2() {
    }

    public static void p(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void o(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static EventTracker.EventParams M(Context context) {
        return EventTracker.EventParams.fromContext(context);
    }
}
