/*
 * Declares no members of its own, so the one shared instance only carries what the Listener
 * interface provides.
 */
package unnamed;

public final class DefaultListener implements ListenerRegistry.Listener {
    public static final ListenerRegistry.Listener instance = new DefaultListener();
}
