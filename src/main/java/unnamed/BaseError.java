package unnamed;

/**
 * An error with a message and a detail text.
 */
public class BaseError extends Exception {
    public final String detail;

    public BaseError(String message, String detail) {
        super(message);
        this.detail = detail;
    }
}
