package e;

import com.valdezo.photosuit.MainActivity;

/**
 * Kind 22: leaves the main screen with the default back handling.
 */
public final class u_2 implements Runnable {
    private final Object target;

    public u_2(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        MainActivity.callSuperOnBackPressed((MainActivity) target);
    }
}
