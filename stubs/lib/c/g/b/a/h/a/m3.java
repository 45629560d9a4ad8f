// Stand-in for the mobile ads SDK's wrapper (c.g.b.a.h.a.m3) that registers a native-ad listener.
package c.g.b.a.h.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class m3 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public m3(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
