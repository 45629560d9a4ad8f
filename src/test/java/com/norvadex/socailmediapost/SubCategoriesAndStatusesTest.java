package com.norvadex.socailmediapost;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.AppConfig;
import app.touch.AppConstants;

import com.norvadex.socailmediapost.Activitys.MainActivity;
import com.norvadex.socailmediapost.Activitys.SubCatActivity;
import com.norvadex.socailmediapost.Activitys.SubCatListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.Test;

import static com.norvadex.socailmediapost.HomeTest.find;
import static com.norvadex.socailmediapost.QoutsFrameActivityTest.PLAIN;
import static com.norvadex.socailmediapost.QoutsFrameActivityTest.QUOTES;
import static com.norvadex.socailmediapost.QoutsFrameActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A category's sub-categories, and the statuses of a sub-category or of the banner. */
public class SubCategoriesAndStatusesTest extends AppTestBase {
    static final String STATUS = "GET /admin.example/api/v1/status/data/";

    /** English home, once the version record (the image bucket) and the Latest statuses are in. */
    static MainActivity home() throws Exception {
        return HomeTest.loaded(HomeTest.launcher(), R.id.english);
    }

    /** Home row 0 is "Love" (its sub-categories Romantic, Cute, ...), row 1 "Motivation". */
    static SubCatActivity category(int row) throws Exception {
        return (SubCatActivity) tap(home(), R.id.recycler_view, row);
    }

    /** The texts of the rows laid out in the list. */
    static List<String> texts(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return out;
    }

    long requests(String request) {
        return server.requests.stream().filter(request::equals).count();
    }

    /** "Love" lists its seven sub-categories with its image, an ad row after every third. */
    @Test
    public void categoryTapListsItsSubCategoriesWithAnAdAfterEveryThird() throws Exception {
        long before = requests("GET /bucket.example/menu/menu-1.webp");
        SubCatActivity sub = category(0);
        assertEquals("Love", sub.toolbar.getTitle());
        List<String> rows = new ArrayList<>();
        for (AppConfig c : sub.subCategoryItems) rows.add(c.viewType == 2 ? "ad" : c.name);
        assertEquals(List.of("Romantic", "Cute", "Missing You", "ad", "Sad", "Breakup", "ad", "Proposal", "Anniversary"), rows);
        // on screen: three rows, each with the category's image (the one its home row shows), then an ad
        waitUntil(() -> sub.recyclerView.getChildCount() == 4 && IntStream.range(0, 3).allMatch(i ->
                ((ImageView) sub.recyclerView.getChildAt(i).findViewById(R.id.subimg)).getDrawable() instanceof BitmapDrawable));
        assertTrue(requests("GET /bucket.example/menu/menu-1.webp") - before >= 3);
        assertEquals("Missing You", ((TextView) sub.recyclerView.getChildAt(2).findViewById(R.id.subcatname)).getText());
        assertNotNull(sub.recyclerView.getChildAt(3).findViewById(R.id.ad_view));
        // the ad row asks for one ad, and shows the first the loader gives
        assertEquals("Ad 1", ((TextView) sub.recyclerView.getChildAt(3).findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.GONE, sub.noDataView.getVisibility());
        // taken off the screen and put back, the list keeps its one snap helper
        Object snap = sub.recyclerView.getOnFlingListener();
        ViewGroup parent = (ViewGroup) sub.recyclerView.getParent();
        parent.removeView(sub.recyclerView);
        parent.addView(sub.recyclerView);
        assertSame(snap, sub.recyclerView.getOnFlingListener());
    }

    /** Three sub-categories get no ad row; a category with none shows the no-data view. */
    @Test
    public void threeSubCategoriesHaveNoAdRowAndNoneShowsNoData() throws Exception {
        serve("models.json", s -> s.replaceAll("(\"en-love\".*?\"subCat\": \\[)[^\\]]*", "$1"));
        MainActivity home = home();
        SubCatActivity none = (SubCatActivity) tap(home, R.id.recycler_view, 0);
        assertEquals(View.VISIBLE, none.noDataView.getVisibility());
        assertEquals(0, none.recyclerView.getChildCount());
        SubCatActivity three = (SubCatActivity) tap(home, R.id.recycler_view, 1);
        waitUntil(() -> three.recyclerView.getChildCount() == 3);
        assertEquals(List.of("Success", "Hard Work", "Coming Soon"), texts(three.recyclerView, R.id.subcatname));
        assertEquals(3, three.subCategoryItems.size());
        assertEquals(View.GONE, three.noDataView.getVisibility());
    }

    /** "Romantic" fetches its statuses once, caches them in the categories, shows them as
     *  HTML; reopened, it shows them from the cache with no request. */
    @Test
    public void subCategoryTapFetchesItsStatusesOnceAndReopeningReadsTheCache() throws Exception {
        SubCatActivity sub = category(0);
        for (int opening = 1; opening <= 2; opening++) {
            SubCatListActivity list = (SubCatListActivity) tap(sub, R.id.recyclerView, 0);
            waitUntil(() -> list.recyclerView.getChildCount() == 3);
            assertEquals("Romantic", list.toolbar.getTitle());
            assertEquals(List.of(PLAIN), texts(list.recyclerView, R.id.text));
            Spanned first = (Spanned) ((TextView) list.recyclerView.getChildAt(0).findViewById(R.id.text)).getText();
            assertEquals(Typeface.BOLD, first.getSpans(0, 3, StyleSpan.class)[0].getStyle());
            assertEquals(View.GONE, list.noDataTextView.getVisibility());
            assertEquals(1, requests(STATUS + "en-love/en-love-1"));
            list.finish();
        }
        assertEquals(QUOTES[2], AppConstants.allCategories.getJSONObject(1).getJSONArray("subCat").getJSONObject(0)
                .getJSONArray("datalist").getJSONObject(2).getString("text"));
    }

    /** An empty list shows no data (cached too); offline, a cached one opens, an uncached one
     *  shows the red snackbar and asks nothing. */
    @Test
    public void emptyStatusesShowNoDataAndOfflineUncachedShowsTheSnackbar() throws Exception {
        SubCatActivity sub = category(1);
        SubCatListActivity empty = (SubCatListActivity) tap(sub, R.id.recyclerView, 2); // "Coming Soon"
        waitUntil(() -> empty.noDataTextView.getVisibility() == View.VISIBLE);
        assertEquals(0, empty.recyclerView.getChildCount());
        shadowOf(sub.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        long asked = server.requests.stream().filter(r -> r.startsWith(STATUS)).count();
        SubCatListActivity again = (SubCatListActivity) tap(sub, R.id.recyclerView, 2);
        assertEquals(View.VISIBLE, again.noDataTextView.getVisibility());
        assertNull(find(again.findViewById(android.R.id.content), "No internet connection"));
        SubCatListActivity offline = (SubCatListActivity) tap(sub, R.id.recyclerView, 0); // "Success"
        TextView bar = find(offline.findViewById(android.R.id.content), "No internet connection");
        assertTrue(bar != null && bar.isShown());
        assertEquals(Color.RED, bar.getCurrentTextColor());
        assertEquals(0, offline.recyclerView.getChildCount());
        assertEquals(View.GONE, offline.noDataTextView.getVisibility());
        assertEquals(asked, server.requests.stream().filter(r -> r.startsWith(STATUS)).count());
    }

    /** The banner shows the Latest statuses. */
    @Test
    public void bannerShowsTheLatestStatuses() throws Exception {
        MainActivity home = home();
        home.bannerImage.performClick();
        SubCatListActivity latest = (SubCatListActivity) follow(home);
        waitUntil(() -> latest.recyclerView.getChildCount() == 3);
        assertEquals(List.of("New day, new start.", "Smile first.\nThen the rest.", "Be kind.\nAlways."),
                texts(latest.recyclerView, R.id.text));
        assertEquals(1, requests(STATUS + "en-latest/en-latest-1"));
    }
}
