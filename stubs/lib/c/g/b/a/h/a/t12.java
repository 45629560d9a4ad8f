// Stand-in for the mobile ads SDK's client entry (c.g.b.a.h.a.t12): t12.j.b.a(…) starts a native
// loader builder.
package c.g.b.a.h.a;

import android.content.Context;

public class t12 {
    public static class j {
        public static class b {
            public static a22 a(Context context, String unitId, i9 adapter) {
                return new a22();
            }
        }
    }
}
