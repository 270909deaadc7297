// Stand-in for the User Messaging Platform's request loader (a consent service, not rebuilt): its
// executor runs consent-info updates on the main thread's queue.
package loaders;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import shared.ConsentInfoStore;

public final class RequestLoader {
    public final ConsentInfoStore store;
    public final Executor executor = runnable -> new Handler(Looper.getMainLooper()).post(runnable);

    public RequestLoader(ConsentInfoStore store) {
        this.store = store;
    }
}
