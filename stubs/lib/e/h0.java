// Stand-in for the HTTP client's TLS versions (e.h0), mapped onto OkHttp's TlsVersion.
package e;

import okhttp3.TlsVersion;

public enum h0 {
    TLS_1_2(TlsVersion.TLS_1_2), TLS_1_1(TlsVersion.TLS_1_1), TLS_1_0(TlsVersion.TLS_1_0);

    final TlsVersion a;

    h0(TlsVersion version) {
        a = version;
    }
}
