/*
 * Holds one RecyclerView row that displays a native ad. The constructor finds the
 * UnifiedNativeAdView in the row layout and registers each child view with it, so later code only
 * has to fill in the ad assets.
 */
package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.norvadex.socailmediapost.R;

public class AdViewHolder extends RecyclerView.ViewHolder {

    public UnifiedNativeAdView adView;

    public AdViewHolder(View itemView) {
        super(itemView);
        adView = itemView.findViewById(R.id.ad_view);
        // Each setter tells the ad view which child shows which asset; the children are looked up
        // inside adView, not in the whole row.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    }
}
