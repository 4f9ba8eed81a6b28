package unnamed;

/**
 * An error with a message; the detail text is not kept.
 */
public class BaseError extends Exception {
    /**
     * detail is accepted but dropped; getMessage gives only message.
     */
    public BaseError(String message, String detail) {
        super(message);
    }
}
