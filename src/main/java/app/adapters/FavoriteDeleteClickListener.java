/*
 * Deletes one favorite. It removes the matching entry from the JSON array stored under the
 * "jsonarray" preference and from the in-memory AppConstants.favorites list, then removes the row
 * from the adapter. When the list becomes empty it shows FevoriteActivity's static no-data view.
 */
package app.adapters;

import android.view.View;

import app.prefs.PrefsStore;
import app.touch.AppConstants;

import com.norvadex.socailmediapost.Activitys.FevoriteActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public
class FavoriteDeleteClickListener implements View.OnClickListener {
    public final FavoriteAdapter adapter;
    public final int position;

    public FavoriteDeleteClickListener(FavoriteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            // Stored entries are JSON objects whose "favoritetext" holds the same HTML string as
            // the row's Label text. A match is an exact string comparison.
            JSONArray jsonArray = new JSONArray(PrefsStore.getPref("jsonarray"));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                String favoritetext = jsonObject.getString("favoritetext");
                if (favoritetext.equals(adapter.items.get(position).text)) {
                    // The same index i is removed from AppConstants.favorites and from the JSON
                    // array, so both must list favorites in the same order.
                    AppConstants.favorites.remove(i);
                    jsonArray.remove(i);
                }
            }
            // Writes the edited array back. If parsing fails, the stored value is left as it was
            // but the row below is still removed.
            PrefsStore.setPref("jsonarray", jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        adapter.items.remove(position);
        adapter.mObservable.notifyItemRangeRemoved(position, 1);
        // Rebinds the rows after the removed one. Their click listeners captured their old
        // positions and need the shifted ones.
        adapter.mObservable.notifyItemRangeChanged(position, adapter.items.size());

        if (adapter.items.size() == 0) {
            FevoriteActivity.noDataView.setVisibility(View.VISIBLE);
        }
    }
}
