// Stand-in for the mobile ads SDK's internal unified native ad (c.g.b.a.h.a.d3): one plain ad with a
// headline, a body and a call to action (field a); icon (c_4), price, store, rating and
// advertiser are absent.
package c.g.b.a.h.a;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class d3 extends UnifiedNativeAd {
    public final Texts a;
    public g1 c_4;
    final String headline;

    public d3(String headline, String body, String callToAction) {
        this.headline = headline;
        a = new Texts(body, callToAction);
    }

    public String getAdvertiser() { return null; }
    public String getHeadline() { return headline; }
    public String getPrice() { return null; }
    public Double getStarRating() { return null; }
    public String getStore() { return null; }

    public static class Texts {
        final String body, callToAction;

        Texts(String body, String callToAction) {
            this.body = body;
            this.callToAction = callToAction;
        }

        public String x() throws RemoteException { return body; }
        public String y() throws RemoteException { return callToAction; }
    }
}
