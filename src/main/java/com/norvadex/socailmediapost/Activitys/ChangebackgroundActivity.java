/*
 * Lets the user lay HTML text from the starting intent over a chosen background, style it, then
 * save or share the composed view as an image. onCreate binds the views, renders the "text" extra,
 * hands this activity to each click handler, starts the background download and loads an
 * interstitial ad; AppConstants.editorMode decides whether the background list or the text tools
 * show first. The done menu item then advances one step per tap: from frame mode to the text
 * tools, then closing an open style or color panel, and finally capturing previewLayout as a JPEG
 * under Pictures. Saving and sharing both need write-storage permission, requested under code 123.
 */
package com.norvadex.socailmediapost.Activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.BackgroundAdapter;
import app.callbacks.BackgroundExitDialogListener;
import app.callbacks.BackgroundPanelShowListener;
import app.callbacks.ChangebackgroundClickListener;
import app.callbacks.ColorItemClickListener;
import app.callbacks.FontFiveClickListener;
import app.callbacks.FontFourClickListener;
import app.callbacks.FontOneClickListener;
import app.callbacks.FontThreeClickListener;
import app.callbacks.FontTwoClickListener;
import app.callbacks.OptionsPanelShowListener;
import app.callbacks.SaveBackgroundClickListener;
import app.callbacks.ShapePanelShowListener;
import app.callbacks.ShareBackgroundClickListener;
import app.callbacks.TextPanelShowListener;
import app.data.ColorItem;
import app.touch.AppConstants;
import app.touch.RecyclerTouchListener;

import app.toast.CustomToast;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.common.ResponseType;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.internal.ANImageLoader;
import com.androidnetworking.internal.ANRequestQueue;
import com.androidnetworking.internal.InternalNetworking;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.norvadex.socailmediapost.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import org.json.JSONArray;

public class ChangebackgroundActivity extends AppCompatActivity {
    public Toolbar toolbar;
    /**
     * Background entries built from the downloaded array and handed to BackgroundAdapter; items
     * are only appended here, never cleared.
     */
    public ArrayList<ColorItem> colors = new ArrayList<>();
    public AnimatedRecyclerView recyclerView;
    public TextView textView;
    public ImageView backgroundImage;
    public ImageView previewImage;
    public RelativeLayout changeTextLayout, textOperationLayout;
    public RelativeLayout textStyleLayout, textStyleSubsection;
    public RelativeLayout textColorLayout, colorSubsection;
    public ColorSeekBar colorSlider;
    public RelativeLayout saveLayout, previewLayout, shareLayout;
    public RelativeLayout fontOneLayout, fontTwoLayout, fontThreeLayout, fontFourLayout, fontFiveLayout;
    /**
     * frameMode is true while the background list is the active panel; it starts true when
     * editorMode is "frame", and the done item clears it.
     */
    public boolean frameMode = false,showingDialog;
    /**
     * textStyleOpen and colorOpen are only cleared in this class; while either is true, back and
     * done close that subsection instead of leaving or saving.
     */
    public boolean textStyleOpen = false;
    public boolean colorOpen = false;
    public Context context = this;
    /**
     * Set in onCreateOptionsMenu; done handling swaps item 0's icon through it, so it is null
     * until the menu has been created.
     */
    public Menu menu;
    /**
     * Loaded once in onCreate with adRequest; showInterstitialAd shows it only after loading has
     * finished.
     */
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changebackground);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        recyclerView = findViewById(R.id.bgrecyclerview);
        textView = findViewById(R.id.text);
        backgroundImage = findViewById(R.id.background);
        previewImage = findViewById(R.id.imageView);
        changeTextLayout = findViewById(R.id.changetextopration);
        textOperationLayout = findViewById(R.id.textoprationsection);
        textStyleLayout = findViewById(R.id.textstyle);
        textStyleSubsection = findViewById(R.id.textchangestylesubsection);
        textColorLayout = findViewById(R.id.textcolor);
        shareLayout =findViewById(R.id.shareimg);
        colorSubsection = findViewById(R.id.colorsubsection);
        colorSlider = findViewById(R.id.colorSlider);
        saveLayout = findViewById(R.id.imgsave);
        previewLayout = findViewById(R.id.aa);
        fontOneLayout = findViewById(R.id.tff1);
        fontTwoLayout = findViewById(R.id.tff2);
        fontThreeLayout = findViewById(R.id.tff3);
        fontFourLayout = findViewById(R.id.tff4);
        fontFiveLayout = findViewById(R.id.tff5);

        Intent intent = getIntent();
        // FROM_HTML_MODE_COMPACT exists only from Android N, so older versions use the
        // single-argument form. SPANNABLE makes the TextView keep a Spannable that can be restyled
        // in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(intent.getStringExtra("text"), Html.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE);
        } else {
            textView.setText(Html.fromHtml(intent.getStringExtra("text")), TextView.BufferType.SPANNABLE);
        }

        // Each handler is a separate class constructed with this activity, so it reaches the views
        // and flags through this activity's public fields.
        backgroundImage.setOnClickListener(new BackgroundPanelShowListener(this));
        changeTextLayout.setOnClickListener(new OptionsPanelShowListener(this));
        textStyleLayout.setOnClickListener(new TextPanelShowListener(this));
        fontOneLayout.setOnClickListener(new FontOneClickListener(this));
        fontTwoLayout.setOnClickListener(new FontTwoClickListener(this));
        fontThreeLayout.setOnClickListener(new FontThreeClickListener(this));
        fontFourLayout.setOnClickListener(new FontFourClickListener(this));
        fontFiveLayout.setOnClickListener(new FontFiveClickListener(this));
        textColorLayout.setOnClickListener(new ShapePanelShowListener(this));
        colorSlider.setOnColorChangeListener(new ChangebackgroundClickListener(this));
        saveLayout.setOnClickListener(new SaveBackgroundClickListener(this));
        shareLayout.setOnClickListener(new ShareBackgroundClickListener(this));

        // The download is asynchronous, so the background list fills after onCreate returns; until
        // then the RecyclerView has no adapter.
        loadBackgrounds();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_intrisial_id));

        adRequest = new AdRequest.Builder().build();

        // Loading runs in the background; showInterstitialAd checks isLoaded, so a call before
        // loading completes shows nothing.
        interstitialAd.loadAd(adRequest);
        Log.d("frameortextframeortext", AppConstants.editorMode);
        // In frame mode the background list shows first and done later swaps it for the text
        // tools; any other mode makes only the text operation panel visible.
        if (AppConstants.editorMode.equals("frame")) {
            frameMode = true;
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            textOperationLayout.setVisibility(View.VISIBLE);
        }

        // Row taps are detected on the RecyclerView by RecyclerTouchListener and passed to
        // ColorItemClickListener, not handled by the adapter.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new ColorItemClickListener(this)));
    }

    /**
     * Writes bitmap as a quality-100 JPEG with a random name into the "Socail Media Post" folder
     * under public Pictures, asks the media scanner to index it and shows a confirmation dialog.
     * Returns the absolute path on success, null after a toast when the write fails, and null with
     * no message when the folder can't be created.
     */
    public final String saveBitmapToFile(Bitmap bitmap) {
        String fileFullPath = null;

        String fileName = randomFileName() + ".jpg";
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Socail Media Post");
        boolean status = true;
        // mkdirs runs only when the folder is missing; if it returns false, status stays false and
        // both the write and the dialog are skipped.
        if (!path.exists()) {
            status = path.mkdirs();
        }
        if (status) {
            File file = new File(path, fileName);
            fileFullPath = file.getAbsolutePath();
            try {
                FileOutputStream out = new FileOutputStream(file);
                // JPEG has no alpha channel, so any transparent pixels of the capture are
                // flattened in the saved file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } catch (Exception e) {
                CustomToast.Builder builder = new CustomToast.Builder(ChangebackgroundActivity.this);
                builder.message = "Something wants Wrong Try again";
                builder.backgroundColor = Color.parseColor("#E4D49A");
                builder.textColor = Color.parseColor("#46291A");
                builder.show();

                e.printStackTrace();
                return null;
            }

            // let the media scanner pick up the saved image
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(fileFullPath)));
            sendBroadcast(intent);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name);
            builder.setIcon(R.drawable.logo);
            // The message and the Ok button are set directly on the builder's params object, which
            // is what setMessage and setPositiveButton would do.
            builder.P.mMessage = "Image Successfully Downloaded In Social Media Post Folder";
            // Not cancelable, so back and outside taps don't dismiss it; the Ok handler, built
            // with this activity, is the only way out.
            builder.setCancelable(false);
            DialogInterface.OnClickListener dialogClickListener = new BackgroundExitDialogListener(ChangebackgroundActivity.this);
            builder.P.mPositiveButtonText = "Ok";
            builder.P.mPositiveButtonListener = dialogClickListener;
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        return fileFullPath;
    }

    @Override
    public void onBackPressed() {
        // Back closes one open subsection per press, style before color. Only when both are closed
        // does it go to the dispatcher, whose default behavior finishes the activity without
        // calling this override again.
        if (textStyleOpen) {
            textStyleOpen = false;
            textStyleSubsection.setVisibility(View.GONE);
        } else if (colorOpen) {
            colorOpen = false;
            colorSubsection.setVisibility(View.GONE);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the code used by requestStoragePermission is handled; other results are ignored.
        if (requestCode == 123) {

            // An empty results array, which happens when the request is interrupted, counts as
            // denied. A grant captures and saves previewLayout at once, whichever menu item asked,
            // so permission granted from the share item ends in a saved file rather than a share.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                Bitmap bitmap = captureViewBitmap(previewLayout);
                saveBitmapToFile(bitmap);
            } else {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // OK requests storage permission again; Cancel has a null listener and
                        // only closes the dialog.
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                    requestStoragePermissionFrom(ChangebackgroundActivity.this);
                                }
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.P.mMessage = "You need to allow access permissions";
                        builder.P.mPositiveButtonText = "OK";
                        builder.P.mPositiveButtonListener = dialogClickListener;
                        builder.P.mNegativeButtonText = "Cancel";
                        builder.P.mNegativeButtonListener = null;
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }

                }
            }
        }
    }

    /**
     * Fetches a JSON array of background names and builds the horizontal list from it when the
     * response arrives. Before queuing, it installs its own OkHttp client into the library's
     * static sHttpClient and starts the request queue and image loader, so this request goes
     * through that client and its cache.
     */
    public void loadBackgrounds() {

        OkHttpClient httpClient = createSecureClient();
        // createSecureClient returns a client or throws, never null, so this check passes for its
        // result. A client without a cache gets a 10 MiB disk cache (10 × 1024 × 1024 = 10485760
        // bytes) in cache_an under the app cache directory.
        if (httpClient!= null) {
            if (httpClient.cache() == null) {
                OkHttpClient.Builder builder = httpClient.newBuilder();
                final Context context = getApplicationContext();
                builder.cache(new Cache(new File(context.getCacheDir(), "cache_an"), 10485760L));
                httpClient = builder.build();
            }
        }
        InternalNetworking.sHttpClient = httpClient;

        ANRequestQueue.getInstance();
        ANImageLoader.initialize();

        ANRequest.GetRequestBuilder requestBuilder = new ANRequest.GetRequestBuilder<>("https://content.example/social-media-post/social-media-post.json");
        // HIGH priority is set on the builder before the request is built from it.
        requestBuilder.priority = Priority.HIGH;
        ANRequest request = new ANRequest<>(requestBuilder);

        JSONArrayRequestListener listener = new JSONArrayRequestListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(JSONArray response) {
                KeyStore keyStore = null;
                try {
                    keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                } catch (KeyStoreException e) {
                    e.printStackTrace();
                }
                try {
                    keyStore.load(null, null);
                } catch (IOException | NoSuchAlgorithmException | CertificateException e) {
                    e.printStackTrace();
                }

                Log.e("Business Data", String.valueOf(response));
                String textColor;

                // Any exception stops the loop and skips the adapter setup, so items already added
                // stay in colors but the list shows nothing.
                try {
                    // Dark text goes to indexes below length / 2, using integer division: 6 names
                    // give 3, so 0 to 2 get #F0000000 and 3 to 5 get #FFFFFFFF; 5 names give 2, so
                    // only 0 and 1 are dark.
                    for (int i = 0; i < response.length(); i++) {
                        String name = response.getString(i);
                        // first half of the list gets dark text, second half light text
                        if (i < response.length() / 2) {
                            textColor = "#F0000000";
                        } else {
                            textColor = "#FFFFFFFF";
                        }
                        ColorItem colorItem = new ColorItem(name, textColor);
                        colors.add(colorItem);
                    }
                    ChangebackgroundActivity activity = ChangebackgroundActivity.this;
                    BackgroundAdapter backgroundAdapter = new BackgroundAdapter(activity, colors);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
                    activity.recyclerView.setLayoutManager(linearLayoutManager);
                    activity.recyclerView.setAdapter(backgroundAdapter);
                } catch (Exception e) {
                }
            }

            // Download errors are dropped: the list keeps no adapter and the user sees no message.
            @Override
            public void onError(ANError error) {
            }
        };

        // Response type and listener are set before the request is queued, so the body is parsed
        // as a JSON array and reaches the listener above.
        request.responseType = ResponseType.JSON_ARRAY;
        request.jsonArrayRequestListener = listener;

        ANRequestQueue.getInstance().addRequest(request);

    }

    /**
     * Builds an OkHttp client with a single connection spec based on MODERN_TLS, narrowed to TLS
     * 1.2, 1.1 and 1.0 and the listed cipher suites. With no CLEARTEXT spec included, plain http
     * URLs fail through this client. Any builder error is rethrown as RuntimeException.
     */
    public OkHttpClient createSecureClient() {

        try {
            ConnectionSpec.Builder tlsSpecBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
            tlsSpecBuilder.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0);
            tlsSpecBuilder.cipherSuites(CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_RSA_WITH_AES_256_GCM_SHA384,
                    CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                    CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                    CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256);
            ConnectionSpec tlsSpec = tlsSpecBuilder.build();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectionSpecs(Collections.singletonList(tlsSpec));
            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Shows the interstitial only when its load has finished; an unloaded ad is skipped rather
     * than shown later, and the close listener attached afterwards does nothing.
     */
    public void showInterstitialAd()
    {
        Log.e("in Add Section", "in Add Section");
        if (interstitialAd.ad.isLoaded()) {
            interstitialAd.ad.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                }
            });
        }
    }
    /**
     * Renders view into a new ARGB_8888 bitmap at its current laid-out size. Measuring with
     * EXACTLY specs pins the measured size to that width and height before drawing. A view not
     * laid out yet has width or height 0, and createBitmap throws for that. A 1080 × 1080 view
     * needs 1080 × 1080 × 4 = 4,665,600 bytes.
     */
    public static Bitmap captureViewBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(measuredWidth, measuredHeight);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        view.draw(c);
        return bitmap;
    }

    /**
     * Static forms of hasStoragePermission and requestStoragePermission for callers that hold the
     * activity.
     */
    public static boolean checkStoragePermission(ChangebackgroundActivity activity) {
        return activity.hasStoragePermission();
    }
    /**
     * Returns whatever HttpsURLConnection's default hostname verifier decides for this host and
     * session.
     */
    public static boolean allowAllHostnames(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    public static void requestStoragePermissionFrom(ChangebackgroundActivity activity) {
        activity.requestStoragePermission();
    }

    /**
     * Adds bitmap to the MediaStore image collection with a random UUID plus ".png" as its title
     * and "drawing" as its description. Returns the resulting content Uri, or null when
     * insertImage returns null.
     */
    public Uri saveBitmapToGallery(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, UUID.randomUUID().toString() + ".png", "drawing");


        return bitmapPath == null ? null : Uri.parse(bitmapPath);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.writemenu, menu);
        this.menu = menu;

        return true;
    }


    @SuppressLint("LongLogTag")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home goes through onBackPressed, so it closes an open subsection first; the later id
        // checks don't match, and super still runs.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        // Done advances one step per tap: from frame mode it hides the background list and shows
        // the text tools; otherwise it closes an open style or color subsection; only when nothing
        // is open does it save. After each step except the save, item 0's icon becomes the
        // download icon.
        if (id == R.id.done) {
            if (frameMode) {
                frameMode = false;
                recyclerView.setVisibility(View.GONE);
                textOperationLayout.setVisibility(View.VISIBLE);
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_download));

            } else {

                if (textStyleOpen) {
                    textStyleOpen = false;
                    textStyleSubsection.setVisibility(View.GONE);
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_download));
                } else if (colorOpen) {
                    colorOpen = false;
                    colorSubsection.setVisibility(View.GONE);
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_download));
                } else {
                    // Without permission only the request goes out; the save then happens in
                    // onRequestPermissionsResult if the user grants it.
                    if (hasStoragePermission()) {
                        Bitmap bitmap = captureViewBitmap(previewLayout);
                        saveBitmapToFile(bitmap);
                    } else {
                        Log.e("not have permission", "poprewogkfmgbfb");
                        requestStoragePermission();
                    }
                }
            }


        }

        // Share captures previewLayout, inserts it into MediaStore and offers it through a
        // chooser, with a store link built from the package name as the text.
        if (id == R.id.shareimg) {
            if (hasStoragePermission()) {
                Bitmap bitmap = captureViewBitmap(previewLayout);
                Uri uri = saveBitmapToGallery(bitmap);
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);

                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // uri is null when the MediaStore insert failed; the share then goes out with no
                // image stream.
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
                sharingIntent.setType("image/png");
                startActivity(Intent.createChooser(sharingIntent, "Share with"));

            } else {
                Log.e("not have permission", "poprewogkfmgbfb");
                requestStoragePermission();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checked before each save or share; requestStoragePermission asks for this same permission.
     */
    public final boolean hasStoragePermission(){
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public String randomFileName() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        // 12 to 18 lowercase letters: never empty, valid on every file system, and unlikely to meet
        // an earlier name
        int size = random.nextInt(7) + 12;
        for (int i = 0; i < size; i++) {
            // nextInt(26) gives 0 to 25, so for example 3 gives 'a' + 3 = 'd'.
            sb.append((char) (random.nextInt(26) + 'a'));
        }
        return sb.toString();
    }

    /**
     * The answer arrives in onRequestPermissionsResult under code 123.
     */
    public final void requestStoragePermission(){
        ActivityCompat.requestPermissions(ChangebackgroundActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
    }

}
