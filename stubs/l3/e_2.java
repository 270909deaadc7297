// Stand-in for Firebase Remote Config's fetch step (Firebase, not rebuilt): kind 2 fetches from
// the stand-in server, which fails until values are published.
package l3;

import java.io.IOException;
import java.util.Map;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import q7.g_2;

public final class e_2 implements Continuation<Object, Task<Object>> {
    private final g_2 handler;

    public e_2(int kind, long minimumFetchIntervalSeconds, g_2 handler) {
        this.handler = handler;
    }

    @Override
    public Task<Object> then(Task<Object> cached) {
        Map<String, String> values = FirebaseRemoteConfig.serverValues();
        if (values == null) {
            return Tasks.forException(new IOException("Remote config fetch failed: the server has no values."));
        }
        handler.fetched = values;
        return Tasks.forResult(values);
    }
}
