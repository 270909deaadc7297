// Stand-in for Google Play services' Task implementation (Firebase, not rebuilt): completes once,
// then runs what waits on it.
package f5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class u_2 extends j_2 {
    private boolean done;
    private Object result;
    private Exception error;
    private final List<Runnable> waiting = new ArrayList<>();

    /** A finished task with this result, or failed with this error. */
    public static u_2 a(Object result, Exception error) {
        u_2 task = new u_2();
        task.complete(result, error);
        return task;
    }

    public void complete(Object result, Exception error) {
        List<Runnable> toRun;
        synchronized (this) {
            done = true;
            this.result = result;
            this.error = error;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    private void whenDone(Runnable runnable) {
        synchronized (this) {
            if (!done) {
                waiting.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    private static void chain(u_2 next, Callable<j_2> step) {
        try {
            u_2 task = (u_2) step.call();
            task.whenDone(() -> next.complete(task.result, task.error));
        } catch (Exception e) {
            next.complete(null, e);
        }
    }

    @Override
    public u_2 k(Executor executor, Continuation continuation) {
        u_2 next = new u_2();
        whenDone(() -> executor.execute(() -> chain(next, () -> continuation.then(this))));
        return next;
    }

    @Override
    public u_2 s(SuccessContinuation continuation) {
        return q(Runnable::run, continuation);
    }

    @Override
    public u_2 q(Executor executor, SuccessContinuation continuation) {
        u_2 next = new u_2();
        whenDone(() -> {
            if (error != null) {
                next.complete(null, error);
            } else {
                executor.execute(() -> chain(next, () -> continuation.then(result)));
            }
        });
        return next;
    }

    @Override
    public j_2 r(OnSuccess listener) {
        whenDone(() -> {
            if (error == null) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    @Override
    public j_2 d(OnFailure listener) {
        whenDone(() -> {
            if (error != null) {
                listener.onFailure(error);
            }
        });
        return this;
    }
}
