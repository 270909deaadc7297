// Stand-in for Firebase Remote Config's set-settings call (Firebase, not rebuilt): kind 0 stores
// the minimum fetch interval in the fetch metadata.
package p7;

import androidx.emoji2.text.v_2;

import java.util.concurrent.Callable;

public final class a_2 implements Callable<Object> {
    private final c_2 config;
    private final v_2 settings;

    public a_2(c_2 config, int kind, v_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Object call() {
        config.e.g.a.putLong("minimum_fetch_interval_in_seconds", settings.b);
        return null;
    }
}
