/*
 * Opens a sub-category entry in QoutsFrameActivity. It sets AppConstants.framesOpenedFrom to the
 * sub-category-list marker and passes the row position as "index".
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.touch.AppConstants;

import com.norvadex.socailmediapost.Activitys.QoutsFrameActivity;

public
class SubCatOpenClickListener implements View.OnClickListener {
    public final SubCategoryAdapter2 adapter;
    public final int position;

    public SubCatOpenClickListener(SubCategoryAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The favorites list sets a different marker but uses the same "index" extra.
        AppConstants.framesOpenedFrom = "COMEFROMESUBCATLIT";
        Intent intent = new Intent(adapter.context, QoutsFrameActivity.class);
        // The index is the row position captured at bind time.
        intent.putExtra("index", position);
        adapter.context.startActivity(intent);
    }
}
