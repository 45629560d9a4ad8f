/*
 * Opens a favorite quote in QoutsFrameActivity. Before starting the activity, it sets
 * AppConstants.framesOpenedFrom to the favorites marker and passes the row's position as the
 * "index" extra.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.touch.AppConstants;

import com.norvadex.socailmediapost.Activitys.QoutsFrameActivity;

public
class FavoriteOpenClickListener implements View.OnClickListener {
    public final FavoriteAdapter adapter;
    public final int position;

    public FavoriteOpenClickListener(FavoriteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The sub-category list sets a different marker but uses the same "index" extra.
        AppConstants.framesOpenedFrom = "COMEFROMEFEVORITE";
        Intent intent = new Intent(adapter.context, QoutsFrameActivity.class);
        // The position is the one captured when the row was last bound.
        intent.putExtra("index", position);
        adapter.context.startActivity(intent);
    }
}
