/*
 * Shows a fixed privacy page: its layout and a titled toolbar, with no network or saved state.
 */
package com.miviza.danaviral.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.miviza.danaviral.R;

import utils.AppUtils;

public class PrivacyActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        AppUtils.setToolbar(this, R.string.toolbar_privacy);
    }
}
