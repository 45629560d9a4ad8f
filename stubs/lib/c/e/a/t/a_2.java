// Stand-in for the image loader's app-version signature (c.e.a.t.a_2): the app's versionName.
package c.e.a.t;

import android.content.Context;
import android.content.pm.PackageManager;

public class a_2 {
    public static String a(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            return "";
        }
    }
}
