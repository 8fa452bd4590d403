/*
 * Puts two pictures into the app's pictures folder, opens the saved pictures screen and checks its
 * title, its single page and the two images listed there.
 */
package com.pririzo.texteditor.postermaker.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririzo.texteditor.postermaker.textonphoto.Activities.SavedPicturesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SavedPicturesActivityTest {

    @Test
    public void showsEveryPictureOfTheFolderOnItsTitledPage() throws Exception {
        // The same folder the fragment lists, resolved for the test application.
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        Files.copy(new File("src/main/assets/stickers/circle.png").toPath(), new File(folder, "poster1.png").toPath());
        Files.copy(new File("src/main/assets/stickers/square.png").toPath(), new File(folder, "poster2.png").toPath());

        SavedPicturesActivity activity = Robolectric.setupActivity(SavedPicturesActivity.class);
        // Lets the pager attach its page fragment, which builds the image list.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        PagerTitleStrip titleStrip = (PagerTitleStrip) activity.findViewById(R.id.savedPicturesTitle);
        boolean titled = false;
        // The title may sit in any of the strip's child text views, so all are checked.
        for (int i = 0; i < titleStrip.getChildCount(); i++) {
            titled |= "SAVED PICTURES".equals(((TextView) titleStrip.getChildAt(i)).getText().toString());
        }
        assertTrue(titled);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.savedPicturesPager);
        assertEquals(1, pager.getAdapter().getCount());
        ViewGroup pictures = (ViewGroup) activity.findViewById(R.id.savedPicturesList);
        // One image per copied file, each decoded.
        assertEquals(2, pictures.getChildCount());
        assertNotNull(((ImageView) pictures.getChildAt(1)).getDrawable());
    }
}
