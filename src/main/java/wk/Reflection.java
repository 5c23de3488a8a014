package wk;

import kotlin.reflect.KClass;

/** Kotlin-runtime look-alike: the Kotlin class of a Java class. */
public final class Reflection {
    private Reflection() {
    }

    public static KClass a(Class<?> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
