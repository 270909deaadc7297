// Stand-in for Firebase Remote Config's activate step (Firebase, not rebuilt): makes the fetched
// values the active ones; the result says whether there were any.
package p7;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class b_2 implements SuccessContinuation<Object, Boolean> {
    private final c_2 config;

    public b_2(c_2 config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Object result) {
        if (config.e.fetched == null) {
            return Tasks.forResult(Boolean.FALSE);
        }
        config.activated = config.e.fetched;
        return Tasks.forResult(Boolean.TRUE);
    }
}
