// Stand-in for the mobile ads SDK's internal log helpers (b.w.y), whose own names the SDK hides.
package b.w;

import android.util.Log;

public final class y {
    public static void c(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void d(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
