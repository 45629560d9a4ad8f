// Stand-in for the image loader's request (c.e.a.j): model G (a url, or a drawable resource id
// loaded through Resources), M model set, B context. Urls are fetched off the main thread through
// the request queue's e.x client, decoded with BitmapFactory and handed over on the main thread;
// on a failed fetch the view keeps its placeholder.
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

public class j<T> {
    /** The latest request of each view, so a late image never overwrites a newer one. */
    static final Map<ImageView, j<?>> LAST = new WeakHashMap<>();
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
                e.d0 r = c.c.g.d_2.b().a(new e.a0.a_2().a(url).b().a()).a();
                Bitmap b = r.d / 100 == 2 ? BitmapFactory.decodeByteArray(r.h.a, 0, r.h.a.length) : null;
                if (b != null) new Handler(Looper.getMainLooper()).post(() -> to.accept(b));
            } catch (Exception ignored) {
                // bad url or no answer: nothing to show
            }
        });
    }
}
