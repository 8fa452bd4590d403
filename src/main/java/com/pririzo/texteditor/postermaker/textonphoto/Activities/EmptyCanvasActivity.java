/*
 * Builds a poster on a canvas: text views and images stack in one FrameLayout, with a filter image
 * whose opacity follows a slider and a frame image. Five button handlers swap the adapter of one
 * horizontal tool strip, and each adapter is given this activity, whose public methods add items
 * and change text. Every text tool acts on the shared field currentText, which each newly added or
 * tapped text takes over. One options slider serves the size, color, shadow and highlight tabs,
 * and showOptions replaces its range and listener per tab.
 */
package com.pririzo.texteditor.postermaker.textonphoto.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pririzo.texteditor.postermaker.textonphoto.R;
import com.pririzo.texteditor.postermaker.textonphoto.adapters.AddActionAdapter;
import com.pririzo.texteditor.postermaker.textonphoto.adapters.FilterAdapter;
import com.pririzo.texteditor.postermaker.textonphoto.adapters.FrameAdapter;
import com.pririzo.texteditor.postermaker.textonphoto.adapters.StickerAdapter;
import com.pririzo.texteditor.postermaker.textonphoto.adapters.toolbar.FontAdapter;
import com.pririzo.texteditor.postermaker.textonphoto.adapters.toolbar.TabAdapter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The editor: a canvas of text and image items under a filter and a frame overlay, a tool strip
 * that the five buttons fill with an adapter, and the text panels that TabAdapter switches.
 */
public class EmptyCanvasActivity extends Activity {
    /**
     * Request code for the picture picker; onActivityResult uses it to tell the picker's answer
     * from other results.
     */
    private static final int PICK_IMAGE = 1;
    /**
     * Upper bound of the size slider in pixels, since text sizes are set in pixel units.
     */
    private static final int MAX_TEXT_SIZE = 200;
    /**
     * Shadow shift right and down in pixels, shared by both shadow setters so radius and color
     * changes keep the same offset.
     */
    private static final int SHADOW_OFFSET = 2;

    /**
     * Set in onCreate to the most recently created editor and never cleared.
     */
    private static EmptyCanvasActivity instance;
    // StickerAdapter hands the row position to this; it is the running editor.
    public static EmptyCanvasActivity stickerHandler;

    public ImageView filterImageView;
    public ImageView frameImageView;
    public ImageView formatView;
    public SeekBar filterOptionsView;
    public SeekBar optionsView;
    public SeekBar shadowView;
    public RecyclerView fontStyleView;
    public TextView textSizeView;
    FrameLayout itemsLayout;
    RecyclerView toolStrip;
    /**
     * The text all text tools act on; null until the first text is added, and nothing resets it
     * afterwards.
     */
    TextView currentText;
    /**
     * Palette whose positions the color-tab sliders index, which is why their maximum is length -
     * 1.
     */
    int[] colors;

    public static EmptyCanvasActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_canvas);
        // Both statics point at this activity from here on; a later editor overwrites them.
        instance = this;
        stickerHandler = this;
        colors = getResources().getIntArray(R.array.text_colors);

        itemsLayout = (FrameLayout) findViewById(R.id.itemsLayout);
        filterImageView = (ImageView) findViewById(R.id.filterImageView);
        frameImageView = (ImageView) findViewById(R.id.frameImageView);
        formatView = (ImageView) findViewById(R.id.formatView);
        filterOptionsView = (SeekBar) findViewById(R.id.filterOptionsView);
        optionsView = (SeekBar) findViewById(R.id.optionsView);
        shadowView = (SeekBar) findViewById(R.id.shadowView);
        fontStyleView = (RecyclerView) findViewById(R.id.fontStyleView);
        textSizeView = (TextView) findViewById(R.id.textSizeView);
        toolStrip = (RecyclerView) findViewById(R.id.toolStrip);

        fontStyleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        toolStrip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The strip opens on the add actions, before any button is pressed.
        toolStrip.setAdapter(new AddActionAdapter(this));

        filterOptionsView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Slider position becomes opacity, e.g. 80 gives 0.8.
                filterImageView.setAlpha(progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Changes only the shadow radius and reuses the current shadow color, so the color picked
        // in the shadow tab survives, e.g. progress 12 gives a 12 px radius.
        shadowView.setOnSeekBarChangeListener(new TextOption() {
            @Override
            void apply(TextView text, int progress) {
                text.setShadowLayer(progress, SHADOW_OFFSET, SHADOW_OFFSET, text.getShadowColor());
            }
        });

        formatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no current text there is nothing to edit, so no dialog opens.
                if (currentText == null) {
                    return;
                }
                // Captured so OK writes to the text that was current when the dialog opened, even
                // if another text is tapped meanwhile.
                final TextView text = currentText;
                final EditText editText = new EditText(EmptyCanvasActivity.this);
                editText.setText(text.getText());
                // Cancel has no listener, so it just closes the dialog and leaves the words
                // unchanged.
                new AlertDialog.Builder(EmptyCanvasActivity.this)
                        .setTitle(R.string.edit_text)
                        .setView(editText)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                text.setText(editText.getText().toString());
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }
        });
    }

    /**
     * Each show handler installs a fresh adapter, dropping the previous one; the View argument is
     * not used.
     */
    public void showAddActions(View button) {
        toolStrip.setAdapter(new AddActionAdapter(this));
    }

    public void showFilters(View button) {
        toolStrip.setAdapter(new FilterAdapter(this));
    }

    public void showFrames(View button) {
        toolStrip.setAdapter(new FrameAdapter(this));
    }

    public void showStickers(View button) {
        toolStrip.setAdapter(new StickerAdapter(this));
    }

    public void showTextTabs(View button) {
        toolStrip.setAdapter(new TabAdapter(this));
    }

    /**
     * Sizes are in pixel units, so getTextSize returns the same number, e.g. 45 gives 45f, which
     * showTextSizes reads back.
     */
    public void addText(String text, int color, String fontFile, int size) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        // The typeface is loaded anew on every call from the named file in the assets font folder.
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts_styles/font_files/" + fontFile));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentText = (TextView) v;
            }
        });
        itemsLayout.addView(textView);
        // The newest text becomes current, so the tools act on it without a tap.
        currentText = textView;
    }

    public void addImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The result comes back through onActivityResult tagged with PICK_IMAGE.
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other requests, cancelled picks and results that carry no intent.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                addImageItem(getContentResolver().openInputStream(data.getData()));
            } catch (FileNotFoundException e) {
            }
        }
    }

    public void addSticker(int position) {
        try {
            // Listed as StickerAdapter lists it, so the position names the same file.
            String[] stickerNames = getAssets().list("stickers");
            addImageItem(getAssets().open("stickers/" + stickerNames[position]));
        } catch (IOException e) {
        }
    }

    /**
     * Takes ownership of the stream: decodes it into a drawable, adds the view above earlier items
     * since later FrameLayout children draw on top, then closes it.
     */
    void addImageItem(InputStream is) {
        ImageView imageView = new ImageView(this);
        imageView.setImageDrawable(Drawable.createFromStream(is, null));
        itemsLayout.addView(imageView);
        try {
            if (is != null) is.close();
        } catch (IOException e) {
        }
    }

    public void applyFilter(Drawable filter) {
        filterImageView.setImageDrawable(filter);
        // A new filter shows at the slider's current position, e.g. 50 gives 0.5; a null drawable
        // clears the overlay.
        filterImageView.setAlpha(filterOptionsView.getProgress() / 100f);
    }

    public void showFontStyles() {
        // A new adapter on every call.
        fontStyleView.setAdapter(new FontAdapter(this));
    }

    public void applyTypeface(Typeface typeface) {
        // Without a current text the chosen font is dropped.
        if (currentText != null) {
            currentText.setTypeface(typeface);
        }
    }

    public void showTextSizes() {
        // The cast drops fractional pixels; with no text both slider and label start at 0.
        int size = currentText == null ? 0 : (int) currentText.getTextSize();
        textSizeView.setText(String.valueOf(size));
        showOptions(MAX_TEXT_SIZE, size, new TextOption() {
            @Override
            void apply(TextView text, int progress) {
                // Moving to 60 sets a 60 px size and the label "60".
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
                textSizeView.setText(String.valueOf(progress));
            }
        });
    }

    public void showTextColors() {
        // Starts at index 0, not at the text's present color, and stays within 0..length - 1.
        showOptions(colors.length - 1, 0, new TextOption() {
            @Override
            void apply(TextView text, int progress) {
                text.setTextColor(colors[progress]);
            }
        });
    }

    public void showShadowOptions(int option) {
        // option is the starting palette index; the radius is read from the shadow slider, so a
        // color change keeps it.
        showOptions(colors.length - 1, option, new TextOption() {
            @Override
            void apply(TextView text, int progress) {
                text.setShadowLayer(shadowView.getProgress(), SHADOW_OFFSET, SHADOW_OFFSET, colors[progress]);
            }
        });
    }

    public void showHighlightOptions(int option) {
        showOptions(colors.length - 1, option, new TextOption() {
            @Override
            void apply(TextView text, int progress) {
                // Highlight is a solid background in the chosen palette color.
                text.setBackgroundColor(colors[progress]);
            }
        });
    }

    /**
     * Points the options SeekBar at another setting; moving it there does not yet apply anything.
     */
    void showOptions(int max, int progress, TextOption option) {
        // Detached first so the old tab's listener does not receive the new progress, e.g. leaving
        // the size tab for colors would otherwise set the size to the color index.
        optionsView.setOnSeekBarChangeListener(null);
        // Max goes first so the progress is not clamped to the old range: with an old max of 7,
        // setting 45 first would land on 7.
        optionsView.setMax(max);
        optionsView.setProgress(progress);
        // The new listener sees only moves made after this point.
        optionsView.setOnSeekBarChangeListener(option);
    }

    /**
     * Applies a SeekBar's position to the current text; with no text on the canvas it does nothing.
     */
    abstract class TextOption implements SeekBar.OnSeekBarChangeListener {
        /**
         * Receives the current text, never null.
         */
        abstract void apply(TextView text, int progress);

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Reads currentText on every move, so tapping another text retargets the slider with
            // no rebinding.
            if (currentText != null) {
                apply(currentText, progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
