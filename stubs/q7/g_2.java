// Stand-in for Firebase Remote Config's fetch handler (Firebase, not rebuilt): the executor (c,
// inline), the cached values (e), the fetch metadata (g) and the default minimum interval (i).
package q7;

import java.util.Map;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class g_2 {
    public static final long i = 43200L;

    public final Executor c = Runnable::run;
    public final Cache e = new Cache();
    public final i_2 g = new i_2();
    public Map<String, String> fetched;

    public final class Cache {
        /** The cached values, as a finished task (null before any fetch). */
        public Task<Object> b() {
            return Tasks.forResult(fetched);
        }
    }
}
