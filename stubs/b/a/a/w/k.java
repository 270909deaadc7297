// Stand-in for Volley's ImageLoader (not served here): images come from the cache, or are read
// over the request queue, decoded, cached and shown.
package b.a.a.w;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;

import b.a.a.n;
import b.a.a.o;

public class k {
    private final o queue;
    private final ImageCache cache;

    public k(o queue, ImageCache cache) {
        this.queue = queue;
        this.cache = cache;
    }

    public void get(final String url, final ImageView view) {
        Bitmap cached = cache.getBitmap(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        queue.a(new n<Bitmap>(url) {
            @Override
            protected Bitmap parse(byte[] data) throws IOException {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    throw new IOException("Not an image: " + url);
                }
                return bitmap;
            }

            @Override
            protected void deliver(Bitmap bitmap) {
                cache.putBitmap(url, bitmap);
                view.setImageBitmap(bitmap);
            }

            @Override
            protected void deliverError(Exception error) {
                Log.w("ImageLoader", "Cannot load " + url, error);
            }
        });
    }

    public interface ImageCache {
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }
}
