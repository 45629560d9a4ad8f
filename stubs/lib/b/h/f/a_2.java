// Stand-in for the support library's ContextCompat (b.h.f.a_2): permission check, colour and
// drawable lookups on the framework Context.
package b.h.f;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int a(Context c, String permission) {
        return c.checkSelfPermission(permission);
    }

    public static int a(Context c, int colorRes) {
        return c.getColor(colorRes);
    }

    public static Drawable c(Context c, int drawableRes) {
        return c.getDrawable(drawableRes);
    }
}
