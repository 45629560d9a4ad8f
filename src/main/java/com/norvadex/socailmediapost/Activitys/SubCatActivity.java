/*
 * Shows the subcategories of one category as an animated list with a banner ad. onCreate reads the
 * category id and image address from the intent. It then scans the shared
 * AppConstants.allCategories array for the category whose "_id" matches. Each "subCat" entry of
 * that category becomes an AppConfig that reuses the category image. A viewType 2 placeholder is
 * then inserted at every third index. The adapter is attached once per scanned category, always
 * over the same subCategoryItems list.
 */
package com.norvadex.socailmediapost.Activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.adapters.SubCategoryAdapter;
import app.data.AppConfig;
import app.touch.AppConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.norvadex.socailmediapost.R;
import com.stone.vega.library.VegaLayoutManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubCatActivity extends AppCompatActivity
{

    public Toolbar toolbar;
    public ArrayList<AppConfig> subCategoryItems = new ArrayList<>();
    /**
     * Filled from the intent extras "catgeroyid" and "catimageintosubcat". The image extra must be
     * present, because Log.e throws NullPointerException on a null message.
     */
    public String categoryId,categoryImageUrl;
    public TextView noDataView;

    public AnimatedRecyclerView recyclerView;
    public AdView adView;
    @SuppressLint("LongLogTag")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_cat);


       Intent intent =getIntent();
        categoryId=intent.getStringExtra("catgeroyid");
        categoryImageUrl=intent.getStringExtra("catimageintosubcat");
        Log.e("catimageintosubcatcatimageintosubcat",categoryImageUrl);

        // A failure anywhere in this block is logged and skips the rest of it, including the
        // recyclerView and noDataView lookups.
        try
        {


            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            Drawable drawable = this.getResources().getDrawable(R.drawable.ic_back);
            drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            if (getSupportActionBar() != null)
            {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            getSupportActionBar().setTitle(AppConstants.screenTitle);
            recyclerView = findViewById(R.id.recyclerView);
            noDataView = findViewById(R.id.nodetafound);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        MobileAds.initialize(this, getString(R.string.admob_banner_id));
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        for (int i=0;i<AppConstants.allCategories.length();i++)
        {

            try
            {
                JSONObject category= (JSONObject) AppConstants.allCategories.get(i);
                String id=category.getString("_id");

                // The flag is set as soon as any category entry yields an "_id", whether or not
                // that id matches.
                AppConstants.categoriesLoaded=true;
                if (id.equals(categoryId))
                {

                    Log.e("jsonObject1jsonObject1jsonObject1", String.valueOf(category));
                    JSONArray subCategories=category.getJSONArray("subCat");


                    // A matching category with an empty "subCat" array shows the no-data view. If
                    // no category matches, the view keeps the visibility the layout gives it.
                    if (subCategories.toString().equals("[]"))
                    {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        for (int j = 0; j < subCategories.length(); j++)
                        {
                            noDataView.setVisibility(View.GONE);
                            JSONObject subCategory = (JSONObject) subCategories.get(j);
                            String subName=subCategory.getString("name");
                            String subId = subCategory.getString("_id");
                            // Each item reuses the parent category's image with the subcategory's
                            // own name and id, and the third field is left empty.
                            AppConfig subCategoryItem = new AppConfig(categoryImageUrl, subName, "", subId);

                            subCategoryItems.add(subCategoryItem);
                        }

                        // Insert a placeholder item of type 2 at every third position
                        for (int j=0;j<subCategories.length();j++)
                        {
                            // Indices shift as placeholders go in. With 7 subcategories s0 to s6,
                            // j=3 inserts at index 3, giving s0 s1 s2 P s3 and so on. Then j=6
                            // inserts at index 6, giving s0 s1 s2 P s3 s4 P s5 s6, so only two
                            // real items sit between the two placeholders. With 3 or fewer
                            // subcategories, no placeholder is added.
                            if (j != 0&&(j % 3 == 0))
                            {
                                Log.e("iiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiii", String.valueOf(j));
                                AppConfig placeholder = new AppConfig();
                                placeholder.viewType = 2;
                                subCategoryItems.add(j,placeholder);
                            }
                        }

                    }

                }

                // Runs for every category scanned, matching or not, so the adapter is rebuilt over
                // the current contents of the list each time and the last pass shows the final
                // list.
                SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(SubCatActivity.this, subCategoryItems);
                recyclerView.setLayoutManager(new VegaLayoutManager());
                recyclerView.setAdapter(subCategoryAdapter);
                recyclerView.scheduleLayoutAnimation();
            } catch(Exception e) {
                e.printStackTrace();
            }

        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Every menu item, not only the up arrow, triggers back navigation before the superclass
        // call.
        onBackPressed();

        return super.onOptionsItemSelected(item);
    }
}
