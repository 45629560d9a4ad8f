// Stand-in for the request queue (c.c.g.b_2): runs a request off the main thread through the
// e.x client and calls its listener on the main thread (the error method for a non-2xx status,
// an I/O error or a body that is not the expected JSON).
package c.c.g;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import c.c.d.a_2;

import org.json.JSONArray;
import org.json.JSONObject;

public class b_2 {
    static final b_2 Q = new b_2();

    public static b_2 a() {
        return Q;
    }

    public void a(c.c.b.a_2<?> r) {
        boolean array = r.f_3 == c.c.b.h.JSON_ARRAY;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Object out;
            try {
                e.a0.a_2 q = new e.a0.a_2().a(r.a);
                if (r.b == null) q.b();
                else q.a("POST", e.c0.a(e.v.b("application/json; charset=utf-8"), r.b));
                e.d0 p = d_2.b().a(q.a()).a();
                String text = p.h.q();
                if (p.d / 100 != 2) throw new a_2(p.d, text, null);
                out = array ? new JSONArray(text) : new JSONObject(text);
            } catch (Exception ex) {
                out = ex instanceof a_2 ? ex : new a_2(0, ex.toString(), ex);
            }
            Object res = out;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (array && r.y_2 != null) {
                    if (res instanceof a_2) r.y_2.a((a_2) res);
                    else r.y_2.a((JSONArray) res);
                } else if (!array && r.z != null) {
                    if (res instanceof a_2) r.z.a((a_2) res);
                    else r.z.a((JSONObject) res);
                }
            });
        });
    }
}
