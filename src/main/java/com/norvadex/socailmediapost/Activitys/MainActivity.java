/*
 * Runs the app's main screen: an ad banner, a version check for non-premium users, a navigation
 * drawer, and a list of status categories. On first launch StatusCategoryTask POSTs for the
 * categories and caches the result array in AppConstants.allCategories. On later launches
 * parseCategories rebuilds the list from that cache. Both paths keep only entries whose "language"
 * matches AppConstants.language, send the "Latest" entry to the banner image and the others into
 * categories, and then start LatestSubCatTask to decide whether the banner card is shown. Drawer
 * items open other screens or the store page, or share an image that shareAppImage writes to
 * external storage once storage permission is granted.
 */
package com.norvadex.socailmediapost.Activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.adapters.CategoryAdapter;
import app.callbacks.NetworkErrorToast;
import app.callbacks.VersionCheckListener;
import app.data.FontItem;
import app.prefs.PrefsStore;
import app.touch.AppConstants;

import c.g.b.a.h.a.o02;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ResponseType;
import com.androidnetworking.internal.ANRequestQueue;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.norvadex.socailmediapost.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Opened by the "more" drawer item. Nothing in this class assigns it.
     */
    public String moreAppsUrl;
    public Toolbar toolbar;
    public AnimatedRecyclerView recyclerView;
    /**
     * Only ever appended to, by parseCategories and by StatusCategoryTask.onPostExecute. It is
     * never cleared here, and setupRecyclerView wraps it in a new adapter.
     */
    public ArrayList<FontItem> categories = new ArrayList<>();

    public AdvanceDrawerLayout drawerLayout;
    public AdView adView;
    /**
     * appVersion comes from the package versionName in onCreate. serverVersion is not assigned in
     * this class.
     */
    public float serverVersion, appVersion;

    public SpinKitView spinKit;
    public ImageView  bannerImage , gifImage;
    public Uri shareUri;
    public boolean shareImageSaved = false;
    public PrefsStore favoriteStorage;
    public CardView latestBanner;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer is closed first for every item, so it is not left open behind the screen or
        // chooser that opens next.
        drawerLayout.closeDrawer(Gravity.START);

        Intent intent;
        switch (item.getItemId()) {
            case R.id.nav_fevorites:
                intent = new Intent(MainActivity.this, FevoriteActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_rate:
                // Tries the market: scheme first. If no app handles it, ActivityNotFoundException
                // falls through to the web store page for the same package name.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store activity out of the back stack. NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return true;

            case R.id.nav_more:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(moreAppsUrl)));
                }
                catch (android.content.ActivityNotFoundException e)
                {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(moreAppsUrl)));
                }
                return true;

            case R.id.nav_share:
                // shareImageSaved becomes true only after shareAppImage has written the PNG and
                // set shareUri. Later shares reuse that file and skip the permission check.
                if (shareImageSaved) {

                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    shareImageSaved = true;


                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    share.putExtra(Intent.EXTRA_STREAM, shareUri);
                    // The promo text follows AppConstants.language. "English" and "Gujarati" get
                    // their own text, and any other value, including an unexpected one, gets the
                    // Hindi text.
                    if (AppConstants.language.equals("English")) {
                        share.putExtra(Intent.EXTRA_TEXT, "*Social Media Post - Status, Story, Quotes*\n\n ( Best Social Media Android App ).\n👌🏾Latest Status Collection.\n💥Top Viral Whatsapp Msg.\n😂New Jokes Collection.\n*#* Famous Tages Collection." + "\n" + "💕Largest Collection Of Shayari.\n🎊All Types Of Wishes Msg." + "\n" + "📔Motivational Quotes." + "\n And Many More...." + "\n\n*Download || Share || Review*\n\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                    } else if (AppConstants.language.equals("Gujarati")) {
                        share.putExtra(Intent.EXTRA_TEXT, "*Social Media Post - Status, Story, Quotes*\n\n ( Best Social Media Android App ).\n👌🏾જોરદાર નવા સ્ટેટસ.\n💥વોટ્સએપ ના વાયરલ મેસેજ.\n😂નવા જોકસનો ખજાનો.\n*#* સોશિયલ મીડિયામાં ફેમસ થવા માટે જરૂરી #હેજટેગ કોપી કરો.." + "\n" + "💕શાયરીની દુનિયા.\n🎊શુભકામના મેસેજ નું સરસ કલેક્શન.\n📔પેરણાત્મક વિચારોનું કલેક્શન." + "\n  અને ઘણું બધું..." + "\n  તો હમણાં જ આ એપ્લિકેશન ને ડાઉનલોડ કરો👇\n\n*Download || Share || Review*\n\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                    } else {
                        share.putExtra(Intent.EXTRA_TEXT, "*Social Media Post - Status, Story, Quotes*\n\n ( Best Social Media Android App ).\n👌🏾जोरदार नए स्टेट्स.\n💥वॉट्सऐप वायरल मेसेज.\n😂नए जोक्सका बडीया कलेक्शन.\n*#* सोशल मीडियामे फेमस होने के लिए उपयोगी # हेजटेग कोपी कर सकते हैं...\n💕शायरीकी दुनिया.\n🎊शुभकामनाएँ मेसेज.\n📔मोटिवेशनल विचार." + "\n और भी बहोत कुछ....." + "\nअभी डाऊनलोड करे ऐ वाडिया एप्लिकेशन👇\n\n*Download || Share || Review*\n\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                    }
                    // The MIME type matches the PNG that shareAppImage writes. The text travels in
                    // EXTRA_TEXT alongside the image stream.
                    share.setType("image/png");
                    startActivity(Intent.createChooser(share, "Share with"));
                    break;

                } else {

                    // When permission is already granted, the image is written and shared in this
                    // call. Otherwise the result comes back to onRequestPermissionsResult with
                    // request code 123.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        shareAppImage();
                    } else {
                        Log.e("not have permission", "poprewogkfmgbfb");
                        requestStoragePermission();
                    }
                    return true;
                }

            case R.id.nav_About:
                intent = new Intent(MainActivity.this, AboutActivity.class);
                startActivity(intent);
                break;


        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (drawerLayout.isDrawerOpen(Gravity.START))
            drawerLayout.closeDrawer(Gravity.START);
        else
            getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //------------------------- Admob-----------------------------
        MobileAds.initialize(this, getString(R.string.admob_banner_id));
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        try {
            // versionName must be a plain decimal, for example "1.5" gives 1.5f. A name such as
            // "1.2.3" throws NumberFormatException, which this catch does not handle.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = Float.parseFloat(pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // The version check runs only for non-premium users with an active network. Without a
        // network, a red snackbar is shown and no request is made.
        if (!AppConstants.isPremium) {
            if (isNetworkAvailable()) {
                // The body is a JSON object with a single "token" key, sent as a raw JSON string.
                JSONObject object = new JSONObject();
                try {
                    object.put("token", "YOUR_API_TOKEN");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Fields are set directly on the builder and the request. The request then goes
                // onto the shared ANRequestQueue, so it runs asynchronously and onCreate continues
                // at once. The JSON reply is handed to VersionCheckListener, which is given this
                // activity.
                ANRequest.PostRequestBuilder requestBuilder = new ANRequest.PostRequestBuilder<>("https://server.example/api/index.php?p=appversion");
                requestBuilder.applicationJsonString = object.toString();
                requestBuilder.priority = Priority.HIGH;

                ANRequest request = new ANRequest<>(requestBuilder);

                VersionCheckListener versionCheckListener=new VersionCheckListener(this);
                request.responseType = ResponseType.JSON_OBJECT;
                request.jsonObjectRequestListener = versionCheckListener;
                ANRequestQueue.getInstance().addRequest(request);

            } else {
                Snackbar snackbar = Snackbar
                        .make(findViewById(android.R.id.content), "No internet connection", Snackbar.LENGTH_LONG);
                snackbar.setTextColor(Color.RED);
                snackbar.show();
            }
        }

        try {
            // initViews must run before anything below that uses toolbar, drawerLayout, spinKit or
            // gifImage. If it throws because the stored favorites are not a JSON array, the views
            // are already assigned, but the banner click listener and the GIF load are skipped.
            initViews();
            // load the GIF drawable, keyed by a signature of the app resources
            RequestManager requestManager = Glide.with(this);
            RequestBuilder gifRequest = requestManager.asGif();
            // ApplicationVersionSignature makes the cache key depend on the installed app version.
            // After an update the GIF is decoded again instead of being served from an old cache
            // entry.
            gifRequest.model = Integer.valueOf(R.drawable.giphy);
            gifRequest.isModelSet = true;
            gifRequest.apply(RequestOptions.signatureOf(ApplicationVersionSignature.obtain(gifRequest.context))).into(gifImage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The toggle ties the toolbar's navigation icon to drawerLayout, and adding it as a drawer
        // listener keeps the icon animating as the drawer slides.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // sync the toggle indicator with the current drawer state
        toggle.setPosition(toggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? 1.0F : 0.0F);
        // When the drawer indicator is enabled, the up indicator becomes the arrow drawable. Its
        // content description names the opposite action: "close" while the drawer is open, "open"
        // while it is shut. The missing-icon warning is logged at most once because of the flag.
        if (toggle.mDrawerIndicatorEnabled) {
            DrawerArrowDrawable arrowDrawable = toggle.mSlider;
            int description = toggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
            if (!toggle.mWarnedForDisplayHomeAsUp && !toggle.mActivityImpl.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.mWarnedForDisplayHomeAsUp = true;
            }
            toggle.mActivityImpl.setActionBarUpIndicator(arrowDrawable, description);
        }
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The content view is scaled to 90% with elevation 35 and corner radius 20 when the start
        // drawer opens.
        drawerLayout.setViewScale(Gravity.START, 0.9f);
        drawerLayout.setViewElevation(Gravity.START, 35.0f);
        drawerLayout.setRadius(Gravity.START, 20.0f);


        //------------------Get Data-----------------------
        if (!AppConstants.categoriesLoaded) {
            if (isNetworkAvailable()) {
                Log.e("api calling", "api calling");
                // The task does its network work off the main thread. The list and banner are
                // filled in its onPostExecute, not here.
                new StatusCategoryTask().execute();
            } else {
                Snackbar snackbar = Snackbar
                        .make(findViewById(android.R.id.content), "No internet connection", Snackbar.LENGTH_LONG);
                snackbar.setTextColor(Color.RED);
                snackbar.show();
            }

        } else {
            Log.e("nooo api calling", "nooo api calling");
            spinKit.setVisibility(View.VISIBLE);
            parseCategories();
            setupRecyclerView();
            spinKit.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 123 is the request code used by requestStoragePermission.
            case 123:

                // An empty grantResults array, which happens when the request is interrupted, is
                // handled as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Permission Granted",
                            Toast.LENGTH_SHORT).show();
                    shareAppImage();


                } else {
                    Toast.makeText(getApplicationContext(), "Permission Denied",
                            Toast.LENGTH_SHORT).show();


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The retry dialog appears only on API 23 and above, and only while CAMERA
                        // is not granted. OK goes through reRequestStoragePermission, so a new
                        // answer arrives back here with code 123.
                        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                        reRequestStoragePermission(MainActivity.this);
                                }
                            };

                            // "OK" asks for the storage permission again, "Cancel" just closes
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            AlertController.AlertParams params = builder.P;
                            params.mMessage = "You need to allow access permissions";
                            params.mPositiveButtonText = "OK";
                            params.mPositiveButtonListener = dialogClickListener;
                            params.mNegativeButtonText = "Cancel";
                            params.mNegativeButtonListener = null;
                            builder.create().show();
                        }
                    }

                }
                break;

        }
    }


    /**
     * A static bridge so the anonymous dialog listener can ask again through the given activity
     * instance.
     */
    public static void reRequestStoragePermission(MainActivity activity) {
        activity.requestStoragePermission();
    }


    /**
     * A new CategoryAdapter is built over the shared categories list on each call.
     * scheduleLayoutAnimation replays the entry animation. Nested scrolling is turned off, and
     * fixed size is false because the item count varies between loads.
     */
    public final void setupRecyclerView() {
        CategoryAdapter adapter = new CategoryAdapter(this, categories);
        recyclerView.setAdapter(adapter);
        recyclerView.scheduleLayoutAnimation();
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

    }


    /**
     * Assigns every view field used later, then loads favorites. The "jsonarray" preference must
     * parse as a JSON array; otherwise JSONException propagates to onCreate before the banner
     * listener is attached.
     */
    public final void initViews() throws JSONException {

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        recyclerView = findViewById(R.id.recycler_view);
        drawerLayout = findViewById(R.id.drawer_layout);
        spinKit = findViewById(R.id.spin_kit);
        bannerImage = findViewById(R.id.bannerimg);
        latestBanner = findViewById(R.id.letestbenner);
        gifImage = findViewById(R.id.gifimage);

        favoriteStorage = new PrefsStore(this);
        AppConstants.favorites = new JSONArray(PrefsStore.getPref("jsonarray"));
        Log.e("FEVORITEARRAYFEVORIda", PrefsStore.getPref("jsonarray"));


        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The marker is a static field, so it is set before startActivity and the value is
                // already in place when SubCatListActivity starts.
                AppConstants.statusListOpenedFrom = "comefromeletest";
                Intent intent = new Intent(MainActivity.this, SubCatListActivity.class);
                startActivity(intent);

            }
        });


    }


    /**
     * Returns false when there is no active network (getActiveNetworkInfo returns null) and when
     * the active network is present but not connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * GETs statusUrl + latestCategoryId + "/" + latestSubCategoryId. For example, ids "a1" and
     * "b2" give statusUrl + "a1/b2". Both ids must already be set by parseCategories or
     * StatusCategoryTask before execute. The body is stored in AppConstants.latestStatuses and
     * decides whether latestBanner is shown.
     */
    public class LatestSubCatTask extends AsyncTask {
        /**
         * Stays 0 when the call fails, so onPostExecute skips all banner handling.
         */
        public int responseCode;
        public String responseBody;

        @Override
        public void onPreExecute() {
            spinKit.setVisibility(View.VISIBLE);
        }

        @SuppressLint("LongLogTag")
        @Override
        public Object doInBackground(Object[] objects) {

            // Each run builds its own client with 30-second connect, read and write timeouts.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            OkHttpClient client = builder.build();


            Request.Builder request_builder = new Request.Builder();
            request_builder.url(AppConstants.statusUrl+ AppConstants.latestCategoryId+"/"+AppConstants.latestSubCategoryId);
            request_builder.get();

            Request request = request_builder.build();

            Log.e("GET_SUBCATELIST_URLGET_SUBCATELIST_URLGET_SUBCATELIST_URL",AppConstants.statusUrl+ AppConstants.latestCategoryId+"/"+AppConstants.latestSubCategoryId);

            Call call = null;

            try {

                try {
                    call = client.newCall(request);
                    Response response = call.execute();
                    responseCode = response.code();
                    responseBody = response.body().string();
                    Log.e("GIVE me Response  response_dataresponse_dataresponse_data", responseBody);

                } catch (Exception e) {
                    // The rethrown exception is caught only by the IOException handler below,
                    // which logs it and leaves responseCode and responseBody unset.
                    throw e;

                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            spinKit.setVisibility(View.GONE);


            // Only HTTP 200 is handled. An empty array "[]" hides the banner card and any other
            // array shows it. A body that is not a JSON array leaves both latestStatuses and the
            // banner visibility unchanged.
            if (responseCode == 200) {
                try {
                    AppConstants.latestStatuses = new JSONArray(responseBody);
                    if (AppConstants.latestStatuses.toString().equals("[]")) {
                        latestBanner.setVisibility(View.GONE);

                    } else {
                        latestBanner.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                }

            }

        }
    }

    // Builds the category list from the already loaded categories
    @SuppressLint("LongLogTag")
    public final void parseCategories() {
        // Each cache entry has its own try, so a malformed entry is skipped and the rest are still
        // read. categoriesLoaded is set as soon as any entry's "language" reads successfully.
        // Entries in other languages are ignored, and a missing "images" key leaves the item image
        // as "".
        for (int i = 0; i < AppConstants.allCategories.length(); i++) {
            try {
                JSONObject categoryJson = (JSONObject) AppConstants.allCategories.get(i);
                String language = categoryJson.getString("language");
                AppConstants.categoriesLoaded = true;


                if (language.equals(AppConstants.language)) {
                    String image = "";

                    if (categoryJson.has("images")) {
                        image = categoryJson.getString("images");
                    }

                    String category = categoryJson.getString("name");

                    // the "Latest" category feeds the banner instead of the list
                    if (category.equals("Latest")) {
                        // For "Latest", latestCategoryId is set before subCat is read. If subCat is
                        // empty, get(0) throws, the entry is skipped, and latestCategoryId keeps the
                        // new id while latestSubCategoryId keeps its old value.
                        String bannerPath = categoryJson.getString("images");
                        AppConstants.latestCategoryId = categoryJson.getString("_id");

                        JSONArray subCategories = categoryJson.getJSONArray("subCat");
                        // The loop body runs exactly once and always reads index 0, so only the
                        // first subcategory's id is used.
                        for (int j = 0; j < 1; j++) {
                            JSONObject firstSubCategory = (JSONObject) subCategories.get(0);
                            AppConstants.latestSubCategoryId = firstSubCategory.getString("_id");
                        }
                        // The banner path is appended to the server base URL. Glide loads it
                        // asynchronously into bannerImage.
                        Glide.with(MainActivity.this).load("https://server.example/social-media-post/" + bannerPath).into(bannerImage);


                    } else {

                        final String id = categoryJson.getString("_id");
                        FontItem item = new FontItem(image, category, id);
                        categories.add(item);
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Started after the loop, so latestCategoryId and latestSubCategoryId already hold the values
        // from the "Latest" entry.
        new LatestSubCatTask().execute();
    }

    /**
     * POSTs {"model":"StatusCategories"} to conditionUrl, caches the "result" array in
     * AppConstants.allCategories and builds the list from it.
     */
    public class StatusCategoryTask extends AsyncTask {
        /**
         * Fields are written in doInBackground and read in onPostExecute, which runs after it on
         * the main thread.
         */
        public MainActivity outerActivity = MainActivity.this;
        public String responseBody;
        public int responseCode;
        public JSONObject jsonObject;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            spinKit.setVisibility(View.VISIBLE);
        }

        @SuppressLint({"LongLogTag", "WrongThread"})
        @Override
        public Object doInBackground(Object[] objects) {
            KeyStore keyStore = null;
            try {
                keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }
            try {
                keyStore.load(null, null);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateException e) {
                e.printStackTrace();
            }

            try {
                try {
                    o02.d();

                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Timeouts here are three minutes each, much longer than LatestSubCatTask's 30
                    // seconds.
                    builder.connectTimeout(3, TimeUnit.MINUTES);
                    builder.readTimeout(3, TimeUnit.MINUTES);
                    builder.writeTimeout(3, TimeUnit.MINUTES);

                    OkHttpClient client = builder.build();
                    jsonObject = new JSONObject();
                    jsonObject.put("model", "StatusCategories");

                    RequestBody requestbody = RequestBody.create(String.valueOf(jsonObject), MediaType.get("application/json; charset=utf-8"));
                    Request.Builder request_builder = new Request.Builder();
                    request_builder.url(AppConstants.conditionUrl);
                    request_builder.method("POST", requestbody);
                    Request request = request_builder.build();
                    Call call = client.newCall(request);
                    Response response = call.execute();
                    responseCode = response.code();
                    responseBody = response.body().string();
                    Log.e("aaa - jsonjsonjsonjsonjsonjsonjsonjsonjsonjsonjson", responseBody);
                    Log.e("aaa - jsonobjectjsonobjectjsonobjectjsonobjectjsonobjectjsonobjectjsonobject", String.valueOf(jsonObject));

                } catch (Exception e) {
                    throw e;
                }
            } catch (Exception e) {
                // Any failure posts NetworkErrorToast to the main thread. responseCode stays 0, so
                // onPostExecute then only hides the spinner.
                runOnUiThread(new NetworkErrorToast(this));
                e.printStackTrace();
            }
            // The return value is not used. onPostExecute reads the responseBody field instead.
            return responseBody;
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            spinKit.setVisibility(View.GONE);

            // Besides HTTP 200, the JSON "status" must read as "true". getString also turns a JSON
            // boolean true into "true".
            if (responseCode == 200) {
                try {
                    JSONObject responseJson = new JSONObject(responseBody);
                    if (responseJson.getString("status").equals("true")) {
                        JSONArray categoryArray = responseJson.getJSONArray("result");
                        AppConstants.categoriesLoaded = true;
                        // allCategories and categoryArray are the same object. The "datalist" and
                        // "images" changes made below are therefore also in the cache that
                        // parseCategories reads later.
                        AppConstants.allCategories = categoryArray;

                        // Every subcategory gets an empty "datalist". A category without "subCat"
                        // throws here, which aborts the whole block: no list and no banner.
                        // LatestSubCatTask is still started afterwards.
                        for (int i = 0; i < AppConstants.allCategories.length(); i++) {
                            JSONObject categoryJson = (JSONObject) AppConstants.allCategories.get(i);
                            JSONArray subCategories = categoryJson.getJSONArray("subCat");
                            for (int k = 0; k < subCategories.length(); k++) {
                                JSONObject subCategory = (JSONObject) subCategories.get(k);
                                subCategory.put("datalist", "");
                            }
                        }

                        Log.e("aaa - MAINCATEGORYARRAYMAINCATEGORYARRAYMAINCATEGORYARRAYMAINCATEGORYARRAYMAINCATEGORYARRAY", String.valueOf(AppConstants.allCategories));

                        for (int i = 0; i < categoryArray.length(); i++) {
                            JSONObject categoryJson = (JSONObject) categoryArray.get(i);
                            String language = categoryJson.getString("language");
                            if (language.equals(AppConstants.language)) {
                                String image = "";
                                // When "images" is present, it is rewritten to bucketKey +
                                // "menu/menu-" + (i + 1) + ".webp". Here i counts all entries,
                                // including other languages, so the entry at index 4 becomes
                                // menu-5 even if it is only the second one shown.
                                int imageNumber = i;
                                if (categoryJson.has("images")) {
                                    imageNumber = i + 1;
                                    categoryJson.put("images", AppConstants.bucketKey + "menu/menu-" + imageNumber + ".webp");
                                    image = categoryJson.getString("images");
                                }

                                if (categoryJson.has("images")) {
                                    categoryJson.put("images", AppConstants.bucketKey + "menu/menu-" + imageNumber + ".webp");
                                    image = categoryJson.getString("images");
                                }
                                String category = categoryJson.getString("name");

                                if (category.equals("Latest")) {
                                    // Unlike parseCategories, these entries share one try. A
                                    // "Latest" entry without "images" or with an empty "subCat"
                                    // stops the loop, and setupRecyclerView is skipped.
                                    String bannerPath = categoryJson.getString("images");

                                    AppConstants.latestCategoryId = categoryJson.getString("_id");

                                    Log.e("aaa - _idforbannerimage_idforbannerimage", String.valueOf(AppConstants.latestCategoryId));
                                    JSONArray subCategories = categoryJson.getJSONArray("subCat");
                                    for (int j = 0; j < 1; j++) {
                                        JSONObject firstSubCategory = (JSONObject) subCategories.get(0);
                                        AppConstants.latestSubCategoryId = firstSubCategory.getString("_id");
                                    }
                                    Glide.with(MainActivity.this)
                                            .load("https://storage.googleapis.com/sayari-app/" + bannerPath).into(bannerImage);
                                } else {

                                    final String id = categoryJson.getString("_id");
                                    FontItem item = new FontItem(image, category, id);
                                    categories.add(item);
                                }
                            }
                        }

                        // Reached only when the status is "true" and every entry parsed. This is
                        // the one place on the network path where the adapter is attached.
                        setupRecyclerView();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs for any HTTP 200 response, even when the status is not "true" or parsing
                // failed. It then uses whatever latest ids are already in AppConstants.
                new LatestSubCatTask().execute();

            }


        }
    }

    /**
     * The answer is delivered to onRequestPermissionsResult under request code 123.
     */
    public final void requestStoragePermission() {

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                123);
    }

    /**
     * Decodes the bundled promo drawable and writes it as a PNG into the public Pictures directory
     * under a fixed file name, overwriting any earlier copy. PNG is lossless, so the quality value
     * 100 has no effect. It then marks the image as saved and opens the share chooser with the
     * language-specific text.
     */
    public final void shareAppImage() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.socialmediapoststatusstoryquotes);

        String dest = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Socail Media Post.png";
        File imageFile = new File(dest);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The Uri and the saved flag are set even when writing failed. Later shares from the
        // drawer then send this Uri without writing the file again.
        shareUri = Uri.parse("file://" + imageFile.getPath());
        shareImageSaved = true;


        Intent share = new Intent(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.putExtra(Intent.EXTRA_STREAM, shareUri);
        if (AppConstants.language.equals("English")) {
            share.putExtra(Intent.EXTRA_TEXT, "*Social Media Post - Status, Story, Quotes*\n\n ( Best Social Media Android App ).\n👌🏾Latest Status Collection.\n💥Top Viral Whatsapp Msg.\n😂New Jokes Collection.\n*#* Famous Tages Collection." + "\n" + "💕Largest Collection Of Shayari.\n🎊All Types Of Wishes Msg." + "\n" + "📔Motivational Quotes." + "\n And Many More...." + "\n\n*Download || Share || Review*\n\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
        } else if (AppConstants.language.equals("Gujarati")) {
            share.putExtra(Intent.EXTRA_TEXT, "*Social Media Post - Status, Story, Quotes*\n\n ( Best Social Media Android App ).\n👌🏾જોરદાર નવા સ્ટેટસ.\n💥વોટ્સએપ ના વાયરલ મેસેજ.\n😂નવા જોકસનો ખજાનો.\n*#* સોશિયલ મીડિયામાં ફેમસ થવા માટે જરૂરી #હેજટેગ કોપી કરો.." + "\n" + "💕શાયરીની દુનિયા.\n🎊શુભકામના મેસેજ નું સરસ કલેક્શન.\n📔પેરણાત્મક વિચારોનું કલેક્શન." + "\n  અને ઘણું બધું..." + "\n  તો હમણાં જ આ એપ્લિકેશન ને ડાઉનલોડ કરો👇\n\n*Download || Share || Review*\n\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
        } else {
            share.putExtra(Intent.EXTRA_TEXT, "*Social Media Post - Status, Story, Quotes*\n\n ( Best Social Media Android App ).\n👌🏾जोरदार नए स्टेट्स.\n💥वॉट्सऐप वायरल मेसेज.\n😂नए जोक्सका बडीया कलेक्शन.\n*#* सोशल मीडियामे फेमस होने के लिए उपयोगी # हेजटेग कोपी कर सकते हैं...\n💕शायरीकी दुनिया.\n🎊शुभकामनाएँ मेसेज.\n📔मोटिवेशनल विचार." + "\n और भी बहोत कुछ....." + "\nअभी डाऊनलोड करे ऐ वाडिया एप्लिकेशन👇\n\n*Download || Share || Review*\n\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
        }
        share.setType("image/png");
        startActivity(Intent.createChooser(share, "Share with"));

    }


}
