// Stand-in for FirebaseRemoteConfig of the newer API (Firebase, not rebuilt): the fetch handler
// (e), an executor (b, inline) and the activated values.
package p7;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import q7.g_2;

public final class c_2 {
    public final Executor b = Runnable::run;
    public final g_2 e = new g_2();
    Map<String, String> activated = new HashMap<>();

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(activated.get(key));
    }

    public String getString(String key) {
        String value = activated.get(key);
        return value == null ? "" : value;
    }
}
