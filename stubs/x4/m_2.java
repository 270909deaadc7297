// Stand-in for the User Messaging Platform's consent form holder (a consent service, not
// rebuilt): c holds the recorded consent, d the loaded form, b runs follow-up work on the main thread.
package x4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class m_2 {
    public final Executor b = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
    public final AtomicReference<Object> c = new AtomicReference<>();
    public final AtomicReference<i_2> d = new AtomicReference<>();
}
