// Stand-in for the mobile ads SDK's utility (c.g.b.a.h.a.o02): d() has nothing to do; e() tells
// whether the default locale lays out right-to-left.
package c.g.b.a.h.a;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public class o02 {
    public static void d() {
    }

    public static boolean e() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
