/*
 * Tests the corner handles of a sticker placed in a BgStickViewGroup. setUp lays the group out at
 * 400x400, writes a 40x20 PNG, sets it as the sticker path and adds one sticker. The group must be
 * sized before addStick. tap sends a down and an up on a handle's control point straight to the
 * StickView. Corner 0 removes the sticker, corner 1 adds an offset copy, and corner 3 mirrors it.
 * Native graphics mode lets the PNG encode and decode with real pixels.
 */
package com.easy.cut.cut.cut.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BgStickViewGroupTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    BgStickViewGroup group;
    StickView stick;

    @Before
    public void setUp() throws Exception {
        group = new BgStickViewGroup(RuntimeEnvironment.getApplication());
        // Measured and laid out before the sticker is added, because placement depends on the
        // group's size.
        int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        group.measure(spec, spec);
        group.layout(0, 0, 400, 400);
        File file = folder.newFile("stick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path must be set before addStick, which builds the sticker from it.
        group.setStickPath(file.getPath());
        group.addStick();
        stick = (StickView) group.getChildAt(0);
    }

    /** Taps the handle drawn at the given frame corner (0 top-left, 1 top-right, 3 bottom-left). */
    void tap(int corner) {
        // controlPoints is indexed by corner; these tests use corners 0, 1 and 3.
        Point p = stick.controlPoints[corner];
        long now = SystemClock.uptimeMillis();
        // Events go to the sticker directly, not through the group, so a tap reaches it even after
        // close has removed it.
        stick.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        stick.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
    }

    @Test
    public void closeHandleRemovesTheSticker() {
        tap(0);
        assertEquals(0, group.getChildCount());
    }

    @Test
    public void copyHandleAddsAnOffsetCopy() {
        tap(1);
        assertEquals(2, group.getChildCount());
        StickView copy = (StickView) group.getChildAt(1);
        // The copy is moved along x by copyOffset and keeps the original's scale.
        assertEquals(stick.getCenterPoint().x + group.copyOffset, copy.getCenterPoint().x, 0.01f);
        assertEquals(stick.getImageScale(), copy.getImageScale(), 0.0001f);
    }

    @Test
    public void mirrorHandleFlipsTheSticker() {
        tap(3);
        float[] values = new float[9];
        stick.getImageMatrix().getValues(values);
        assertEquals(1, group.getChildCount());
        // A negative x scale in the image matrix means a horizontal flip; the sticker count stays
        // at one.
        assertTrue(values[Matrix.MSCALE_X] < 0);
    }

    @Test
    public void handlesReportTheirOwnAction() {
        List<String> calls = new ArrayList<>();
        // The listener receives the three actions in the same order as the taps.
        stick.setOnStateListener(new StickView.StickListener() {
            public void onTouch(StickView view) {}
            public void onClose(StickView view) { calls.add("close"); }
            public void onCopy(StickView view) { calls.add("copy"); }
            public void onMirror(StickView view) { calls.add("mirror"); }
        });
        tap(0);
        tap(1);
        tap(3);
        assertEquals(Arrays.asList("close", "copy", "mirror"), calls);
    }
}
