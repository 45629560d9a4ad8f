// Stand-in for the image loader's sized target (c.e.a.s.j.g_2): receives the loaded resource.
package c.e.a.s.j;

import c.e.a.s.k.b_2;

public abstract class g_2 {
    public final int w, h;

    public g_2(int width, int height) {
        w = width;
        h = height;
    }

    public abstract void a(Object resource, b_2 transition);
}
