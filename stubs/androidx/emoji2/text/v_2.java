// Stand-in for Firebase Remote Config's settings and their builder (not served here): b is the
// minimum fetch interval in seconds.
package androidx.emoji2.text;

public final class v_2 {
    public long b = 43200L;

    public v_2() {
    }

    public v_2(v_2 builder) {
        this.b = builder.b;
    }
}
