// Stand-in for the image loader's request options (c.e.a.s.f_2): options keyed by a signature.
package c.e.a.s;

public class f_2 {
    public final Object a;

    f_2(Object key) {
        a = key;
    }

    public static f_2 b(Object key) {
        return new f_2(key);
    }
}
