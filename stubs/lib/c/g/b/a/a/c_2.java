// Stand-in for the mobile ads SDK's native ad loader (c.g.b.a.a.c_2): a load hands the registered
// native-ad listener one plain ad at once; a() (loading?) is true while it is handed over.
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

    public void a(d_2 request, int unused) {
        if (built.ads == null) return;
        loading = true;
        try {
            built.ads.listener.a(new d3("Ad", "A plain stand-in ad.", "Open"));
        } finally {
            loading = false;
        }
    }

    public boolean a() {
        return loading;
    }
}
