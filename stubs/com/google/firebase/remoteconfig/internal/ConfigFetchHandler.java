// Stand-in for Firebase Remote Config's fetch handler (Firebase, not rebuilt): its executor
// (inline), the cache of fetched values, the fetch metadata and the default minimum interval.
package com.google.firebase.remoteconfig.internal;

import java.util.Map;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public final Executor executor = Runnable::run;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    public final ConfigMetadataClient frcMetadata = new ConfigMetadataClient();
    public Map<String, String> fetched;

    public final class ConfigCacheClient {
        /** The cached values, as a finished task (null before any fetch). */
        public Task<Object> get() {
            return Tasks.forResult(fetched);
        }
    }
}
