package unnamed;

/**
 * A task result that holds the value the caller wants; TaskResultExtractor unwraps it.
 */
public interface ResultWrapper {
    /**
     * This returns the wrapped value, not the wrapper.
     */
    Object unwrap();
}
