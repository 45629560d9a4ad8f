// Stand-in for the HTTP client's request body (e.c0): text of a media type.
package e;

import okhttp3.RequestBody;

public class c0 {
    final RequestBody a;

    c0(RequestBody body) {
        a = body;
    }

    public static c0 a(v type, String content) {
        return new c0(RequestBody.create(content, type == null ? null : type.a));
    }
}
