package unnamed;

/**
 * Holds the task waiting to run; ClearingRunnable clears it as the task starts.
 */
public class TaskRunner {
    /**
     * Null means nothing is waiting; assigning a new task replaces any task that has not yet
     * started.
     */
    public Runnable pendingTask;
}
