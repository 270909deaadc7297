package com.valdezo.photosuit;

/**
 * Kind 22: leaves the main screen with the default back handling.
 */
public final class DefaultBackAction implements Runnable {
    private final Object target;

    public DefaultBackAction(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        MainActivity.callSuperOnBackPressed((MainActivity) target);
    }
}
