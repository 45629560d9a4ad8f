// Stand-in for the mobile ads SDK's native ad loader (AdLoader): a load of n ads hands the
// registered native-ad listener n plain ads ("Ad 1" ... "Ad n") at once; isLoading() is true while
// they are handed over.
package com.google.android.gms.ads;

import android.content.Context;

import c.g.b.a.h.a.a22;
import c.g.b.a.h.a.d3;

public class AdLoader {
    final a22 built;
    boolean loading;

    public AdLoader(Context context, a22 built) {
        this.built = built;
    }

    public void loadAds(AdRequest request, int count) {
        if (built.ads == null) return;
        loading = true;
        try {
            for (int i = 1; i <= count; i++)
                built.ads.listener.onUnifiedNativeAdLoaded(new d3("Ad " + i, "A plain stand-in ad.", "Open"));
        } finally {
            loading = false;
        }
    }

    public boolean isLoading() {
        return loading;
    }
}
