/*
 * Shows a fixed about page: its layout and a toolbar titled through AppUtils, with no network or
 * saved state.
 */
package com.miviza.danaviral.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.miviza.danaviral.R;

import utils.AppUtils;

public class AboutActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        AppUtils.setToolbar(this, R.string.toolbar_about);
    }
}
