// Stand-in for Firebase Remote Config's fetch step (Firebase, not rebuilt): kind 2 fetches from
// the stand-in server, which fails until values are published.
package com.google.firebase.remoteconfig.internal;

import java.io.IOException;
import java.util.Map;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FetchContinuation implements Continuation<Object, Task<Object>> {
    private final ConfigFetchHandler handler;

    public FetchContinuation(int kind, long minimumFetchIntervalSeconds, ConfigFetchHandler handler) {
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
