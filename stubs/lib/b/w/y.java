// Stand-in for the mobile ads SDK's static helpers (b.w.y): start-up (no ad network here), a
// non-null check and logging.
package b.w;

import android.content.Context;
import android.util.Log;

public final class y {
    public static void a(Context context, String appId) {
    }

    public static void a(Object value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
    }

    public static void c(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void d(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
