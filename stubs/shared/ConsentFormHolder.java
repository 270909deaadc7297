// Stand-in for the User Messaging Platform's consent form holder (a consent service, not
// rebuilt): the recorded consent, the loaded form, and an executor for follow-up work on the main
// thread.
package shared;

import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentForm;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormHolder {
    public final Executor executor = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
    public final AtomicReference<Object> consent = new AtomicReference<>();
    public final AtomicReference<ConsentForm> loadedForm = new AtomicReference<>();
}
