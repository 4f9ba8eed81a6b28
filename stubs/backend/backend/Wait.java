/*
 * Test helper for the backend stand-in (test scope): waits for the app's network work.
 */
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Lets the app's time pass until a condition holds. */
public final class Wait {
    private Wait() {
    }

    /**
     * Idles the main looper, moving its clock on a little each round (for postDelayed), until
     * the condition holds; fails after the given real seconds.
     */
    public static void until(BooleanSupplier condition, double seconds) throws InterruptedException {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("condition not met within " + seconds + " s");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
