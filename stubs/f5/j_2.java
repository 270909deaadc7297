// Stand-in for Google Play services' Task (Firebase, not rebuilt): the task API the app chains.
package f5;

import java.util.concurrent.Executor;

public abstract class j_2 {
    /** continueWithTask */
    public abstract u_2 k(Executor executor, Continuation continuation);

    /** onSuccessTask */
    public abstract u_2 s(SuccessContinuation continuation);

    /** onSuccessTask on an executor */
    public abstract u_2 q(Executor executor, SuccessContinuation continuation);

    /** addOnSuccessListener */
    public abstract j_2 r(OnSuccess listener);

    /** addOnFailureListener */
    public abstract j_2 d(OnFailure listener);

    public interface Continuation {
        j_2 then(j_2 task) throws Exception;
    }

    public interface SuccessContinuation {
        j_2 then(Object result) throws Exception;
    }

    public interface OnSuccess {
        void onSuccess(Object result);
    }

    public interface OnFailure {
        void onFailure(Exception error);
    }
}
