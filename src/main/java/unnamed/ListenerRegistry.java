package unnamed;

/**
 * Names the listener type; DefaultListener is its shared stateless instance.
 */
public class ListenerRegistry {
    /**
     * A marker type with no methods.
     */
    public interface Listener {
    }
}
