// Stand-in for the support library's ContextCompat: permission check, colour and drawable lookups
// on the framework Context.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context c, String permission) {
        return c.checkSelfPermission(permission);
    }

    public static int getColor(Context c, int colorRes) {
        return c.getColor(colorRes);
    }

    public static Drawable getDrawable(Context c, int drawableRes) {
        return c.getDrawable(drawableRes);
    }
}
