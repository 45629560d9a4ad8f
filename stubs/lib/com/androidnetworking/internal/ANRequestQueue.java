// Stand-in for Fast Android Networking's request queue (ANRequestQueue): runs a request off the
// main thread through the OkHttp client in InternalNetworking, with the setting applied, and calls
// its listener on the main thread (onError for a non-2xx status, an I/O error or a body that is
// not the expected JSON).
package com.androidnetworking.internal;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.ResponseType;
import com.androidnetworking.error.ANError;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import standin.ServerSetting;

public class ANRequestQueue {
    static final ANRequestQueue INSTANCE = new ANRequestQueue();

    public static ANRequestQueue getInstance() {
        return INSTANCE;
    }

    public void addRequest(ANRequest<?> r) {
        boolean array = r.responseType == ResponseType.JSON_ARRAY;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            Object out;
            try {
                Request.Builder q = new Request.Builder().url(ServerSetting.redirect(r.url));
                if (r.jsonBody == null) q.get();
                else q.post(RequestBody.create(r.jsonBody, MediaType.get("application/json; charset=utf-8")));
                int code;
                String text;
                try (Response p = ServerSetting.client(InternalNetworking.client()).newCall(q.build()).execute()) {
                    code = p.code();
                    text = p.body().string();
                }
                if (code / 100 != 2) throw new ANError(code, text, null);
                out = array ? new JSONArray(text) : new JSONObject(text);
            } catch (Exception ex) {
                out = ex instanceof ANError ? ex : new ANError(0, ex.toString(), ex);
            }
            Object res = out;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (array && r.jsonArrayRequestListener != null) {
                    if (res instanceof ANError) r.jsonArrayRequestListener.onError((ANError) res);
                    else r.jsonArrayRequestListener.onResponse((JSONArray) res);
                } else if (!array && r.jsonObjectRequestListener != null) {
                    if (res instanceof ANError) r.jsonObjectRequestListener.onError((ANError) res);
                    else r.jsonObjectRequestListener.onResponse((JSONObject) res);
                }
            });
        });
    }
}
