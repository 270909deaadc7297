package adapters;

import android.app.Activity;

import callbacks.TaskCallback;

import consent.ConsentManager;

import f6.d_2;

import shared.ConsentInfoStore;

import x4.i_2;

/**
 * Kind 7: the consent info was updated; loads and shows the consent form when consent is required
 * and not yet given, then completes the wrapped callback.
 */
public final class ListenerAdapter implements ConsentInfoStore.OnUpdateSuccess {
    private final Activity activity;
    private final TaskCallback callback;

    public ListenerAdapter(Activity activity, int kind, TaskCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentInfoStore store = ConsentManager.getInstance(activity).consentInfo;
        if (store.a() == d_2.REQUIRED && store.c.c.get() == null) {
            i_2 form = new i_2(store.c);
            store.c.d.set(form);
            form.a(activity, callback);
        } else {
            callback.onConsentFormDismissed(null);
        }
    }
}
