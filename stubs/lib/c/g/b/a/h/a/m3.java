// Stand-in for the mobile ads SDK's wrapper (c.g.b.a.h.a.m3) that registers a native-ad listener.
package c.g.b.a.h.a;

import c.g.b.a.a.n.j;

public class m3 {
    public final j.b_2 listener;

    public m3(j.b_2 listener) {
        this.listener = listener;
    }
}
