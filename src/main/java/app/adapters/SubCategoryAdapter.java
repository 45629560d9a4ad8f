/*
 * Content rows (viewType 0) show a sub-category image and name. Tapping one sets
 * AppConstants.statusListOpenedFrom and screenTitle, then opens SubCatListActivity with the
 * sub-category id. Ad rows (viewType 2) build a new AdLoader on every bind and request one native
 * ad. NativeAdLoadedListener then fills that row through populateNativeAd. The adLoader field is
 * shared by all ad rows and always holds the loader from the latest ad-row bind.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AdViewHolder;
import app.data.AppConfig;
import app.touch.AppConstants;

import b.w.y;

import c.g.b.a.h.a.a22;
import c.g.b.a.h.a.d3;
import c.g.b.a.h.a.g1;
import c.g.b.a.h.a.i9;
import c.g.b.a.h.a.m3;
import c.g.b.a.h.a.t12;
import c.g.b.a.h.a.v02;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.norvadex.socailmediapost.Activitys.SubCatListActivity;
import com.norvadex.socailmediapost.R;

import java.util.ArrayList;

/**
 * Sub-category list that mixes content rows and native-ad rows. The row kind comes from each
 * item's viewType field.
 */
public
class SubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor casts the given context, so the adapter must be created with an Activity.
     * Any other Context throws ClassCastException.
     */
    public Activity activity;
    public Context context;
    /**
     * Each ad-row bind overwrites this field. NativeAdLoadedListener checks isLoading() on
     * whatever loader it holds at callback time.
     */
    public AdLoader adLoader;
    public ArrayList<AppConfig> items = new ArrayList<>();

    public SubCategoryAdapter(Context context, ArrayList<AppConfig> items) {
        this.context = context;
        this.items = items;
        this.activity = (Activity) context;
    }

    @Override
    public int getItemViewType(int position) {
        // Items must carry viewType 0 or 2, the only values onCreateViewHolder builds a holder
        // for.
        return items.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.subcat_list_item, parent, false);
                viewHolder = new SubCategoryViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ad_unified, parent, false);
                viewHolder = new AdViewHolder(view);
                break;
        }

        // For any viewType other than 0 or 2, this stays null.
        return viewHolder;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                SubCategoryViewHolder viewHolder = (SubCategoryViewHolder) holder;
                Log.e("getImgurlgetImgurlgetImgurlgetImgurlgetImgurlgetImgurlgetImgurlgetImgurlgetImgurl", items.get(position).imageUrl);

                // Glide loads the item's full imageUrl directly. It adds no prefix, unlike the
                // category and background adapters.
                Glide.with(this.context).load(items.get(position).imageUrl).into(viewHolder.image);

                viewHolder.name.setText(items.get(position).name);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Here screenTitle gets the sub-category name, as CategoryClickListener gives
                        // it the category name.
                        AppConstants.statusListOpenedFrom = "comefromsub";
                        // The click reads the item at the bind-time position.
                        AppConstants.screenTitle = items.get(position).name;

                        Intent intent = new Intent(context, SubCatListActivity.class);
                        // The sub-category id travels under the extra key "subcatidcatgeroyid".
                        intent.putExtra("subcatidcatgeroyid", items.get(position).id);
                        context.startActivity(intent);
                    }
                });

                break;
            case 2:
                Log.d("loadNativeAds", "loadNativeAds");

                // Build a native ad loader for this row and request an ad into it
                String adUnitId = this.context.getString(R.string.ad_native_id);
                // The check uses the activity field set in the constructor, not the context field.
                Preconditions.checkNotNull(activity, "context cannot be null");
                a22 builder = t12.j.b.a(activity, adUnitId, new i9());

                // The listener keeps this holder so the loaded ad fills the row that asked for it.
                NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this, holder);
                try {
                    builder.a(new m3(loadedListener));
                } catch (RemoteException e) {
                    y.d("Failed to add google native ad listener", e);
                }

                // SubCategoryAdListener gets the adapter itself, not the holder.
                SubCategoryAdListener adListener = new SubCategoryAdListener(this);
                try {
                    builder.a(new v02(adListener));
                } catch (RemoteException e) {
                    y.d("Failed to set AdListener.", e);
                }

                AdLoader loader;
                try {
                    // If building throws RemoteException, loader stays null.
                    loader = new AdLoader(activity, builder.q0());
                } catch (RemoteException e) {
                    y.c("Failed to build AdLoader.", e);
                    loader = null;
                }
                adLoader = loader;
                // Requests one ad. The request happens on every bind of an ad row, including
                // rebinds after scrolling back.
                adLoader.loadAds(new AdRequest.Builder().build(), 1);
                break;
        }
    }

    /**
     * Fills the row's ad views from the loaded ad. The headline, body and call-to-action views
     * must be a TextView, a TextView and a Button. Each optional asset that is null hides its view
     * with INVISIBLE, which keeps the row's layout space. The ad object is attached to the view
     * only after every asset view is set.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        TextView bodyView = (TextView) adView.getBodyView();

        // Body and call-to-action texts are read from the underlying ad object
        d3 unifiedAd = (d3) nativeAd;
        // If the lookup throws RemoteException, bodyText stays null and setText(null) leaves the
        // body empty.
        String bodyText = null;
        try {
            bodyText = unifiedAd.a.x();
        } catch (RemoteException e) {
            y.c("", e);
        }
        bodyView.setText(bodyText);

        Button cta = (Button) adView.getCallToActionView();

        // Same as the body: a failed lookup leaves the button with empty text.
        String callToActionText = null;
        try {
            callToActionText = unifiedAd.a.y();
        } catch (RemoteException e) {
            y.c("", e);
        }
        cta.setText(callToActionText);

        g1 icon = unifiedAd.c_4;
        // With no icon object the icon view is hidden. Otherwise its drawable is shown.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // The rating is a Double. floatValue() converts it for RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attaches the ad to the view after all assets are set.
        adView.setNativeAd(nativeAd);
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView name;

        public SubCategoryViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.subimg);
            this.name = itemView.findViewById(R.id.subcatname);
        }
    }
}
