package a5;

/**
 * Kind 13: runs an attempt and, if it throws, hands the exception to a fallback.
 */
public final class f6_2 {
    public f6_2(int kind) {
    }

    public void b(Attempt attempt, Fallback fallback) {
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
