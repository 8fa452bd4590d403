/*
 * Supplies a two-item list of action icons for the canvas screen: one adds text and one adds an
 * image. Each row is inflated from a shared item layout and bound to an icon from the fixed
 * resource array. Each row also gets a click listener that calls back into the running
 * EmptyCanvasActivity. Constructing the adapter hides that activity's filter options panel, so the
 * activity instance must already exist when the adapter is created.
 */
package com.pririzo.texteditor.postermaker.textonphoto.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pririzo.texteditor.postermaker.textonphoto.Activities.EmptyCanvasActivity;
import com.pririzo.texteditor.postermaker.textonphoto.R;

public class AddActionAdapter extends RecyclerView.Adapter {
    /**
     * Must be the EmptyCanvasActivity itself, because the add-text click casts it to that class.
     */
    Context context;

    public AddActionAdapter(Context context) {
        this.context = context;
        EmptyCanvasActivity.getInstance().filterOptionsView.setVisibility(View.GONE);
    }

    /**
     * Index order matters: the click switch treats 0 as add text and 1 as add image, and the array
     * length sets the row count.
     */
    int[] iconResources = {R.drawable.add_text, R.drawable.add_image};

    @Override
    public int getItemCount() {
        return iconResources.length; //Number of icons
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOption((ActionViewHolder) holder, position);
    }

    public void bindOption(final ActionViewHolder holder, final int position) {

        holder.imageView.setImageResource(iconResources[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is the one captured at bind time; it stays correct because the icon
                // array is fixed and rows never move.
                switch (position){
                    case 0: //Add Text Tool
                        ((EmptyCanvasActivity) context).addText("Click edit icon to update", Color.BLACK, "8f.ttf",45);
                        break;
                    case 1: //Add Image
                        EmptyCanvasActivity.getInstance().addImage();
                        break;

                }
            }

        });
    }

    public ActionViewHolder inflateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_rl_main, parent, false);
        return new ActionViewHolder(view);
    }

    public class ActionViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ActionViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageviewid);
        }

    }
}
