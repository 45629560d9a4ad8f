// Stand-in for the request queue (c.c.g.b_2): runs a request off the main thread through the
// OkHttp client in c.c.g.d_2, with the setting applied, and calls its listener on the main thread
// (the error method for a non-2xx status, an I/O error or a body that is not the expected JSON).
package c.c.g;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import c.c.d.a_2;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import standin.ServerSetting;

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
                Request.Builder q = new Request.Builder().url(ServerSetting.redirect(r.a));
                if (r.b == null) q.get();
                else q.post(RequestBody.create(r.b, MediaType.get("application/json; charset=utf-8")));
                int code;
                String text;
                try (Response p = ServerSetting.client(d_2.b()).newCall(q.build()).execute()) {
                    code = p.code();
                    text = p.body().string();
                }
                if (code / 100 != 2) throw new a_2(code, text, null);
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
