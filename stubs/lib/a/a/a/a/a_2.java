// Stand-in for the support library's font and TextView helpers (a.a.a.a.a_2): a res/font font
// as a Typeface, and relative compound drawables.
package a.a.a.a;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class a_2 {
    public static Typeface a(Context c, int fontRes) {
        return c.getResources().getFont(fontRes);
    }

    public static void a(TextView v, Drawable start, Drawable top, Drawable end, Drawable bottom) {
        v.setCompoundDrawablesRelative(start, top, end, bottom);
    }
}
