// Stand-in for the HTTP client's response (e.d0): status code d, body h.
package e;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;

public class d0 {
    public final int d;
    public final b h;

    d0(int code, byte[] bytes, MediaType type) {
        d = code;
        h = new b(bytes, type == null ? null : type.charset());
    }

    /** The response body, already read: {@link #a} its bytes, {@link #q()} its text. */
    public static class b {
        public final byte[] a;
        final Charset c;

        b(byte[] bytes, Charset charset) {
            a = bytes;
            c = charset == null ? StandardCharsets.UTF_8 : charset;
        }

        public String q() throws IOException {
            return new String(a, c);
        }
    }
}
