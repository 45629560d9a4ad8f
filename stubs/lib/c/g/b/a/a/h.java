// Stand-in for the mobile ads SDK's interstitial ad (c.g.b.a.a.h): a load makes one plain ad ready;
// showing it (a.c(), nothing to see) uses it up, and once it has "closed" the listener hears a().
package c.g.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {
    public final Ad a = new Ad();
    b_2 listener;

    public h(Context context) {
    }

    public void a(String unitId) {
    }

    public void a(d_2 request) {
        a.loaded = true;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public class Ad {
        boolean loaded;

        public boolean b() {
            return loaded;
        }

        /** Shows the ad; it closes on the main thread's next turn, so a listener set right after hears it. */
        public void c() {
            if (!loaded) return;
            loaded = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.a();
            });
        }
    }
}
