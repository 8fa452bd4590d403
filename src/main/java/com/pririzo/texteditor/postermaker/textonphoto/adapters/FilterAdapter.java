/*
 * Lists filter overlays read from the app's assets and applies the chosen one to the canvas
 * screen. The constructor reads two asset folders, one of small thumbnails and one of full filter
 * images, and pairs them by list index: the thumbnail at position n stands for the image at
 * position n. Binding decodes a thumbnail into the row. Clicking decodes the matching full image
 * and passes it to EmptyCanvasActivity.applyFilter, except that the first row clears the filter
 * overlay instead. Creating this adapter makes the activity's filter options panel visible.
 */
package com.pririzo.texteditor.postermaker.textonphoto.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pririzo.texteditor.postermaker.textonphoto.Activities.EmptyCanvasActivity;
import com.pririzo.texteditor.postermaker.textonphoto.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class FilterAdapter extends RecyclerView.Adapter {
    Context context;

    private ArrayList<String> thumbNames; //Names of the filter thumbnails
    private ArrayList<String> imageNames; //Names of the filters

    public FilterAdapter(Context context) {
        this.context = context;

        EmptyCanvasActivity.getInstance().filterOptionsView.setVisibility(View.VISIBLE);

        // Starting from an empty array means that if listing the folder throws, the list simply
        // has no filters rather than being null.
        String[] temp = new String[0];
        try {
            temp = this.context.getAssets().list("filters/filter_thumbs");
        } catch (IOException e) {
        }
        thumbNames = new ArrayList<String>(Arrays.asList(temp));


        temp = new String[0];
        try {
            temp = this.context.getAssets().list("filters/filter_images");
        } catch (IOException e) {
        }
        imageNames = new ArrayList<String>(Arrays.asList(temp));

    }


    @Override
    public int getItemCount() {
        // The count comes from the thumbnail folder only, so the image folder needs an entry at
        // every clicked index above 0 for a match to be found.
        return thumbNames.size(); //No of filters
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFilter((FilterViewHolder) holder, position);
    }

    /**
     * The stream is opened, decoded and closed each time a row is bound, so thumbnails are read
     * from assets again whenever a row is rebound.
     */
    public void bindFilter(FilterViewHolder holder, final int position) {

        //Load filter thumbnail
        InputStream is = null;
        try {
            is = context.getAssets().open("filters/filter_thumbs/" + thumbNames.get(position));
        } catch (IOException e) {
        }
        Drawable d = Drawable.createFromStream(is, null);
        holder.imageView.setImageDrawable(d);
        try {
            if (is != null) is.close();
        } catch (IOException e) {
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Row 0 is reserved as the no-filter choice: it clears the overlay image instead
                // of loading entry 0 of filters/filter_images.
                if (position == 0) {
                    EmptyCanvasActivity.getInstance().filterImageView.setImageDrawable(null);
                } else if (position > 0) {
                    InputStream is = null;
                    try {
                        is = context.getAssets().open("filters/filter_images/" + imageNames.get(position));
                    } catch (IOException e) {
                    }
                    Drawable d = Drawable.createFromStream(is, null);
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {
                    }
                    EmptyCanvasActivity.getInstance().applyFilter(d);
                }
            }

        });

    }

    public FilterViewHolder inflateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_rl_img_only, parent, false);
        return new FilterViewHolder(view);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageviewid);
        }

    }
}
