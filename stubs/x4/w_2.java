// Stand-in for Google Play services' Tasks (Firebase, not rebuilt).
package x4;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import f5.j_2;
import f5.u_2;

public final class w_2 {
    /** Runs the callable on the executor, as a task. */
    public static j_2 d(Callable<?> callable, Executor executor) {
        u_2 task = new u_2();
        executor.execute(() -> {
            try {
                task.complete(callable.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }
}
