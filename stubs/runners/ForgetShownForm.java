// Stand-in for a User Messaging Platform runnable (a consent service, not rebuilt): kind 25 clears
// the consent form that was just shown, so a form is shown once per load.
package runners;

import shared.ConsentFormHolder;

public final class ForgetShownForm implements Runnable {
    private final int kind;
    private final Object target;

    public ForgetShownForm(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 25) {
            ((ConsentFormHolder) target).loadedForm.set(null);
        }
    }
}
