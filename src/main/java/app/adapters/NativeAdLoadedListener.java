package app.adapters;

import app.callbacks.AdViewHolder;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import b.u.c.p;

public
class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final SubCategoryAdapter adapter;
    public final p.c0 holder;

    public NativeAdLoadedListener(SubCategoryAdapter adapter, p.c0 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Checks the adapter's latest loader, which may belong to a later row than this holder.
        if (adapter.adLoader.isLoading()) {
            adapter.populateNativeAd(nativeAd, ((AdViewHolder) holder).adView);
        }
    }
}
