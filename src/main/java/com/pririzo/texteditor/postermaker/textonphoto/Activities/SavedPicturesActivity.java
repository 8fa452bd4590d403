/*
 * Shows the saved pictures in a ViewPager whose pages come from SavedPicturesPagerAdapter.
 */
package com.pririzo.texteditor.postermaker.textonphoto.Activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.pririzo.texteditor.postermaker.textonphoto.R;
import com.pririzo.texteditor.postermaker.textonphoto.adapters.SavedPicturesPagerAdapter;

/**
 * Pages through the saved pictures, under a title strip.
 */
public class SavedPicturesActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_pictures);
        ViewPager viewPager = (ViewPager) findViewById(R.id.savedPicturesPager);
        // The adapter manages its pages through the support fragment manager, which
        // FragmentActivity provides.
        viewPager.setAdapter(new SavedPicturesPagerAdapter(getSupportFragmentManager()));
    }
}
