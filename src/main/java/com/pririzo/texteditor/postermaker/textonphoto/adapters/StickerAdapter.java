/*
 * Shows every file in the stickers asset folder as a clickable thumbnail and hands the chosen
 * index to the activity's static sticker handler. The sticker file itself is decoded as the row's
 * preview, so there is no separate thumbnail folder. Building the adapter hides the activity's
 * filter options panel.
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

public class StickerAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The folder listing order fixes each sticker's position, which is also the number passed on
     * click.
     */
    private ArrayList<String> stickerNames;

    public StickerAdapter(Context context){
        this.context = context;
        String[] temp = new String[0];
        try {
            temp = this.context.getAssets().list("stickers");
        } catch (IOException e) {
        }
        // A failed folder listing leaves this empty, giving a list with no rows.
        stickerNames = new ArrayList<>(Arrays.asList(temp));
        EmptyCanvasActivity.getInstance().filterOptionsView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return stickerNames.size(); //No of stickers
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSticker((StickerViewHolder) holder,position);
    }

    /**
     * Binding decodes the full sticker file each time a row is bound, and the stream is closed
     * after the drawable is created.
     */
    public void bindSticker(StickerViewHolder holder, final int position) {

        InputStream is = null;
        try {
            is = context.getAssets().open("stickers/" + stickerNames.get(position));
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
                // Only the list index is passed on, not the file name or drawable, and the handler
                // is reached through a static field rather than through getInstance.
                EmptyCanvasActivity.stickerHandler.addSticker(position);
            }
        });

    }

    public StickerViewHolder inflateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_rl_img_only, parent, false);
        return new StickerViewHolder(view);
    }

    class StickerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        StickerViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageviewid);
        }

    }

}
