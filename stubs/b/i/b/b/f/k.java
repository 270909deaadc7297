// Stand-in for Google Play services' Task of the older API (Firebase, not rebuilt): already
// finished, successfully or with an error.
package b.i.b.b.f;

public final class k<T> {
    private final Exception error;

    public k(Exception error) {
        this.error = error;
    }

    /** isSuccessful */
    public boolean r() {
        return error == null;
    }

    /** addOnCompleteListener */
    public k<T> c(e_2<T> listener) {
        listener.a(this);
        return this;
    }

    /** addOnFailureListener */
    public k<T> e(f_2 listener) {
        if (error != null) {
            listener.b(error);
        }
        return this;
    }
}
