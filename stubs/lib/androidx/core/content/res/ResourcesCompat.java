// Stand-in for the support library's ResourcesCompat: a res/font font as a Typeface.
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

public class ResourcesCompat {
    public static Typeface getFont(Context c, int fontRes) {
        return c.getResources().getFont(fontRes);
    }
}
