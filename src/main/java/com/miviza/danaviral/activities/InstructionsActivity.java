/*
 * Shows the instructions as swipeable pages: a ViewPager filled by WizardPagerAdapter under a
 * titled toolbar. Nothing is loaded from the network.
 */
package com.miviza.danaviral.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.miviza.danaviral.R;

import app.adapter.WizardPagerAdapter;
import utils.AppUtils;

public class InstructionsActivity extends AppCompatActivity {

    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        AppUtils.setToolbar(this, R.string.toolbar_instructions);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new WizardPagerAdapter());
    }
}
