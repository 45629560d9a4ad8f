// Stand-in for the HTTP client's cipher suites (e.g_2), mapped onto OkHttp's CipherSuite.
package e;

import okhttp3.CipherSuite;

public class g_2 {
    public static final g_2
            g = new g_2(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256),
            j = new g_2(CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256),
            k = new g_2(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384),
            l = new g_2(CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384),
            m = new g_2(CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256),
            o = new g_2(CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256),
            p = new g_2(CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA),
            q = new g_2(CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA),
            s = new g_2(CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256),
            t = new g_2(CipherSuite.TLS_RSA_WITH_AES_256_GCM_SHA384),
            v = new g_2(CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA);

    final CipherSuite a;

    g_2(CipherSuite suite) {
        a = suite;
    }
}
