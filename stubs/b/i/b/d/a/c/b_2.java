// Stand-in for Play Core's SplitCompatApplication (not served here): a plain Application.
package b.i.b.d.a.c;

import android.app.Application;

public class b_2 extends Application {
}
