package vk;

import kotlin.jvm.functions.Function0;

/** Kotlin-runtime look-alike: a function without arguments. */
public interface a_2<R> extends Function0<R> {
}
