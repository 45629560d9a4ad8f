/*
 * Shows a swipeable pager of quote frames and saves or shares the framed quote as an image.
 * onCreate takes its quotes from one of the shared AppConstants lists and gives each a random file
 * name. The name is stored in fileNames at the same index as the quote's entry in quoteItems. The
 * pager then opens at the index passed in the intent. Saving captures makeImageLayout into a
 * bitmap and writes it to the public Pictures folder. After a granted storage permission request
 * (code 123), onRequestPermissionsResult performs the save. An interstitial ad is loaded at start
 * and reloaded after each close.
 */
package com.norvadex.socailmediapost.Activitys;

import android.annotation.SuppressLint;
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
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.toast.CustomToast;

import app.callbacks.ShareFrameClickListener;
import app.callbacks.NoOpFrameClickListener;
import app.callbacks.FrameDialogOkListener;
import app.callbacks.QoutsPageChangeListener;
import app.callbacks.OpenFrameEditorClickListener;
import app.callbacks.OpenTextStyleClickListener;
import app.adapters.FramePagerAdapter;
import app.touch.AppConstants;
import app.data.KeyValue;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norvadex.socailmediapost.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class QoutsFrameActivity extends AppCompatActivity
{

    public Toolbar toolbar;
    public FramePagerAdapter adapter;
    public RelativeLayout backgroundLayout,textOptionsLayout,copyTextLayout,saveLayout,shareLayout,makeImageLayout,mainLayout;
    public ViewPager viewPager;
    /**
     * Static, so other classes can reach the like icon without an activity reference. Each
     * onCreate replaces it with the view of the newest screen.
     */
    public static ImageView likeImage;

    public AdRequest adRequest;
    public InterstitialAd interstitialAd;
    /**
     * The page to open first, taken from the "index" extra. It is 0 when the extra is absent.
     */
    public int initialIndex;

    public ArrayList<KeyValue> quoteItems = new ArrayList<>();

    /**
     * Index into fileNames that the save after a permission grant uses to name the image.
     */
    public int currentPosition;
    public String selectedPath;
    public String selectedText;

    /**
     * Holds one random name per quote, in the same order as quoteItems, so a page keeps the same
     * file name for the lifetime of the screen.
     */
    public ArrayList<String> fileNames =new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qouts_frame);

        Intent intent = getIntent();
        initialIndex = intent.getIntExtra("index",0);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Drawable drawable= this.getResources().getDrawable(R.drawable.ic_back);
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(drawable);


        viewPager = findViewById(R.id.viewPager);
        backgroundLayout=findViewById(R.id.change_backgroundmain);
        textOptionsLayout=findViewById(R.id.changetextopration);
        copyTextLayout=findViewById(R.id.copytext);
        saveLayout=findViewById(R.id.imgsave);
        makeImageLayout=findViewById(R.id.makeimglyot);
        shareLayout=findViewById(R.id.shareimg);
        mainLayout=findViewById(R.id.mainlayout);
        likeImage=findViewById(R.id.like);

        mainLayout.setOnClickListener(new NoOpFrameClickListener(this));
        backgroundLayout.setOnClickListener(new OpenFrameEditorClickListener(this));
        textOptionsLayout.setOnClickListener(new OpenTextStyleClickListener(this));
        shareLayout.setOnClickListener(new ShareFrameClickListener(this));

        viewPager.addOnPageChangeListener(new QoutsPageChangeListener(this));

        // The ad request is built once and reused for every load. The first load starts here so
        // that an ad may already be ready when showInterstitialAd is first called.
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_intrisial_id));
        adRequest=new AdRequest.Builder().build();
        loadInterstitialAd();

        // The "COMEFROMESUBCATLIT" marker picks the source list. Entries in currentStatuses carry
        // the quote under "text", and entries in favorites carry it under "favoritetext".
        if (AppConstants.framesOpenedFrom.equals("COMEFROMESUBCATLIT"))
        {
            final int N = AppConstants.currentStatuses.length();
            for (int i=0;i<N;i++) {

                try
                {

                    // Entries must be JSON objects. A missing "text" key skips only that entry
                    // through the JSONException catch, but a non-object entry throws
                    // ClassCastException out of onCreate.
                    JSONObject status = (JSONObject) AppConstants.currentStatuses.get(i);
                    String quoteText = status.getString("text");

                    String name=randomString();
                    fileNames.add(name);
                    // Every quote is paired with the same background image address.
                    KeyValue keyValue=new KeyValue(quoteText,"https://assets.example/frames/background.png");
                    quoteItems.add(keyValue);

                } catch(JSONException e) {
                    e.printStackTrace();
                }

            }
        }
        else
        {
            final int N = AppConstants.favorites.length();
            for (int i=0;i<N;i++) {

                try
                {

                    // Same rules as the other branch: a missing "favoritetext" skips the entry,
                    // and a non-object entry is not caught.
                    JSONObject favorite = (JSONObject) AppConstants.favorites.get(i);
                    String quoteText = favorite.getString("favoritetext");

                    String name=randomString();
                    fileNames.add(name);
                    KeyValue keyValue=new KeyValue(quoteText,"https://assets.example/frames/background.png");
                    quoteItems.add(keyValue);

                } catch(JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        // Runs only after both lists are filled, so the adapter sees every parsed quote.
        setupViewPager();
    }

    public void setupViewPager()
    {
        adapter = new FramePagerAdapter(quoteItems,this);
        viewPager.setAdapter(adapter);
        // The true argument draws pages in reverse order while the transformer is applied.
        viewPager.setPageTransformer(true, new c.a.a.a.b_2());
        // ViewPager clamps an index past the last page to the nearest valid page, so an
        // out-of-range extra does not fail.
        viewPager.setCurrentItem(initialIndex);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // 123 is the code requestStoragePermission sends, so only the result of that request is
        // handled here.
        if (requestCode == 123)
        {
            // An empty grantResults array, which comes from an interrupted request, falls to the
            // denied branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                // Permission has been granted: save the current frame.
                Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_SHORT).show();
                // On a grant, the layout is saved under the name at currentPosition. fileNames.get
                // throws if that position lies outside the list, for example position 0 when no
                // quotes were parsed.
                Bitmap bitmap=captureView(makeImageLayout);
               saveBitmap(bitmap,fileNames.get(currentPosition));
            }
            else
            {
                // Permission request was denied.
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();

                // On API 23 and above, a denial opens a dialog only while the CAMERA permission is
                // not held. Its OK button asks again for storage write access through the static
                // helper. Cancel has no listener, so it only closes the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    if (ContextCompat.checkSelfPermission(QoutsFrameActivity.this, "android.permission.CAMERA") !=
                            PackageManager.PERMISSION_GRANTED)
                    {
                        DialogInterface.OnClickListener askAgainListener = new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int id)
                            {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                {
                                    requestStoragePermissionFor(QoutsFrameActivity.this);
                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        AlertController.AlertParams params = builder.P;
                        params.mMessage = "You need to allow access permissions";
                        params.mPositiveButtonText = "OK";
                        params.mPositiveButtonListener = askAgainListener;
                        params.mNegativeButtonText = "Cancel";
                        params.mNegativeButtonListener = null;
                        builder.create().show();
                    }

                }

            }

        }

    }

    //------------------------------------------------------------------------------------
    // Show interstitial ad
    //------------------------------------------------------------------------------------

    public void showInterstitialAd()
    {
        Log.e("in Add Section","in Add Section");

        // When the loaded check passes, the ad is shown and a listener is attached that starts the
        // next load once the user closes it. Otherwise a load is requested so that a later call
        // can find one ready.
        if (interstitialAd.ad.isLoaded())
        {
            interstitialAd.ad.show();
            interstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed() {
                    reloadInterstitialAdFor(QoutsFrameActivity.this);
                }
            });

        } else
        {
            loadInterstitialAd();
        }

    }

    //------------------------------------------------------------------------------------
    // Load interstitial ad
    //------------------------------------------------------------------------------------


    public final void loadInterstitialAd()
    {
        interstitialAd.loadAd(adRequest);
    }
    /**
     * Static forwarders like this one let the anonymous listeners in this class reach instance
     * methods through an explicit activity reference.
     */
    public static void reloadInterstitialAdFor(QoutsFrameActivity activity) {
        activity.loadInterstitialAd();
    }

    //------------------------------------------------------------------------------------
    // Captures view and creates bitmap
    //------------------------------------------------------------------------------------

    public static Bitmap captureView(View view)
    {
        // Uses the view's current laid-out size, so this must run after layout: a width or height
        // of 0 makes Bitmap.createBitmap throw IllegalArgumentException. At ARGB_8888 each pixel
        // takes 4 bytes, so a 1080x1080 capture uses about 4.7 MB.
        int width = view.getWidth();
        int height = view.getHeight();
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(measuredWidth, measuredHeight);
        Bitmap page = Bitmap.createBitmap(width, height,
                android.graphics.Bitmap.Config.ARGB_8888);
        // draw paints the view and its children straight into the bitmap without anything
        // appearing on screen.
        view.draw(new Canvas(page));
        return page;
    }

    // Makes the animation play once more in reverse
    public static Animation applyReverseRepeat(Animation animation)
    {
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    /**
     * The length is 12 to 18 (nextInt(7) + 12) and each char a lowercase letter, so a name is never
     * empty, holds only characters that every file system takes, and two names practically never
     * meet.
     */
    public static String randomString() {
        Random random = new Random();
        StringBuilder randomStringBuilder = new StringBuilder();
        int randomLength = random.nextInt(7) + 12;
        char tempChar;
        for (int i = 0; i < randomLength; i++) {
            // nextInt(26) yields 0 to 25, so adding 'a' covers 'a' through 'z'.
            tempChar = (char) (random.nextInt(26) + 'a');
            randomStringBuilder.append(tempChar);
        }
        return randomStringBuilder.toString();
    }

    /**
     * Adds the bitmap to the device image store under a random UUID title with description
     * "drawing". Returns the Uri parsed from the path insertImage gives back, or null when the
     * store takes no image.
     */
    public Uri saveToGallery(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, UUID.randomUUID()
                .toString() + ".png", "drawing");

        return path == null ? null : Uri.parse(path);
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE. isStoragePermissionGranted is a static wrapper around
     * this check.
     */
    public final boolean hasWritePermission()
    {
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isStoragePermissionGranted(QoutsFrameActivity activity)
    {
        return activity.hasWritePermission();
    }

    /**
     * The user's answer arrives later in onRequestPermissionsResult under code 123, not as a
     * return value.
     */
    public final void requestStoragePermission() {

        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                123);
    }

    public static void requestStoragePermissionFor(QoutsFrameActivity activity)
    {
        activity.requestStoragePermission();
    }

    /**
     * Captures and saves in one step using the caller's name. It does not check permission first,
     * so a refused write ends in saveBitmap returning null.
     */
    public void saveLayoutAsImage(String fileName)
    {
        Bitmap bitmap=captureView(makeImageLayout);
        saveBitmap(bitmap,fileName);
    }

    /**
     * Writes bmp as a JPEG at quality 100 to Pictures/Socail Media Post/<name>.jpg and returns its
     * absolute path, or null when the folder cannot be created or the write fails (the error toast
     * shows instead of the dialog). FileOutputStream truncates an existing file, so a repeated name
     * replaces the earlier image. An empty name gives ".jpg".
     */
    public final String saveBitmap(Bitmap bmp, String name)
    {
        Log.e("nameeeeeeeee",name);
        String fileName = name + ".jpg";
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Socail Media Post");
        // exists is checked first because mkdirs returns false for a folder that is already there,
        // which would otherwise abort the save.
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                return null;
            }
        }
        File file = new File(folder, fileName);
        String picturePath = file.getAbsolutePath();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (Exception e) {
            CustomToast.Builder builder = new CustomToast.Builder(QoutsFrameActivity.this);
            builder.message = "Something wants Wrong Try again";
            builder.backgroundColor = Color.parseColor("#E4D49A");
            builder.textColor = Color.parseColor("#46291A");
            builder.show();
            e.printStackTrace();
            return null;
        }
        // The media-scanner broadcast makes the new file appear in gallery apps. It is sent only
        // after the write succeeded.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(picturePath));
        mediaScanIntent.setData(contentUri);
        QoutsFrameActivity.this.sendBroadcast(mediaScanIntent);

        // The dialog is not cancelable, so back presses and outside taps do not close it. The Ok
        // button, whose FrameDialogOkListener holds this activity, is the only way out.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(QoutsFrameActivity.this);
        dialogBuilder.setTitle(R.string.app_name);
        dialogBuilder.setIcon(R.drawable.logo);
        dialogBuilder.P.mMessage = "Image Successfully Downloaded In Social Media Post Folder";
        dialogBuilder.setCancelable(false);
        FrameDialogOkListener okListener = new FrameDialogOkListener(QoutsFrameActivity.this);
        AlertController.AlertParams params = dialogBuilder.P;
        params.mPositiveButtonText = "Ok";
        params.mPositiveButtonListener = okListener;

        dialogBuilder.create().show();
        // The absolute path is returned, but both callers in this class ignore it.
        return picturePath;
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Home triggers back navigation and the superclass call still runs afterwards. Any other
        // item goes only to the superclass.
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

}
