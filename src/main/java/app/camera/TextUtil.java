/*
 * Joins a prefix, a long in decimal form and a suffix in a new StringBuilder.
 */
package app.camera;

/** String building. */
public final class TextUtil {
    public static StringBuilder builder(String first, long value, String last) {
        return new StringBuilder().append(first).append(value).append(last);
    }
}
