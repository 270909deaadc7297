// Stand-in for Firebase Remote Config's activate step (Firebase, not rebuilt): makes the fetched
// values the active ones; the result says whether there were any.
package p7;

import f5.j_2;
import f5.u_2;

public final class b_2 implements j_2.SuccessContinuation {
    private final c_2 config;

    public b_2(c_2 config) {
        this.config = config;
    }

    @Override
    public j_2 then(Object result) {
        if (config.e.fetched == null) {
            return u_2.a(Boolean.FALSE, null);
        }
        config.activated = config.e.fetched;
        return u_2.a(Boolean.TRUE, null);
    }
}
