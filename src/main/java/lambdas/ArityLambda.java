package lambdas;

import kotlin.jvm.internal.Lambda;

/** Kotlin-runtime look-alike: a lambda of the given arity. */
public abstract class ArityLambda extends Lambda<Object> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
