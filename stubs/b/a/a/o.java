// Stand-in for Volley's RequestQueue (not served here): runs each request off the main thread over
// java.net.URL and delivers the result on the main thread.
package b.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class o {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** add */
    public <T> n<T> a(final n<T> request) {
        Thread worker = new Thread(() -> {
            try {
                final T response = request.parse(read(request.url));
                mainHandler.post(() -> request.deliver(response));
            } catch (Exception e) {
                mainHandler.post(() -> request.deliverError(e));
            }
        });
        worker.setDaemon(true);
        worker.start();
        return request;
    }

    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        }
    }
}
