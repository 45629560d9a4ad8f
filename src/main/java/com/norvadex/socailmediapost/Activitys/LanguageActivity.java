/*
 * Sets up a language picker screen and loads a banner ad. Each of the three buttons (ids english,
 * hindi and gujrati) gets its own click listener class, and each listener is built with this
 * activity.
 */
package com.norvadex.socailmediapost.Activitys;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.EnglishClickListener;
import app.callbacks.GujaratiClickListener;
import app.callbacks.HindiClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.norvadex.socailmediapost.R;

public class LanguageActivity extends AppCompatActivity {

    public AdView adView;
    public Button englishButton, hindiButton, gujaratiButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        englishButton=findViewById(R.id.english);
        hindiButton=findViewById(R.id.hindi);
        gujaratiButton=findViewById(R.id.gujrati);

        englishButton.setOnClickListener(new EnglishClickListener(this));
        hindiButton.setOnClickListener(new HindiClickListener(this));
        gujaratiButton.setOnClickListener(new GujaratiClickListener(this));

        // The banner unit id string is passed to MobileAds.initialize. The banner in the layout
        // then loads with a plain AdRequest that has no extra targeting.
        MobileAds.initialize(this, getString(R.string.admob_banner_id));
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

}
