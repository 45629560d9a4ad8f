// Stand-in for the mobile ads SDK's interstitial ad (InterstitialAd): a load makes one plain ad
// ready; showing it (ad.show(), nothing to see) uses it up, and once it has "closed" the listener
// hears onAdClosed().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    public final Ad ad = new Ad();
    AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
    }

    public void loadAd(AdRequest request) {
        ad.loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public class Ad {
        boolean loaded;

        public boolean isLoaded() {
            return loaded;
        }

        /** Shows the ad; it closes on the main thread's next turn, so a listener set right after hears it. */
        public void show() {
            if (!loaded) return;
            loaded = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onAdClosed();
            });
        }
    }
}
