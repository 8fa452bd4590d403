/*
 * Backs a single-page pager whose one tab, titled SAVED PICTURES, shows a new
 * SavedPicturesFragment. Positions other than 0 yield null, which the pager is not asked for while
 * the count stays at 1.
 */
package com.pririzo.texteditor.postermaker.textonphoto.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pririzo.texteditor.postermaker.textonphoto.fragments.SavedPicturesFragment;

/**
 * Pager adapter providing the saved pictures fragment
 */
public class SavedPicturesPagerAdapter extends FragmentPagerAdapter {

    public SavedPicturesPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        switch(position){
            case 0:
                return new SavedPicturesFragment();

                default:
                    return null;
        }

    }

    @Override
    public int getCount() {
        // Must stay in step with the cases handled in getItem and getPageTitle.
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch(position){
            case 0:
                return "SAVED PICTURES";

            default:
                return null;
        }

    }
}
