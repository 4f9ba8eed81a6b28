/*
 * Wraps a task so that running it first sets the owner's pendingTask to null and then runs the
 * task on the same thread.
 */
package unnamed;

public class ClearingRunnable implements Runnable {
    public final TaskRunner owner;
    public final Runnable task;

    public ClearingRunnable(TaskRunner owner, Runnable runnable) {
        this.owner = owner;
        this.task = runnable;
    }

    @Override
    public void run() {
        this.owner.pendingTask = null;
        this.task.run();
    }
}
