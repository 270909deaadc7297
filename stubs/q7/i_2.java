// Stand-in for Firebase Remote Config's fetch metadata (Firebase, not rebuilt), held in memory.
package q7;

import android.os.Bundle;

public final class i_2 {
    public final Bundle a = new Bundle();
}
