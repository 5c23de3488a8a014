package kt;

/** Kotlin-runtime look-alike: the single "no value" result of the app's lambdas. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
