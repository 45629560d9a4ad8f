/*
 * Fills an animated vertical list with the text items of one sub-category and shows a banner ad.
 * onCreate picks one of three sources: the latest-statuses array, a datalist already held in
 * AppConstants.allCategories, or an HTTP fetch through FetchSubCatTask when that datalist is still
 * empty. Each successful path points AppConstants.currentStatuses at the array it used, adds one
 * ValueItem per element to items, and calls populateAdapter. The fetch task writes the downloaded
 * array back into allCategories, so a later visit to the same sub-category reads it from memory
 * instead of the network.
 */
package com.norvadex.socailmediapost.Activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.adapters.SubCategoryAdapter2;
import app.data.ValueItem;
import app.touch.AppConstants;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.norvadex.socailmediapost.R;
import com.stone.vega.library.VegaLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the text items of one sub-category. When AppConstants.statusListOpenedFrom is
 * "comefromeletest" the items come from AppConstants.latestStatuses. Otherwise they come from the
 * "datalist" of the "subCat" entry in AppConstants.allCategories whose "_id" matches the intent
 * extra, and that list is fetched over the network when it is still an empty string.
 */
public class SubCatListActivity extends AppCompatActivity {
    /**
     * Intent extra "subcatidcatgeroyid", read only in the non-latest branch; FetchSubCatTask uses
     * it both in the request URL and to find where to store the result.
     */
    public String subCatId;
    /**
     * Text form of the matched sub-category's "datalist"; left null when no "_id" matches.
     */
    public String dataList;
    public AnimatedRecyclerView recyclerView;
    public TextView noDataTextView;
    public SpinKitView loadingView;
    public Toolbar toolbar;
    /**
     * populateAdapter hands this same list to the adapter, so every loading path shows exactly
     * what it added here before that call.
     */
    public ArrayList<ValueItem> items  = new ArrayList<>();

    public AdView adView;

    @SuppressLint({"LongLogTag", "LongLogTag"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_cat_list);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The back arrow is tinted white with SRC_ATOP before it becomes the up indicator.
        Drawable backButton = getResources().getDrawable(R.drawable.ic_back);
        backButton.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        if(getSupportActionBar()!=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(backButton);
        getSupportActionBar().setTitle(AppConstants.screenTitle);

        recyclerView =  findViewById(R.id.recyclerView);
        noDataTextView =  findViewById(R.id.nodetafound);
        loadingView = findViewById(R.id.spin_kit);
        MobileAds.initialize(this, getString(R.string.admob_banner_id));

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // The field is the receiver of equals, so statusListOpenedFrom must be non-null here.
        if (AppConstants.statusListOpenedFrom.equals("comefromeletest")) {

            // Plain reference assignment: afterwards currentStatuses and latestStatuses are the
            // same JSONArray, so a change made through one is seen through the other.
            AppConstants.currentStatuses = AppConstants.latestStatuses;

            for(int i=0;i<AppConstants.latestStatuses.length();i++){
                String statusText = null;
                try {

                    statusText = ((JSONObject) AppConstants.latestStatuses.get(i)).getString("text");


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // If "text" is missing, statusText stays null and an item is still added, so the
                // list keeps one entry per download.
                ValueItem valueItem = new ValueItem(statusText);
                items.add(valueItem);

            }
            // This path has no empty check, so an empty latestStatuses gives an empty adapter and
            // leaves noDataTextView as the layout defines it.
            populateAdapter();

        } else {
            subCatId = getIntent().getStringExtra("subcatidcatgeroyid");
            Log.e("subcatidcatgeroyidsubcatidcatgeroyid",subCatId);
            // Scans every sub-category of every category without stopping on a match, so if the
            // same "_id" appears twice the later entry's datalist is kept.
            for (int i = 0; i < AppConstants.allCategories.length(); i++) {
                // A JSONException in one category, for example a missing "subCat" array, skips the
                // rest of that category, and the scan goes on with the next one.
                try {
                    JSONObject category = (JSONObject) AppConstants.allCategories.get(i);
                    JSONArray subCategories = category.getJSONArray("subCat");

                    for (int j = 0; j < subCategories.length(); j++) {
                        JSONObject subCategory = (JSONObject) subCategories.get(j);
                        String subCategoryId = subCategory.getString("_id");
                        Log.e("_id_id_id_id_id_id_id",subCategoryId);
                        if (subCatId.equals(subCategoryId)) {
                            dataList = subCategory.getString("datalist");

                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // An empty string marks a sub-category whose items have not been downloaded yet; any
            // other value is treated as an already loaded array.
            if(dataList.equals("")){
                if (isNetworkAvailable()){
                    Log.e("api calling","api calling");
                    new FetchSubCatTask().execute();

                } else {
                    // Without a connection nothing is loaded; the snackbar is attached to the
                    // activity's root content view.
                    View parentLayout = findViewById(android.R.id.content);
                    Snackbar snackbar = Snackbar
                            .make(parentLayout, "No internet connection", Snackbar.LENGTH_LONG);
                    // Changing message text color
                    snackbar.setTextColor(Color.RED);
                    snackbar.show();

                }
            }else{
                Log.e("nooooooooooooo api calling"," nooooooooooooo api calling");
                // Second pass over the same tree, this time reading "datalist" as a JSONArray
                // instead of as text.
                for (int i = 0; i < AppConstants.allCategories.length(); i++) {
                    try {
                        JSONObject category = (JSONObject) AppConstants.allCategories.get(i);
                        JSONArray subCategories = category.getJSONArray("subCat");



                        for (int j = 0; j < subCategories.length(); j++) {
                            JSONObject subCategory = (JSONObject) subCategories.get(j);
                            String subCategoryId = subCategory.getString("_id");

                            if (subCatId.equals(subCategoryId)) {
                                JSONArray list = subCategory.getJSONArray("datalist");
                                AppConstants.currentStatuses = subCategory.getJSONArray("datalist");

                                // The serialized form "[]" means zero elements, which shows the
                                // no-data label instead of rows.
                                if(list.toString().equals("[]")){
                                    noDataTextView.setVisibility(View.VISIBLE);
                                }else{
                                    noDataTextView.setVisibility(View.GONE);
                                    for(int m=0;m<list.length();m++){
                                        // Each element must be an object with a "text" field;
                                        // otherwise the JSONException jumps to the catch below and
                                        // nothing more is added for this category.
                                        String statusText = ((JSONObject) list.get(m)).getString("text");

                                        ValueItem valueItem = new ValueItem( statusText);
                                        items.add(valueItem);

                                    }
                                }

                            }
                        }
                        // Runs once per category iteration, each time installing a new adapter and
                        // VegaLayoutManager over the same items list, so the last call decides
                        // what is displayed.
                        populateAdapter();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every menu item, the up arrow included, closes the screen through onBackPressed.
        onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    public final void populateAdapter() {

        SubCategoryAdapter2 catListAdapter = new SubCategoryAdapter2(this,items);
        recyclerView.setLayoutManager(new VegaLayoutManager());
        recyclerView.setAdapter(catListAdapter);
        recyclerView.scheduleLayoutAnimation();

    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network at all (null info) or when that network is not
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Raw AsyncTask: onPreExecute shows the spinner, doInBackground performs the blocking request
     * off the UI thread, and onPostExecute parses and displays the result back on the UI thread.
     */
    public class FetchSubCatTask  extends AsyncTask {
        /**
         * Stays 0 when the request throws, which makes onPostExecute skip parsing.
         */
        public int statusCode;
        /**
         * Written on the background thread and read in onPostExecute; AsyncTask runs the two steps
         * in that order.
         */
        public String responseBody;
        @SuppressLint("LongLogTag")
        @Override
        public Object doInBackground(Object[] objects) {


            // Each task builds its own client with 30-second connect, read and write timeouts.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(30, TimeUnit.SECONDS);
            OkHttpClient client = clientBuilder.build();

            Request request;
            // The request path depends on the same statusListOpenedFrom flag that onCreate checks:
            // the latest category plus its first sub-category, or category plus sub-category id.
            if(AppConstants.statusListOpenedFrom.equals("comefromeletest")){
                request = new Request.Builder().url(AppConstants.statusUrl+ AppConstants.latestCategoryId+"/"+ AppConstants.latestSubCategoryId).get().build();
            }else{
                request = new Request.Builder().url(AppConstants.statusUrl+AppConstants.selectedCategory+"/"+subCatId).get().build();
            }



            Call call = client.newCall(request);
            try {
                // Blocks this worker thread until a response arrives or a timeout raises an
                // IOException.
                Response response = call.execute();
                statusCode = response.code();
                responseBody = response.body().string();
                Log.e("GIVE me Response  response_dataresponse_dataresponse_data",responseBody);
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @SuppressLint({"LongLogTag", "LongLogTag"})
        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);

            // The spinner is hidden on every outcome, failures included, before the status code is
            // checked.
            loadingView.setVisibility(View.GONE);
            // Any code other than 200 leaves items empty and shows neither rows nor the no-data
            // label.
            if(statusCode == 200) {
                try {
                    // list and currentStatuses are parsed separately from the same body, so they are
                    // two distinct arrays.
                    JSONArray list = new JSONArray(responseBody);
                    AppConstants.currentStatuses = new JSONArray(responseBody);

                    for (int i = 0; i < AppConstants.allCategories.length(); i++) {
                        try {
                            JSONObject category = (JSONObject) AppConstants.allCategories.get(i);
                            JSONArray subCategories = category.getJSONArray("subCat");

                            for (int j = 0; j < subCategories.length(); j++) {
                                JSONObject subCategory = (JSONObject) subCategories.get(j);
                                String subCategoryId = subCategory.getString("_id");

                                if (subCatId.equals(subCategoryId)) {

                                    // Writing the fetched array back into allCategories means the
                                    // next opening of this sub-category reads a non-empty datalist
                                    // and takes the offline branch.
                                    subCategory.put("datalist", list);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // The same empty check as the cached path.
                    if(list.toString().equals("[]")){
                        noDataTextView.setVisibility(View.VISIBLE);
                    }else{
                        for(int i=0;i<list.length();i++){
                            // The label is hidden again for each element, which has the same
                            // effect as hiding it once.
                            noDataTextView.setVisibility(View.GONE);
                            String statusText = ((JSONObject) list.get(i)).getString("text");

                            ValueItem valueItem = new ValueItem( statusText);
                            items.add(valueItem);

                        }
                    }




                    // Also runs for an empty array, leaving an empty adapter behind the no-data
                    // label.
                    populateAdapter();

                } catch (JSONException e) {

                }


            }



        }

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the spinner stays visible for the
            // whole request.
            loadingView.setVisibility(View.VISIBLE);
        }
    }
}
