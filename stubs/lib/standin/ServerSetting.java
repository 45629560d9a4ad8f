// The stand-ins' setting (no library): Java property socialpost.server, else environment variable
// SOCIALPOST_SERVER, a base URL such as http://127.0.0.1:8123. When it is set, a request for
// scheme://host/path?query goes to BASE/host/path?query instead (the stand-in server).
package standin;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class ServerSetting {
    private ServerSetting() {
    }

    /** The base URL, or null when the setting is unset. */
    public static String base() {
        String base = System.getProperty("socialpost.server");
        if (base == null || base.isEmpty()) base = System.getenv("SOCIALPOST_SERVER");
        return base == null || base.isEmpty() ? null : base.replaceAll("/+$", "");
    }

    /** The address a request for url goes to. */
    public static String redirect(String url) {
        String base = base();
        if (base == null || url.startsWith(base)) return url;
        HttpUrl u = HttpUrl.get(url);
        String q = u.encodedQuery();
        return base + "/" + u.host() + u.encodedPath() + (q == null ? "" : "?" + q);
    }

    /** The client with cleartext allowed too, so that http:// (the local server) works. */
    public static OkHttpClient client(OkHttpClient client) {
        if (base() == null || client.connectionSpecs().contains(ConnectionSpec.CLEARTEXT)) return client;
        List<ConnectionSpec> specs = new ArrayList<>(client.connectionSpecs());
        specs.add(ConnectionSpec.CLEARTEXT);
        return client.newBuilder().connectionSpecs(specs).build();
    }
}
