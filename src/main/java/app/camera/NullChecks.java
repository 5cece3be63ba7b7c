/*
 * Both checks throw NullPointerException for a null value and do nothing otherwise. They differ
 * only in the message, which names either a parameter or an expression.
 */
package app.camera;

/** Null checks that name what was null. */
public final class NullChecks {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
