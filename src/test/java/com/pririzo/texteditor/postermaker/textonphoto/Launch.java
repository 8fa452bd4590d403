package com.pririzo.texteditor.postermaker.textonphoto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts a launcher activity the way the host would (-Dactivity=Name, default EmptyCanvasActivity)
 * and saves a picture of its screen to target/Name.png. Robolectric stands in for Android here;
 * surefire's default run skips this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        // Chosen with -Dactivity=Name and resolved inside the Activities package.
        String name = System.getProperty("activity", "EmptyCanvasActivity");
        Class<? extends Activity> activityClass =
                Class.forName(getClass().getPackage().getName() + ".Activities." + name).asSubclass(Activity.class);
        View screen = Robolectric.setupActivity(activityClass).getWindow().getDecorView();
        // The bitmap is sized from the decor view, which setupActivity has already laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist.
        FileOutputStream out = new FileOutputStream("target/" + name + ".png");
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
