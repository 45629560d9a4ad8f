// Stand-in for the mobile ads SDK's wrapper (c.g.b.a.h.a.v02) that registers an ad listener.
package c.g.b.a.h.a;

import com.google.android.gms.ads.AdListener;

public class v02 {
    public final AdListener listener;

    public v02(AdListener listener) {
        this.listener = listener;
    }
}
