// Stand-in for the image loader's request manager (c.e.a.k): starts requests for a context.
package c.e.a;

import android.content.Context;
import android.graphics.Bitmap;

public class k {
    final Context c;

    k(Context context) {
        c = context;
    }

    /** A request for the image at this url. */
    public j<Object> a(String url) {
        return new j<>(c).a(url);
    }

    /** A request whose result is a Bitmap. */
    public j<Bitmap> b() {
        return new j<>(c);
    }

    /** A request for an animated GIF (shown as its drawable). */
    public j<Object> c() {
        return new j<>(c);
    }
}
