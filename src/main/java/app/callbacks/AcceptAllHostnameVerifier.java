package app.callbacks;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/** Checks hostnames with the platform's default verifier, captured before any replacement. */
public final class AcceptAllHostnameVerifier implements HostnameVerifier
{
    /**
     * Read once at class load. If this class is later installed as the default, verify still calls
     * the earlier verifier and not itself.
     */
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session)
    {
        return DEFAULT_VERIFIER.verify(hostname, session);
    }
}
