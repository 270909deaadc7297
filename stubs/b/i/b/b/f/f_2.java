// Stand-in for Google Play services' OnFailureListener of the older API (Firebase, not rebuilt).
package b.i.b.b.f;

public interface f_2 {
    void b(Exception e);
}
