package functions;

import kotlin.jvm.functions.Function1;

/** Kotlin-runtime look-alike: a one-argument function. */
public interface OneArgFunction extends Function1<Object, Object> {
}
