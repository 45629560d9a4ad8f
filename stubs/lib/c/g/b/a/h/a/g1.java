// Stand-in for the mobile ads SDK's native ad image (c.g.b.a.h.a.g1): field b_4 is its drawable.
package c.g.b.a.h.a;

import android.graphics.drawable.Drawable;

public class g1 {
    public Drawable b_4;
}
