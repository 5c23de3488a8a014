package wk;

import kotlin.jvm.internal.Lambda;

/** Kotlin-runtime look-alike: a lambda of the given arity. */
public abstract class j_2 extends Lambda<Object> {
    public j_2(int arity) {
        super(arity);
    }
}
