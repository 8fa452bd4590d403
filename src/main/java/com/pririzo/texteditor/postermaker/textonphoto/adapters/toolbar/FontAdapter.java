/*
 * Offers the bundled fonts as a list of preview icons and applies the chosen typeface to the
 * canvas text. Font files and preview icons come from two asset folders and are paired by index,
 * and the font list decides how many rows appear. Each bind builds the Typeface for its row and
 * captures it in the click listener, which passes it to EmptyCanvasActivity.applyTypeface. Unlike
 * the sibling adapters, this one leaves the filter options panel untouched.
 */
package com.pririzo.texteditor.postermaker.textonphoto.adapters.toolbar;

import android.content.Context;
import android.graphics.Typeface;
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

public class FontAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<String> fontFileNames;
    /**
     * May be shorter than fontFileNames; bindFont tolerates the gap by catching the index error.
     */
    private ArrayList<String> iconNames; //Names of the font preview icons

    public FontAdapter(Context context) {
        this.context = context;
        String[] temp = new String[0];
        try {
            temp = this.context.getAssets().list("fonts_styles/font_files");
        } catch (IOException e) {
        }
        // An empty array default keeps this list usable, with zero rows, if listing fails.
        fontFileNames = new ArrayList<>(Arrays.asList(temp));

        temp = new String[0];
        try {
            temp = this.context.getAssets().list("fonts_styles/font_icons");
        } catch (IOException e) {
        }
        iconNames = new ArrayList<>(Arrays.asList(temp));
    }

    @Override
    public int getItemCount() {
        // Rows follow the font files, not the icons, so every font gets a row even when it has no
        // preview.
        return fontFileNames.size(); //No of fonts
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFont((FontViewHolder) holder, position);
    }

    public void bindFont(FontViewHolder holder, final int position) {
        // The Typeface is created on every bind, before the icon is loaded, and is final so the
        // listener can keep it for the click.
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts_styles/font_files/" + fontFileNames.get(position));
        InputStream is = null;
        try {
            is = context.getAssets().open("fonts_styles/font_icons/" + iconNames.get(position));
        } catch (IndexOutOfBoundsException | IOException e) {
            // a font without an icon is shown without a preview
        }
        Drawable d = Drawable.createFromStream(is, null);
        holder.imageView.setImageDrawable(d);
        // Closing is skipped when no icon stream was opened.
        try {
            if (is != null) is.close();
        } catch (IOException e) {
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EmptyCanvasActivity.getInstance().applyTypeface(typeface);

            }

        });
    }

    public FontViewHolder inflateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_rl_img_only, parent, false);
        return new FontViewHolder(view);
    }

    class FontViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        FontViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageviewid);
        }

    }
}
