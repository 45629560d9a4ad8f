// Stand-in for the mobile ads SDK's wrapper (c.g.b.a.h.a.v02) that registers an ad listener.
package c.g.b.a.h.a;

import c.g.b.a.a.b_2;

public class v02 {
    public final b_2 listener;

    public v02(b_2 listener) {
        this.listener = listener;
    }
}
