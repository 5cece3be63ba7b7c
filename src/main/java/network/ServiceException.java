package network;

/** A failed service call; errorMessage carries the same text as the message. */
public class ServiceException extends Exception {
    public String errorMessage;

    public ServiceException(String message) {
        super(message);
        errorMessage = message;
    }
}
