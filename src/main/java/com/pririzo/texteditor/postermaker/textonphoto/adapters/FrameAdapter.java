/*
 * Lists decorative frames stored in the app's assets and places the chosen one over the canvas.
 * Thumbnails from frames/frames_thumbs fill the rows. A click loads the full image at the same
 * index from frames/frames_images straight into the activity's frame image view. The first row
 * acts as a no-frame choice and clears that view. The constructor hides the activity's filter
 * options panel, so EmptyCanvasActivity's instance must exist already.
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

public class FrameAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Thumbnail and image names are matched purely by index, so both folders must list their files
     * in corresponding order.
     */
    private ArrayList<String> thumbNames;
    private ArrayList<String> imageNames;

    public FrameAdapter(Context context) {
        this.context = context;
        // Starting from an empty array keeps the list non-null, with zero rows, when listing the
        // asset folder throws.
        String[] temp = new String[0];
        try {
            temp = this.context.getAssets().list("frames/frames_thumbs");
        } catch (IOException e) {
        }
        thumbNames = new ArrayList<>(Arrays.asList(temp));
        EmptyCanvasActivity.getInstance().filterOptionsView.setVisibility(View.GONE);

        temp = new String[0];
        try {
            temp = this.context.getAssets().list("frames/frames_images");
        } catch (IOException e) {
        }
        imageNames = new ArrayList<>(Arrays.asList(temp));
    }


    @Override
    public int getItemCount() {
        // Only the thumbnail folder sets the row count; a click at position n also reads
        // imageNames at n.
        return thumbNames.size(); //No of frame
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFrame((FrameViewHolder) holder, position);
    }

    public void bindFrame(FrameViewHolder holder, final int position) {

        //Load frame thumbnail
        InputStream is = null;
        // Each bind reads and decodes the thumbnail anew, and the stream is closed once the
        // drawable has been built.
        try {
            is = context.getAssets().open("frames/frames_thumbs/" + thumbNames.get(position));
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

                // Unlike filters, the chosen frame drawable is set directly on frameImageView
                // rather than passed through an activity method.
                if (position == 0) {
                    EmptyCanvasActivity.getInstance().frameImageView.setImageDrawable(null);
                } else if (position > 0) {
                    InputStream is = null;
                    try {
                        is = context.getAssets().open("frames/frames_images/" + imageNames.get(position));
                    } catch (IOException e) {
                    }

                    Drawable d = Drawable.createFromStream(is, null);
                    try {
                        if (is != null) is.close();
                    } catch (IOException e) {
                    }
                    EmptyCanvasActivity.getInstance().frameImageView.setImageDrawable(d);
                }
            }

        });

    }

    public FrameViewHolder inflateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_rl_img_only, parent, false);
        return new FrameViewHolder(view);
    }

    class FrameViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        FrameViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageviewid);
        }

    }
}
