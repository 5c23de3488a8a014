package dl;

/** Kotlin-runtime look-alike: N tells whether a text is blank (empty or white space only). */
public final class StringsKt {
    private StringsKt() {
    }

    public static boolean N(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
