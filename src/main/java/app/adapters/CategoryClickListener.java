/*
 * Handles a tap on a category cell. It publishes the chosen category through static AppConstants
 * fields and then starts SubCatActivity with the category id and the image URL.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.touch.AppConstants;

import com.norvadex.socailmediapost.Activitys.SubCatActivity;

public
class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter parent;
    public final int position;

    public CategoryClickListener(CategoryAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The same id goes into selectedCategory and into the "catgeroyid" extra. The screenTitle
        // is the category name.
        AppConstants.selectedCategory = parent.items.get(position).id;
        AppConstants.screenTitle = parent.items.get(position).name;

        Intent subCatIntent = new Intent(parent.context, SubCatActivity.class);
        subCatIntent.putExtra("catgeroyid", parent.items.get(position).id);
        // Uses the same position-based formula as CategoryAdapter, so the next screen gets the
        // same picture the cell showed. For example, position 2 gives "menu/menu-3.webp".
        subCatIntent.putExtra("catimageintosubcat", AppConstants.bucketKey + "menu/menu-" + (position + 1) + ".webp");
        // The activity starts from the adapter's context, which is the one that hosts the list.
        parent.context.startActivity(subCatIntent);
    }
}
