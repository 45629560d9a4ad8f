package app.adapters;

import app.callbacks.AdViewHolder;

import b.u.c.p;

public
class NativeAdLoadedListener implements c.g.b.a.a.n.j.b_2 {
    public final SubCategoryAdapter adapter;
    public final p.c0 holder;

    public NativeAdLoadedListener(SubCategoryAdapter adapter, p.c0 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a(c.g.b.a.a.n.j nativeAd) {
        // Checks the adapter's latest loader, which may belong to a later row than this holder.
        if (adapter.adLoader.a()) {
            adapter.populateNativeAd(nativeAd, ((AdViewHolder) holder).adView);
        }
    }
}
