// Stand-in for the support library's ActivityCompat (b.h.e.a_2): asks for runtime permissions;
// the answer comes back in the activity's onRequestPermissionsResult.
package b.h.e;

import android.app.Activity;

public class a_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
