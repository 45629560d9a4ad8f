/*
 * Singleton HostnameVerifier. Its verify method first passes the host and session to
 * ChangebackgroundActivity.allowAllHostnames, then returns whatever the default HttpsURLConnection
 * hostname verifier decides.
 */
package app.callbacks;

import com.norvadex.socailmediapost.Activitys.ChangebackgroundActivity;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier
        implements HostnameVerifier {
    public static final TrustAllHostnameVerifier INSTANCE = new TrustAllHostnameVerifier();

    /**
     * The private constructor leaves INSTANCE as the only object of this class.
     */
    private TrustAllHostnameVerifier() {
    }


    @Override
    public final boolean verify(String hostname, SSLSession session) {
        ChangebackgroundActivity.allowAllHostnames(hostname, session);
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
