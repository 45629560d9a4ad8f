// Stand-in for the mobile ads SDK's native ad loader (c.g.b.a.a.c_2): a load of n ads hands the
// registered native-ad listener n plain ads ("Ad 1" ... "Ad n") at once; a() (loading?) is true
// while they are handed over.
package c.g.b.a.a;

import android.content.Context;

import c.g.b.a.h.a.a22;
import c.g.b.a.h.a.d3;

public class c_2 {
    final a22 built;
    boolean loading;

    public c_2(Context context, a22 built) {
        this.built = built;
    }

    public void a(d_2 request, int count) {
        if (built.ads == null) return;
        loading = true;
        try {
            for (int i = 1; i <= count; i++)
                built.ads.listener.a(new d3("Ad " + i, "A plain stand-in ad.", "Open"));
        } finally {
            loading = false;
        }
    }

    public boolean a() {
        return loading;
    }
}
