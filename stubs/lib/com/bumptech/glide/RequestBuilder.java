// Stand-in for Glide's request builder: its model (a url, or a drawable resource id loaded through
// Resources), whether the model is set, and its context. Urls are fetched off the main thread with
// OkHttp (the setting applied), decoded with BitmapFactory and handed over on the main thread; on
// a failed fetch the view keeps its placeholder.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import standin.ServerSetting;

public class RequestBuilder<T> {
    /** The latest request of each view, so a late image never overwrites a newer one. */
    static final Map<ImageView, RequestBuilder<?>> LAST = new WeakHashMap<>();
    static final OkHttpClient CLIENT = new OkHttpClient();
    public Object model;
    public boolean isModelSet;
    public final Context context;
    int placeholder;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder<T> load(String url) {
        model = url;
        isModelSet = true;
        return this;
    }

    /** The placeholder shown until the image is ready. */
    public RequestBuilder<T> placeholder(int placeholderRes) {
        placeholder = placeholderRes;
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        return this;
    }

    public void into(ImageView view) {
        LAST.put(view, this);
        if (placeholder != 0) view.setImageResource(placeholder);
        if (isModelSet && model instanceof Integer) view.setImageResource((Integer) model);
        else fetch(b -> {
            if (LAST.get(view) == this) view.setImageBitmap(b);
        });
    }

    public void into(SimpleTarget target) {
        fetch(b -> target.onResourceReady(b, null));
    }

    void fetch(Consumer<Bitmap> to) {
        if (!isModelSet || model == null) return;
        if (model instanceof Integer) {
            Bitmap b = BitmapFactory.decodeResource(context.getResources(), (Integer) model);
            if (b != null) to.accept(b);
            return;
        }
        String url = model.toString();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                Bitmap b;
                try (Response r = CLIENT.newCall(new Request.Builder().url(ServerSetting.redirect(url)).build()).execute()) {
                    byte[] bytes = r.body().bytes();
                    b = r.isSuccessful() ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
                }
                if (b != null) new Handler(Looper.getMainLooper()).post(() -> to.accept(b));
            } catch (Exception ignored) {
                // bad url or no answer: nothing to show
            }
        });
    }
}
