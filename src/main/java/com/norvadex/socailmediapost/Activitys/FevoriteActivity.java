/*
 * Lists the quotes saved as favorites in an animated vertical list, with a banner ad and a toolbar
 * that has a back arrow. The list is read from preferences as JSON. Each entry's "favoritetext"
 * becomes a Label in favoriteItems, and FavoriteAdapter renders those through a VegaLayoutManager.
 * An empty array shows the no-data view instead of the list.
 */
package com.norvadex.socailmediapost.Activitys;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.adapters.FavoriteAdapter;
import app.data.Label;
import app.prefs.PrefsStore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.norvadex.socailmediapost.R;
import com.stone.vega.library.VegaLayoutManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FevoriteActivity extends AppCompatActivity
{

    public Toolbar toolbar;
    public PrefsStore prefs;
    public AdView adView;
    public AnimatedRecyclerView recyclerView;
    /**
     * Static, so it keeps pointing at the view of the most recently created screen until another
     * instance replaces it.
     */
    public static TextView noDataView;
    public JSONArray favoriteArray;
    public ArrayList<Label> favoriteItems = new ArrayList<>();
    @SuppressLint("LongLogTag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fevorite);

        noDataView=findViewById(R.id.nodetafound);

        MobileAds.initialize(this, getString(R.string.admob_banner_id));
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        toolbar = findViewById(R.id.toolbar_favorite);
        setSupportActionBar(toolbar);
        // The back icon is tinted white with SRC_ATOP before it becomes the up indicator, and the
        // title is fixed to "Favorite".
        Drawable drawable= this.getResources().getDrawable(R.drawable.ic_back);
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setTitle("Favorite");

        recyclerView = findViewById(R.id.recyclerView);
        noDataView=findViewById(R.id.nodetafound);

        prefs = new PrefsStore(this);
        try
        {
            // The "jsonarray" preference holds the text of a JSON array of objects, each carrying
            // the quote under "favoritetext".
            favoriteArray = new JSONArray(PrefsStore.getPref("jsonarray"));
            Log.e("jsonArrayjsonArrayjsonArrayjsonArrayjsonArray",PrefsStore.getPref("jsonarray"));
        }catch (JSONException e2)
        {
            e2.printStackTrace();
        }

        // Comparing the serialized text to "[]" is true exactly when the array has zero entries.
        if (favoriteArray.toString().equals("[]"))
        {
            noDataView.setVisibility(View.VISIBLE);
        }
        else
        {
            noDataView.setVisibility(View.GONE);
            for (int i=0;i<favoriteArray.length();i++)
            {

                try
                {
                    // An entry without "favoritetext" throws JSONException, so only that entry is
                    // skipped and the rest still load.
                    JSONObject favorite = (JSONObject) favoriteArray.get(i);
                    String text = favorite.getString("favoritetext");

                    Label favLabel = new Label(text);
                    favoriteItems.add(favLabel);
                    // A new adapter is built and attached after each added item, always over the
                    // same favoriteItems list. The last pass therefore shows every parsed entry,
                    // and each pass restarts the layout animation.
                    FavoriteAdapter favoriteAdapter = new FavoriteAdapter(FevoriteActivity.this,favoriteItems);
                    recyclerView.setLayoutManager(new VegaLayoutManager());
                    recyclerView.setAdapter(favoriteAdapter);
                    recyclerView.scheduleLayoutAnimation();
                } catch(JSONException e2) {
                    e2.printStackTrace();
                }
            }
        }


    }
    @SuppressLint("LongLogTag")
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The up arrow triggers back navigation, and the item is still passed to the
            // superclass afterwards.
            case android.R.id.home:
                onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
