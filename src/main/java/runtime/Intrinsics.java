package runtime;

import android.content.Context;

import com.bralerix.event.app.EventTracker;

/** Kotlin-runtime look-alike: null checks, equality, and the common parameters of an event. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static EventTracker.EventParams createEventParams(Context context) {
        return EventTracker.EventParams.fromContext(context);
    }
}
