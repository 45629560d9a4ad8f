// Stand-in for the request queue's client holder (c.c.g.d_2): the OkHttp client it uses, if set.
package c.c.g;

import okhttp3.OkHttpClient;

public class d_2 {
    static final OkHttpClient PLAIN = new OkHttpClient();
    public static OkHttpClient a;

    /** The client set in {@link #a}, or a plain one. */
    public static OkHttpClient b() {
        OkHttpClient c = a;
        return c != null ? c : PLAIN;
    }
}
