/*
 * Tests BgViewGroup's background history and its bitmap export on a group laid out at 200x200.
 * setUp records the undo and redo states that the history reports into two Boolean fields. The
 * history test walks the background back to none, forward again, and then sets a new background,
 * which drops the redo step. The export test checks the output size with only a sticker and then
 * with a background.
 */
package com.easy.cut.cut.cut.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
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

import unnamed.HistoryManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BgViewGroupTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    BgViewGroup group;
    /**
     * Boxed so a state never reported stays null; asserting on null throws instead of passing.
     */
    Boolean undo, redo;

    @Before
    public void setUp() {
        group = new BgViewGroup(RuntimeEnvironment.getApplication());
        int spec = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        group.measure(spec, spec);
        group.layout(0, 0, 200, 200);
        group.setOnStateUpdateListener(new HistoryManager.OnStateUpdateListener() {
            @Override
            public void setUndoEnabled(boolean enable) {
                undo = enable;
            }

            @Override
            public void setRedoEnabled(boolean enable) {
                redo = enable;
            }
        });
    }

    /**
     * Writes a solid blue PNG of the given size into the temp folder and returns its path.
     */
    String png(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void undoBackToNoneRedoAndNewBackgroundDropsRedo() throws Exception {
        String a = png("a.png", 10, 10), b = png("b.png", 10, 10), c = png("c.png", 10, 10);
        group.setBgPath(a, true);
        group.setBgPath(b, true);

        // Trace: set a, set b, undo gives a with undo and redo both on; undo again gives no
        // background, a null bitmap and undo off; redo gives a again.
        group.resetBackground();
        assertEquals(a, group.getBgPath());
        assertTrue(undo);
        assertTrue(redo);
        group.resetBackground();
        assertEquals("", group.getBgPath());
        assertNull(group.bgBitmap);
        assertFalse(undo);

        group.restoreLastBackground();
        assertEquals(a, group.getBgPath());
        // Setting c after an undo turns redo off.
        group.setBgPath(c, true);
        assertFalse(redo);
        // With nothing to redo, this leaves c in place.
        group.restoreLastBackground();
        assertEquals(c, group.getBgPath());
        // b was dropped: one step back from c is a.
        group.resetBackground();
        assertEquals(a, group.getBgPath());
    }

    @Test
    public void exportHasTheBackgroundSizeOrIsCroppedToTheStickers() throws Exception {
        // 40x20 sticker in a 200x200 group: shown at scale 2.5, i.e. 100x50.
        group.setStickPath(png("stick.png", 40, 20));

        Bitmap sticks = group.getDstBitmap();
        // A tolerance of 1 px allows for rounding in the scaled size.
        assertEquals(100, sticks.getWidth(), 1);
        assertEquals(50, sticks.getHeight(), 1);

        // With a background set, the export takes the background's pixel size of 300x120, not the
        // group's 200x200.
        group.setBgPath(png("bg.png", 300, 120), true);
        Bitmap withBg = group.getDstBitmap();
        assertEquals(300, withBg.getWidth());
        assertEquals(120, withBg.getHeight());
    }
}
