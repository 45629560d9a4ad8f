// Stand-in for the HTTP client's disk cache (e.c_2): an OkHttp cache in a folder, up to a size.
package e;

import java.io.File;

import okhttp3.Cache;

public class c_2 {
    final Cache a;

    public c_2(File directory, long maxSize) {
        a = new Cache(directory, maxSize);
    }
}
