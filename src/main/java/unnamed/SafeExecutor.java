/*
 * An Executor wrapper that hands every task to the delegate inside a SafeRunnable. An Exception
 * thrown by the task is caught and logged under the "Executor" tag, so it never reaches the
 * delegate's thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public class SafeExecutor implements Executor {
    public final Executor delegate;

    public static class SafeRunnable implements Runnable {
        public final Runnable task;

        public SafeRunnable(Runnable runnable) {
            this.task = runnable;
        }

        @Override
        public void run() {
            // Only Exception is caught, so an Error thrown by the task still propagates.
            try {
                this.task.run();
            } catch (Exception e) {
                // Failures of the task are logged and not rethrown.
                ErrorLogger.log("Executor");
            }
        }
    }

    public SafeExecutor(Executor executor) {
        this.delegate = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        this.delegate.execute(new SafeRunnable(runnable));
    }
}
