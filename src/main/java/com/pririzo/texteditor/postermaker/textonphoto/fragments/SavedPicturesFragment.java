/*
 * Lists each file in the app's external pictures folder as an ImageView stacked in a LinearLayout,
 * decoding each one from its path.
 */
package com.pririzo.texteditor.postermaker.textonphoto.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pririzo.texteditor.postermaker.textonphoto.R;

import java.io.File;
import java.util.Arrays;

/**
 * Shows every picture in the app's pictures folder, one under another.
 */
public class SavedPicturesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_pictures, container, false);
        LinearLayout picturesList = (LinearLayout) view.findViewById(R.id.savedPicturesList);
        File[] pictures = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Files sort by path name lexicographically, so poster1, poster10, poster2 is the order,
        // not numeric.
        Arrays.sort(pictures);
        for (File picture : pictures) {
            ImageView imageView = new ImageView(getActivity());
            // Lets each image view take its picture's aspect ratio instead of a fixed box.
            imageView.setAdjustViewBounds(true);
            imageView.setImageDrawable(Drawable.createFromPath(picture.getPath()));
            picturesList.addView(imageView);
        }
        return view;
    }
}
