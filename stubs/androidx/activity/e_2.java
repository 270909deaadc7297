// Stand-in for an AndroidX/UMP runnable (not served here): kind 25 clears the consent form that
// was just shown, so a form is shown once per load.
package androidx.activity;

import x4.m_2;

public final class e_2 implements Runnable {
    private final int kind;
    private final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 25) {
            ((m_2) target).d.set(null);
        }
    }
}
