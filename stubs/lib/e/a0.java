// Stand-in for the HTTP client's request (e.a0) and its builder. The builder's a(String url)
// applies the setting socialpost.server / SOCIALPOST_SERVER: when set, scheme://host/path?query
// is sent to BASE/host/path?query instead.
package e;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class a0 {
    final Request a;

    a0(Request request) {
        a = request;
    }

    public static class a_2 {
        final Request.Builder r = new Request.Builder();

        public a_2 a(String url) {
            String base = System.getProperty("socialpost.server");
            if (base == null || base.isEmpty()) base = System.getenv("SOCIALPOST_SERVER");
            if (base != null && !base.isEmpty() && !url.startsWith(base)) {
                HttpUrl u = HttpUrl.get(url);
                String q = u.encodedQuery();
                url = base.replaceAll("/+$", "") + "/" + u.host() + u.encodedPath() + (q == null ? "" : "?" + q);
            }
            r.url(url);
            return this;
        }

        public a_2 b() {
            r.get();
            return this;
        }

        public a_2 a(String method, c0 body) {
            r.method(method, body == null ? null : body.a);
            return this;
        }

        public a0 a() {
            return new a0(r.build());
        }
    }
}
