/*
 * Checks the favourites screen reached from the home drawer. Favourites are stored in preferences
 * as a JSON array and shown in stored order with HTML stripped; a row's delete button removes that
 * entry from the list, the stored preference and AppConstants.favorites together, and the no-data
 * view shows when none remain.
 */
package com.norvadex.socailmediapost;

import android.view.View;

import app.prefs.PrefsStore;
import app.touch.AppConstants;

import com.norvadex.socailmediapost.Activitys.FevoriteActivity;
import com.norvadex.socailmediapost.Activitys.MainActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import static com.norvadex.socailmediapost.SubCategoriesAndStatusesTest.texts;
import static org.junit.Assert.assertEquals;

/** The drawer's Favorites lists the stored favourites and deletes them (opening one: QoutsFrameActivityTest). */
public class FavouritesTest extends AppTestBase {
    /** Stores these favourites (newest first) unless none, opens home and its drawer's Favorites. */
    static FevoriteActivity favourites(String... texts) throws Exception {
        // Each favourite is an object with a favoritetext key, in the order given.
        JSONArray stored = new JSONArray();
        for (String t : texts) stored.put(new JSONObject().put("favoritetext", t));
        // With no texts the preference is left alone, so whatever the store already holds is what
        // the screen shows.
        if (texts.length > 0) PrefsStore.setPref("jsonarray", stored.toString());
        MainActivity home = SubCategoriesAndStatusesTest.home();
        DrawerTest.item(home, "Favorites");
        FevoriteActivity favourites = (FevoriteActivity) follow(home);
        // Lets the screen fill its list before rows are read.
        settle();
        return favourites;
    }

    static void delete(FevoriteActivity favourites, int row) throws InterruptedException {
        // row is the index among laid-out children, which matches the list position only while
        // every row fits on screen.
        favourites.recyclerView.getChildAt(row).findViewById(R.id.delete).performClick();
        settle();
    }

    @Test
    public void favoritesListsThemInStoredOrderAndDeleteRemovesOneFromListAndStorage() throws Exception {
        FevoriteActivity favourites = favourites("<b>Newest</b> one", "Middle<br>one", "<i>Oldest</i>");
        assertEquals("Favorite", favourites.toolbar.getTitle());
        assertEquals(List.of("Newest one", "Middle\none", "Oldest"), texts(favourites.recyclerView, R.id.text));
        assertEquals(View.GONE, FevoriteActivity.noDataView.getVisibility());

        delete(favourites, 1);
        assertEquals(List.of("Newest one", "Oldest"), texts(favourites.recyclerView, R.id.text));
        // org.json writes "/" as "\/", so the expected string escapes it to compare the exact
        // serialised text.
        String left = "[{\"favoritetext\":\"<b>Newest<\\/b> one\"},{\"favoritetext\":\"<i>Oldest<\\/i>\"}]";
        assertEquals(left, PrefsStore.getPref("jsonarray"));
        assertEquals(left, AppConstants.favorites.toString());
        assertEquals(View.GONE, FevoriteActivity.noDataView.getVisibility());
    }

    @Test
    public void noDataAfterTheLastDeleteAndAtOnceWhenNoneStored() throws Exception {
        FevoriteActivity favourites = favourites("Only one");
        delete(favourites, 0);
        assertEquals(0, favourites.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, FevoriteActivity.noDataView.getVisibility());
        // After the last delete the stored value is an empty array, not a removed key.
        assertEquals("[]", PrefsStore.getPref("jsonarray"));

        // Clearing the preference file leaves nothing stored, so the second open, which writes
        // nothing, starts empty.
        PrefsStore.context.getSharedPreferences("appname_prefs", 0).edit().clear().commit();
        FevoriteActivity none = favourites();
        assertEquals(View.VISIBLE, FevoriteActivity.noDataView.getVisibility());
        assertEquals(0, none.recyclerView.getChildCount());
    }
}
