package exceptions;

/** A failed geocode search; errorMessage carries the same text as the message. */
public class GeocodeException extends Exception {
    public String errorMessage;

    public GeocodeException(String message) {
        super(message);
        errorMessage = message;
    }
}
