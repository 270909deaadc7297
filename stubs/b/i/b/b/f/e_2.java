// Stand-in for Google Play services' OnCompleteListener of the older API (Firebase, not rebuilt).
package b.i.b.b.f;

public interface e_2<T> {
    void a(k<T> task);
}
