package lambdas;

import kotlin.reflect.KClass;

import wk.Reflection;

/** Kotlin-runtime look-alike: the Kotlin class of a Java class. */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static KClass classOf(Class<?> javaClass) {
        return Reflection.a(javaClass);
    }
}
