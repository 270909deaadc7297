// Stand-in for the User Messaging Platform's component holder (a consent service, not rebuilt):
// one per app, providing the form holder (e) and the consent information (h).
package x4;

import android.content.Context;

import shared.ConsentInfoStore;

public final class c_2 {
    private static c_2 instance;

    public final Provider<m_2> e;
    public final Provider<ConsentInfoStore> h;

    private c_2() {
        m_2 forms = new m_2();
        ConsentInfoStore store = new ConsentInfoStore(forms);
        e = () -> forms;
        h = () -> store;
    }

    public static synchronized c_2 a(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public interface Provider<T> {
        T b();
    }
}
