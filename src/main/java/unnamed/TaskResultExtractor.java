/*
 * A Continuation that casts a completed task's result to ResultWrapper and returns its unwrapped
 * value; its one shared instance holds no state.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskResultExtractor implements Continuation {
    public static final Continuation instance = new TaskResultExtractor();

    @Override
    public final Object then(Task task) {
        return ((ResultWrapper) task.getResult()).unwrap();
    }
}
