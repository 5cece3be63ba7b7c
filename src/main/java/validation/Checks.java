/*
 * Throws NullPointerException with the caller's message on null; otherwise returns the value for
 * inline use.
 */
package validation;

/** Argument checks. */
public final class Checks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
