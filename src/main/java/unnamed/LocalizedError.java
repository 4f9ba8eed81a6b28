/*
 * An error type whose constructor passes both strings to BaseError and ignores the int argument.
 */
package unnamed;

public class LocalizedError extends BaseError {
    public LocalizedError(String str, String str2, int i) {
        super(str, str2);
    }
}
