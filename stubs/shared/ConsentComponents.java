// Stand-in for the User Messaging Platform's component holder (a consent service, not rebuilt):
// one per app, providing the form holder and the consent information.
package shared;

import android.content.Context;

public final class ConsentComponents {
    private static ConsentComponents instance;

    public final Provider<ConsentFormHolder> consentForms;
    public final Provider<ConsentInfoStore> consentInformation;

    private ConsentComponents() {
        ConsentFormHolder forms = new ConsentFormHolder();
        ConsentInfoStore store = new ConsentInfoStore(forms);
        consentForms = () -> forms;
        consentInformation = () -> store;
    }

    public static synchronized ConsentComponents get(Context context) {
        if (instance == null) {
            instance = new ConsentComponents();
        }
        return instance;
    }

    public interface Provider<T> {
        T get();
    }
}
