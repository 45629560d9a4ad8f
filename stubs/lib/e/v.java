// Stand-in for the HTTP client's media type (e.v).
package e;

import okhttp3.MediaType;

public class v {
    final MediaType a;

    v(MediaType type) {
        a = type;
    }

    public static v b(String type) {
        return new v(MediaType.get(type));
    }
}
