/*
 * Drives the six-tab text styling toolbar. Each tab is an icon that, when tapped, becomes the
 * single selected tab and reveals its own panel in EmptyCanvasActivity while hiding the others.
 * Selection is stored in the tabSelected array: a click clears it, marks the tapped tab, and calls
 * notifyDataSetChanged so every row is rebound with its plain or selected icon. The three arrays
 * share positions, and the click switch relies on this order: format, font style, text size,
 * color, shadow, highlight. Creating the adapter hides the filter options panel.
 */
package com.pririzo.texteditor.postermaker.textonphoto.adapters.toolbar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pririzo.texteditor.postermaker.textonphoto.Activities.EmptyCanvasActivity;
import com.pririzo.texteditor.postermaker.textonphoto.R;

public class TabAdapter extends RecyclerView.Adapter {
    Context context;

    /**
     * Plain icons; this array's length sets the number of tabs, so tabSelectedIcons and
     * tabSelected need the same length and order.
     */
    int[] tabIcons = {R.drawable.tab_format, R.drawable.tab_font_style, R.drawable.tab_text_size, R.drawable.tab_color, R.drawable.tab_shadow, R.drawable.tab_highlight};
    int[] tabSelectedIcons = {R.drawable.tab_format_selected, R.drawable.tab_font_style_selected, R.drawable.tab_text_size_selected, R.drawable.tab_color_selected, R.drawable.tab_shadow_selected, R.drawable.tab_highlight_selected};
    /**
     * All false at start, so no tab shows as selected until the first tap; afterwards at most one
     * entry is true.
     */
    boolean[] tabSelected = {false, false, false, false, false, false};

    public TabAdapter(Context context) {
        this.context = context;
        EmptyCanvasActivity.getInstance().filterOptionsView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return tabIcons.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTab((TabViewHolder) holder, position);
    }

    public void bindTab(TabViewHolder holder, final int position) {

        holder.imageView.setImageResource(tabIcons[position]);
        // Picks the icon from the selection state, so a rebind after notifyDataSetChanged swaps
        // the image of the tapped tab.
        holder.imageView.setImageResource(tabSelected[position] ? tabSelectedIcons[position] : tabIcons[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing every flag first keeps selection exclusive; for example, tapping tab 3
                // after tab 1 leaves only index 3 true.
                for (int i = 0; i < tabSelected.length; i++) {
                    tabSelected[i] = false;
                }

                tabSelected[position] = true;
                // The whole list is refreshed rather than just two rows, so both the old and the
                // new tab redraw their icons.
                notifyDataSetChanged();

                // Every case sets all five of formatView, fontStyleView, textSizeView, shadowView
                // and optionsView, so the panel layout depends only on the tapped tab, not on the
                // previous one.
                switch (position) {
                    // Format hides optionsView and shows only formatView, with no activity call to
                    // fill it.
                    case 0: //Format
                        EmptyCanvasActivity.getInstance().shadowView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().textSizeView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().fontStyleView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().optionsView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().formatView.setVisibility(View.VISIBLE);
                        break;

                    // Font style hides optionsView and shows fontStyleView, then asks the activity
                    // to fill it through showFontStyles.
                    case 1: //Font Style
                        EmptyCanvasActivity.getInstance().formatView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().fontStyleView.setVisibility(View.VISIBLE);
                        EmptyCanvasActivity.getInstance().shadowView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().optionsView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().textSizeView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().showFontStyles();
                        break;

                    // Text size is the only tab that shows textSizeView, and it also shows the
                    // shared optionsView.
                    case 2: //Text Size
                        EmptyCanvasActivity.getInstance().formatView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().textSizeView.setVisibility(View.VISIBLE);
                        EmptyCanvasActivity.getInstance().fontStyleView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().optionsView.setVisibility(View.VISIBLE);
                        EmptyCanvasActivity.getInstance().shadowView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().showTextSizes();
                        break;

                    // Color uses optionsView alone; none of the tab-specific panels stay visible.
                    case 3: //Text Color
                        EmptyCanvasActivity.getInstance().formatView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().textSizeView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().shadowView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().optionsView.setVisibility(View.VISIBLE);
                        EmptyCanvasActivity.getInstance().fontStyleView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().showTextColors();
                        break;

                    // Shadow shows shadowView together with optionsView and opens the shadow
                    // options with argument 0.
                    case 4: //Text Shadow
                        EmptyCanvasActivity.getInstance().formatView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().textSizeView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().shadowView.setVisibility(View.VISIBLE);
                        EmptyCanvasActivity.getInstance().optionsView.setVisibility(View.VISIBLE);
                        EmptyCanvasActivity.getInstance().fontStyleView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().showShadowOptions(0);
                        break;

                    // Highlight reuses optionsView without a dedicated panel and opens with
                    // argument 0.
                    case 5: //Text Highlight
                        EmptyCanvasActivity.getInstance().formatView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().textSizeView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().shadowView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().optionsView.setVisibility(View.VISIBLE);
                        EmptyCanvasActivity.getInstance().fontStyleView.setVisibility(View.GONE);
                        EmptyCanvasActivity.getInstance().showHighlightOptions(0);
                        break;

                    default:
                        break;
                }
            }

        });
    }

    public TabViewHolder inflateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_rl_main, parent, false);
        return new TabViewHolder(view);
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public TabViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageviewid);
        }

    }
}
