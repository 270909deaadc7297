// Stand-in for Firebase Remote Config's activate step (Firebase, not rebuilt): makes the fetched
// values the active ones; the result says whether there were any.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ActivateContinuation implements SuccessContinuation<Object, Boolean> {
    private final FirebaseRemoteConfig config;

    public ActivateContinuation(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Task<Boolean> then(Object result) {
        if (config.fetchHandler.fetched == null) {
            return Tasks.forResult(Boolean.FALSE);
        }
        config.active = config.fetchHandler.fetched;
        return Tasks.forResult(Boolean.TRUE);
    }
}
