// Stand-in for the HTTP client (e.x): hands on to an OkHttp client. Field k is its disk cache.
package e;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

public class x {
    static final OkHttpClient PLAIN = new OkHttpClient();
    final OkHttpClient o;
    public final c_2 k;

    public x() {
        this(new b_2());
    }

    public x(b_2 b) {
        if (b.d != null) {
            // The specs the caller built, plus cleartext so http:// (the local server) still works.
            List<ConnectionSpec> specs = new ArrayList<>();
            for (j s : b.d) specs.add(s.a);
            specs.add(ConnectionSpec.CLEARTEXT);
            b.o.connectionSpecs(specs);
        }
        b.o.cache(b.j == null ? null : b.j.a);
        o = b.o.build();
        k = b.j;
    }

    /** A call for the request; run it with {@link z#a()}. */
    public e_2 a(a0 request) {
        return new z(o.newCall(request.a));
    }

    /** The client's builder: timeouts, connection specs (d), cache (j). */
    public static class b_2 {
        final OkHttpClient.Builder o;
        public List<j> d;
        public c_2 j;
        public Object k;

        public b_2() {
            o = PLAIN.newBuilder();
        }

        public b_2(x client) {
            o = client.o.newBuilder();
            j = client.k;
        }

        public b_2 a(long time, TimeUnit unit) {
            o.connectTimeout(time, unit);
            return this;
        }

        public b_2 b(long time, TimeUnit unit) {
            o.readTimeout(time, unit);
            return this;
        }

        public b_2 c(long time, TimeUnit unit) {
            o.writeTimeout(time, unit);
            return this;
        }
    }
}
