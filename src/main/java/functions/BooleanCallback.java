package functions;

/**
 * Receives a yes or no, such as the user's consent.
 */
public interface BooleanCallback {
    void accept(boolean value);
}
