package lk;

/** Kotlin-runtime look-alike: the single "no value" result of the app's lambdas. */
public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
