package com.norvadex.socailmediapost.Activitys;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import b.b.k.n;

import com.norvadex.socailmediapost.R;

/**
 * Shown instead of the home screen when the version record's flag is not "1": tells the user the
 * app is under maintenance.
 */
public class MaintananceActivity extends n {
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintanance);
        toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        if (m() != null) {
            m().a(getString(R.string.app_name));
        }
    }
}
