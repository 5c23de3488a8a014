package lk;

/** Kotlin-runtime look-alike: the single "no value" result of the app's lambdas. */
public final class Unit {
    public static final Unit a = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
