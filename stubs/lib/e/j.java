// Stand-in for the HTTP client's connection spec (e.j): an OkHttp ConnectionSpec; h is the
// modern TLS spec, a_2 a builder that sets TLS versions and cipher suites.
package e;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.TlsVersion;

public class j {
    public static final j h = new j(ConnectionSpec.MODERN_TLS);
    final ConnectionSpec a;

    j(ConnectionSpec spec) {
        a = spec;
    }

    public j(a_2 builder) {
        this(builder.b.build());
    }

    public static class a_2 {
        final ConnectionSpec.Builder b;

        public a_2(j spec) {
            b = new ConnectionSpec.Builder(spec.a);
        }

        public a_2 a(h0... versions) {
            TlsVersion[] t = new TlsVersion[versions.length];
            for (int i = 0; i < t.length; i++) t[i] = versions[i].a;
            b.tlsVersions(t);
            return this;
        }

        public a_2 a(g_2... suites) {
            CipherSuite[] s = new CipherSuite[suites.length];
            for (int i = 0; i < s.length; i++) s[i] = suites[i].a;
            b.cipherSuites(s);
            return this;
        }
    }
}
