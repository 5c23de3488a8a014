package wk;

import kotlin.jvm.internal.Lambda;

import lk.m_2;

/** Kotlin-runtime look-alike: a lambda of the given arity whose result is the app's Unit. */
public abstract class j_2 extends Lambda<m_2> {
    public j_2(int arity) {
        super(arity);
    }
}
