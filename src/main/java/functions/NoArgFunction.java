package functions;

import kotlin.jvm.functions.Function0;

/** Kotlin-runtime look-alike: a function without arguments. */
public interface NoArgFunction extends Function0<Object> {
}
