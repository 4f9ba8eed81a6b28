/*
 * Declares an empty nested Callback marker interface inside Callbacks.
 */
package unnamed;

public interface Callbacks {

    interface Callback {
    }
}
