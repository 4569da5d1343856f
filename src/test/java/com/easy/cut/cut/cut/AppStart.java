/*
 * Starts the app through Robolectric from its launcher intent, waits for the splash to move on,
 * prints the name of the top back-stack entry and saves a PNG of the decor view. Native graphics
 * mode makes draw produce real pixels. The qualifiers fix the screen at 360x640 dp at xhdpi, which
 * is 720x1280 pixels.
 */
package com.easy.cut.cut.cut;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (not part of the test run): launches the app as Android would, lets the splash lead to
 * its screen, prints that screen and writes a PNG of the window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's launcher entry decides which activity starts, so the run follows the
        // manifest rather than a class named in the code.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, post-create, resume and visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Each of the 50 rounds sleeps 20 ms of real time and then advances the looper by 100 ms.
        // The sleep lets work on the real io scheduler, such as opening the database, finish and
        // post back. The idle runs those posts and any delayed splash messages, for about 5 s of
        // looper time in all.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        // The back stack must have at least one entry; the printed name is whatever the
        // transaction passed to addToBackStack.
        String top = manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1).getName();
        System.out.println("Screen shown: " + top);

        View window = activity.getWindow().getDecorView();
        // Uses the decor view's size after layout; a width or height of 0 would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory, so the target folder must exist
        // there.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window picture: " + png.getAbsolutePath());
    }
}
