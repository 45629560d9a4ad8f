// Stand-in for the request queue's request (c.c.b.a_2): url, method, JSON body, the expected
// response type f_3 and its listener (z for a JSON object, y_2 for a JSON array).
package c.c.b;

public class a_2<T> {
    public final String a;
    public final String b;
    public h f_3 = h.JSON_OBJECT;
    public c.c.f.c_2 z;
    public c.c.f.b_2 y_2;

    public a_2(f_2<T> builder) {
        a = builder.u;
        b = builder instanceof g_2 ? ((g_2<T>) builder).e : null;
    }

    /** GET builder: the url; field a the priority. */
    public static class f_2<T> {
        final String u;
        public c.c.b.f_2 a;

        public f_2(String url) {
            u = url;
        }
    }

    /** POST builder: also field e, the JSON body text. */
    public static class g_2<T> extends f_2<T> {
        public String e;

        public g_2(String url) {
            super(url);
        }
    }
}
