/*
 * Drives the editor under Robolectric by tapping rows of the tool strip and panels, then checks
 * the canvas and the current text. A strip position means an entry in whichever adapter is
 * showing: on start the add actions (0 adds text, 1 an image), after the text button the six text
 * tabs. Most tests start from the default text added through row 0. Color checks read the same
 * palette as the activity, so they don't depend on its values.
 */
package com.pririzo.texteditor.postermaker.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririzo.texteditor.postermaker.textonphoto.Activities.EmptyCanvasActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EmptyCanvasActivityTest {
    EmptyCanvasActivity editor;
    RecyclerView strip;
    ViewGroup canvasItems;

    @Before
    public void start() {
        // Runs the activity through creation and resume, so the views and the strip's first
        // adapter exist.
        editor = Robolectric.setupActivity(EmptyCanvasActivity.class);
        strip = (RecyclerView) editor.findViewById(R.id.toolStrip);
        canvasItems = (ViewGroup) editor.findViewById(R.id.itemsLayout);
    }

    void tap(RecyclerView list, int position) {
        // Idling first lets the RecyclerView lay out and bind rows, or the view holder lookup
        // finds nothing; idling after lets posted work finish before assertions.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void press(int button) {
        // Clicks a view by id, used for the buttons that switch the strip's adapter.
        editor.findViewById(button).performClick();
    }

    View item(int index) {
        return canvasItems.getChildAt(index);
    }

    /**
     * Reads the palette the activity indexes, so assertions follow position, not a fixed color.
     */
    int colorAt(int position) {
        return editor.getResources().getIntArray(R.array.text_colors)[position];
    }

    @Test
    public void addTextPutsTheDefaultTextOnTheCanvas() {
        tap(strip, 0);
        TextView text = (TextView) item(0);
        assertEquals("Click edit icon to update", text.getText().toString());
        // Default text: opaque black at 45 px, with a typeface loaded from assets.
        assertEquals(0xFF000000, text.getCurrentTextColor());
        assertEquals(45f, text.getTextSize(), 0f);
        assertNotNull(text.getTypeface());
    }

    @Test
    public void addImageAsksForAPictureAndAddsThePickedOne() {
        tap(strip, 1);
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        Uri picked = Uri.fromFile(new File("src/main/assets/stickers/circle.png").getAbsoluteFile());
        // Feeds back a file Uri of a bundled image as the picked result.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
        assertNotNull(((ImageView) item(0)).getDrawable());
    }

    @Test
    public void filtersShowAtTheChosenOpacityAndNoFilterClearsThem() {
        press(R.id.filtersButton);
        assertEquals(View.VISIBLE, editor.filterOptionsView.getVisibility());
        tap(strip, 2);
        assertNotNull(editor.filterImageView.getDrawable());
        // A newly chosen filter shows at the slider's 0.5; moving it to 80 gives 0.8 through the
        // listener.
        assertEquals(0.5f, editor.filterImageView.getAlpha(), 0.001f);
        editor.filterOptionsView.setProgress(80);
        assertEquals(0.8f, editor.filterImageView.getAlpha(), 0.001f);
        tap(strip, 0);
        // Row 0 of the filters clears the overlay, and switching to frames hides the filter
        // slider.
        assertNull(editor.filterImageView.getDrawable());
        press(R.id.framesButton);
        assertEquals(View.GONE, editor.filterOptionsView.getVisibility());
    }

    @Test
    public void framesShowAndNoFrameClearsThem() {
        press(R.id.framesButton);
        tap(strip, 1);
        assertNotNull(editor.frameImageView.getDrawable());
        tap(strip, 0);
        assertNull(editor.frameImageView.getDrawable());
    }

    @Test
    public void stickerIsAddedToTheCanvas() {
        press(R.id.stickersButton);
        tap(strip, 2);
        assertEquals(1, canvasItems.getChildCount());
        assertNotNull(((ImageView) item(0)).getDrawable());
    }

    /**
     * Visibilities in order: format button, font list, size label, options slider, shadow slider.
     */
    void assertPanels(int format, int fontStyle, int textSize, int options, int shadow) {
        assertEquals(format, editor.formatView.getVisibility());
        assertEquals(fontStyle, editor.fontStyleView.getVisibility());
        assertEquals(textSize, editor.textSizeView.getVisibility());
        assertEquals(options, editor.optionsView.getVisibility());
        assertEquals(shadow, editor.shadowView.getVisibility());
    }

    /**
     * Checks the first six rows: only the row at position shows its selected icon.
     */
    void assertSelectedIcon(int position, int selectedIcon) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 6; i++) {
            ImageView icon = (ImageView) strip.findViewHolderForAdapterPosition(i).itemView;
            int resId = shadowOf(icon.getDrawable()).getCreatedFromResId();
            assertEquals(i == position, resId == selectedIcon);
        }
    }

    @Test
    public void textTabsOpenTheirPanelsAndChangeTheCurrentText() {
        final int gone = View.GONE;
        final int shown = View.VISIBLE;
        tap(strip, 0);
        TextView text = (TextView) item(0);
        press(R.id.textButton);
        // The text tabs open no panel until one is tapped.
        assertPanels(gone, gone, gone, gone, gone);

        tap(strip, 0);
        assertPanels(shown, gone, gone, gone, gone);
        assertSelectedIcon(0, R.drawable.tab_format_selected);

        tap(strip, 1);
        assertPanels(gone, shown, gone, gone, gone);
        assertSelectedIcon(1, R.drawable.tab_font_style_selected);
        Typeface before = text.getTypeface();
        tap(editor.fontStyleView, 1);
        assertNotSame(before, text.getTypeface());

        tap(strip, 2);
        assertPanels(gone, gone, shown, shown, gone);
        assertSelectedIcon(2, R.drawable.tab_text_size_selected);
        assertEquals("45", editor.textSizeView.getText().toString());
        editor.optionsView.setProgress(60);
        assertEquals(60f, text.getTextSize(), 0f);
        assertEquals("60", editor.textSizeView.getText().toString());

        tap(strip, 3);
        assertPanels(gone, gone, gone, shown, gone);
        assertSelectedIcon(3, R.drawable.tab_color_selected);
        editor.optionsView.setProgress(2);
        assertEquals(colorAt(2), text.getCurrentTextColor());
        // The size stays 60 after changing tabs, since showOptions moves the slider with no
        // listener attached.
        assertEquals(60f, text.getTextSize(), 0f);

        tap(strip, 4);
        assertPanels(gone, gone, gone, shown, shown);
        assertSelectedIcon(4, R.drawable.tab_shadow_selected);
        editor.optionsView.setProgress(3);
        assertEquals(colorAt(3), text.getShadowColor());
        editor.shadowView.setProgress(12);
        assertEquals(12f, text.getShadowRadius(), 0f);
        // A radius change keeps shadow color 3 and leaves the text color at index 2.
        assertEquals(colorAt(3), text.getShadowColor());
        assertEquals(colorAt(2), text.getCurrentTextColor());

        tap(strip, 5);
        assertPanels(gone, gone, gone, shown, gone);
        assertSelectedIcon(5, R.drawable.tab_highlight_selected);
        editor.optionsView.setProgress(1);
        assertEquals(colorAt(1), ((ColorDrawable) text.getBackground()).getColor());
        // Highlight changes the background only; the shadow color stays.
        assertEquals(colorAt(3), text.getShadowColor());
    }

    @Test
    public void tappingATextMakesItTheCurrentOne() {
        tap(strip, 0);
        tap(strip, 0);
        press(R.id.textButton);
        tap(strip, 3);
        // Two texts exist and the second is current; tapping the first makes it current, so only
        // it turns to color 4.
        item(0).performClick();
        editor.optionsView.setProgress(4);
        assertEquals(colorAt(4), ((TextView) item(0)).getCurrentTextColor());
        assertEquals(0xFF000000, ((TextView) item(1)).getCurrentTextColor());
    }

    @Test
    public void editDialogSetsTheWordsOfTheCurrentText() {
        tap(strip, 0);
        press(R.id.textButton);
        tap(strip, 0);
        editor.formatView.performClick();
        // The dialog's view is the EditText the format button built.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Grand opening");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Grand opening", ((TextView) item(0)).getText().toString());
    }

    @Test
    public void textToolsDoNothingWithNoTextOnTheCanvas() {
        // With no text on the canvas, every tab, slider and font tap must change nothing and the
        // format button must open no dialog.
        press(R.id.textButton);
        for (int tab = 0; tab < 6; tab++) {
            tap(strip, tab);
            editor.optionsView.setProgress(1);
        }
        editor.shadowView.setProgress(9);
        tap(editor.fontStyleView, 2);
        editor.formatView.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, canvasItems.getChildCount());
    }
}
