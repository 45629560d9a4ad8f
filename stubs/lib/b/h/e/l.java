// Stand-in for a support-library helper (b.h.e.l) that its caller builds from a Context and
// never reads.
package b.h.e;

import android.content.Context;

public class l {
    public l(Context context) {
    }
}
