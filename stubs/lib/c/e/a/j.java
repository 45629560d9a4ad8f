// Stand-in for the image loader's request (c.e.a.j): model G (a url, or a drawable resource id
// loaded through Resources), M model set, B context. Urls are fetched off the main thread with
// OkHttp (the setting applied), decoded with BitmapFactory and handed over on the main thread; on
// a failed fetch the view keeps its placeholder.
package c.e.a;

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

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import standin.ServerSetting;

public class j<T> {
    /** The latest request of each view, so a late image never overwrites a newer one. */
    static final Map<ImageView, j<?>> LAST = new WeakHashMap<>();
    static final OkHttpClient CLIENT = new OkHttpClient();
    public Object G;
    public boolean M;
    public final Context B;
    int p;

    j(Context context) {
        B = context;
    }

    public j<T> a(String url) {
        G = url;
        M = true;
        return this;
    }

    /** The placeholder shown until the image is ready. */
    public j<T> a(int placeholderRes) {
        p = placeholderRes;
        return this;
    }

    public j<T> a(c.e.a.s.f_2 options) {
        return this;
    }

    public void a(ImageView view) {
        LAST.put(view, this);
        if (p != 0) view.setImageResource(p);
        if (M && G instanceof Integer) view.setImageResource((Integer) G);
        else load(b -> {
            if (LAST.get(view) == this) view.setImageBitmap(b);
        });
    }

    public void a(c.e.a.s.j.g_2 target) {
        load(b -> target.a(b, null));
    }

    void load(Consumer<Bitmap> to) {
        if (!M || G == null) return;
        if (G instanceof Integer) {
            Bitmap b = BitmapFactory.decodeResource(B.getResources(), (Integer) G);
            if (b != null) to.accept(b);
            return;
        }
        String url = G.toString();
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
