/*
 * Shows the about screen: a toolbar titled "About us" with a white back arrow, above a transparent
 * WebView that renders the HTML in AppConstants.shareText with image loading and JavaScript off.
 * Any menu item, including the up arrow, goes back.
 */
package com.norvadex.socailmediapost.Activitys;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.touch.AppConstants;

import com.norvadex.socailmediapost.R;

public class AboutActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        // The back drawable is tinted white here, before it is installed as the up indicator
        // below.
        upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setTitle("About us");

        webView = findViewById(R.id.webview);
        // setInitialScale takes a percentage, so the pixel size of the _50sdp dimension becomes
        // the zoom percent and changes with screen density.
        webView.setInitialScale((int) getResources().getDimension(R.dimen._50sdp));
        webView.getSettings().setLoadsImagesAutomatically(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setMinimumFontSize(47);
        settings.setLoadWithOverviewMode(false);
        settings.setUseWideViewPort(false);
        // With null base and history URLs the HTML comes from the string alone, so relative links
        // in it have nothing to resolve against.
        webView.loadDataWithBaseURL(null, AppConstants.shareText, "text/html", "utf-8", null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, not only home, triggers back before the default handling runs.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
