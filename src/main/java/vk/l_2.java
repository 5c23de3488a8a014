package vk;

import kotlin.jvm.functions.Function1;

/** Kotlin-runtime look-alike: a one-argument function. */
public interface l_2<P1, R> extends Function1<P1, R> {
}
