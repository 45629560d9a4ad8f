/*
 * Receives a loaded native ad for one ad row in SubCategoryAdapter and passes it to the adapter's
 * populateNativeAd, along with that row's ad view.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AdViewHolder;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public
class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final SubCategoryAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public NativeAdLoadedListener(SubCategoryAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The adapter reads its shared adLoader field, which the most recent ad-row bind sets. The
        // holder must be an AdViewHolder.
        if (adapter.adLoader.isLoading()) {
            adapter.populateNativeAd(nativeAd, ((AdViewHolder) holder).adView);
        }
    }
}
