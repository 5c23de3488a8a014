package helpers;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import aj.i_2;

/** Kotlin-runtime look-alike: launch with its defaults (the int is the mask of defaulted arguments). */
public final class CoroutineBuildersKt {
    private CoroutineBuildersKt() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return i_2.v(scope, context, block, defaults);
    }
}
