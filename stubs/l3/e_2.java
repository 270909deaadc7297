// Stand-in for Firebase Remote Config's fetch step (Firebase, not rebuilt): kind 2 fetches from
// the stand-in server, which fails until values are published.
package l3;

import java.io.IOException;
import java.util.Map;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import f5.j_2;
import f5.u_2;
import q7.g_2;

public final class e_2 implements j_2.Continuation {
    private final g_2 handler;

    public e_2(int kind, long minimumFetchIntervalSeconds, g_2 handler) {
        this.handler = handler;
    }

    @Override
    public j_2 then(j_2 cached) {
        Map<String, String> values = FirebaseRemoteConfig.serverValues();
        if (values == null) {
            return u_2.a(null, new IOException("Remote config fetch failed: the server has no values."));
        }
        handler.fetched = values;
        return u_2.a(values, null);
    }
}
