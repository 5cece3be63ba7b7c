package app.telemetry;

/** A failed SDK request or invalid argument; errorInfo carries the same text as the message. */
public class NetworkException extends Exception {
    public String errorInfo;

    public NetworkException(String message) {
        super(message);
        errorInfo = message;
    }
}
