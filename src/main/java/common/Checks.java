package common;

import android.content.Context;

import com.bralerix.event.app.EventTracker;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin-runtime look-alike: null checks, and the common parameters of an event. */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static EventTracker.EventParams newEventParams(Context context) {
        return EventTracker.EventParams.fromContext(context);
    }
}
