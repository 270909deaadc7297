/*
 * Serves two roles chosen by kind. As a FallbackRunner fallback it sends exceptions to Crashlytics
 * only for kind 29. As a task continuation it wraps any result in an already completed Task,
 * whatever the kind.
 */
package com.valdezo.photosuit;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Kind 29: reports an exception. Kind 26: turns the fetch result into a finished task.
 */
public final class ReportOrPassOn implements FallbackRunner.Fallback, SuccessContinuation<Object, Object> {
    private final int kind;

    public ReportOrPassOn(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception error) {
        if (kind == 29) {
            FirebaseCrashlytics.getInstance().recordException(error);
        }
    }

    @Override
    public Task<Object> then(Object result) {
        return Tasks.forResult(result);
    }
}
