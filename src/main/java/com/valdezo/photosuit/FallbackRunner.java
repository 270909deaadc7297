package com.valdezo.photosuit;

/**
 * Kind 13: runs an attempt and, if it throws, hands the exception to a fallback.
 */
public final class FallbackRunner {
    public FallbackRunner(int kind) {
    }

    public void run(Attempt attempt, Fallback fallback) {
        try {
            attempt.run();
        } catch (Exception e) {
            fallback.onFailure(e);
        }
    }

    public interface Attempt {
        void run() throws Exception;
    }

    public interface Fallback {
        void onFailure(Exception error);
    }
}
