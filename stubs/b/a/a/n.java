// Stand-in for Volley's Request (not served here): a URL to read, setTag (f0), and how the bytes
// become the response that is delivered on the main thread.
package b.a.a;

public abstract class n<T> {
    public final String url;

    protected n(String url) {
        this.url = url;
    }

    /** setTag; the tag is not kept. */
    public n<T> f0(Object tag) {
        return this;
    }

    protected abstract T parse(byte[] data) throws Exception;

    protected abstract void deliver(T response);

    protected abstract void deliverError(Exception error);
}
