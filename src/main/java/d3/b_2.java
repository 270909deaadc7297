package d3;

import a5.f6_2;

import f5.j_2;
import f5.u_2;

/**
 * Kind 29: reports an exception. Kind 26: turns the fetch result into a finished task.
 */
public final class b_2 implements f6_2.Fallback, j_2.SuccessContinuation {
    private final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception error) {
        if (kind == 29) {
            q6.c_2.a().b(error);
        }
    }

    @Override
    public j_2 then(Object result) {
        return u_2.a(result, null);
    }
}
