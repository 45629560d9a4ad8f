package app.adapters;

import com.google.android.gms.ads.AdListener;

/**
 * The native ad loader's ad listener for SubCategoryAdapter's ad rows. It keeps the adapter and
 * needs no callback of its own.
 */
public
class SubCategoryAdListener extends AdListener {
    public final SubCategoryAdapter adapter;

    public SubCategoryAdListener(SubCategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
