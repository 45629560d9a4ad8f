package app.adapters;

/**
 * The native ad loader's ad listener for SubCategoryAdapter's ad rows. It keeps the adapter and
 * needs no callback of its own.
 */
public
class SubCategoryAdListener extends c.g.b.a.a.b_2 {
    public final SubCategoryAdapter adapter;

    public SubCategoryAdListener(SubCategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
