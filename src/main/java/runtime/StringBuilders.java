package runtime;

public final class StringBuilders {
    private StringBuilders() {
    }

    /** A builder holding first, value and last, for more to be appended. */
    public static StringBuilder concat(String first, long value, String last) {
        return new StringBuilder(first).append(value).append(last);
    }
}
