// Stand-in for the HTTP client's call (e.z): runs an OkHttp call and reads the whole response.
package e;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class z implements e_2 {
    final Call c;

    z(Call c) {
        this.c = c;
    }

    /** Runs the call on this thread; the response body is read in full and the connection freed. */
    @Override
    public d0 a() throws IOException {
        try (Response r = c.execute()) {
            return new d0(r.code(), r.body().bytes(), r.body().contentType());
        }
    }
}
