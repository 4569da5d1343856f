/*
 * Drives the cut editor through AppTest's launch. openCutEditor writes a 200x160 photo, launches
 * with the guide marked as seen and hands the photo to MainActivity as the picker would. One test
 * drags a horizontal stroke and checks that completing writes a single cropped sticker under
 * files/stick and opens BgFragment with that path. The other test completes with nothing painted
 * and checks the toast, the screen and that no stick folder was made.
 */
package com.easy.cut.cut.cut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.easy.cut.cut.cut.ui.fragment.BgFragment;
import com.easy.cut.cut.cut.ui.fragment.CutFragment;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * The cut editor, opened with the photo the picker hands to MainActivity.
 */
public class CutJobTest extends AppTest {

    File stickDir;

    View openCutEditor() throws Exception {
        // An opaque photo: every pixel of it is kept where the mask is painted.
        File photo = new File(temp.getRoot(), "photo.png");
        // Pixels of a new BufferedImage start at zero, so the photo is entirely black.
        ImageIO.write(new BufferedImage(200, 160, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Only a path here; the tests check later whether the folder exists.
        stickDir = new File(context().getFilesDir(), "stick");
        launch(true);
        activity.onGallerySelect(new LocalMedia(photo.getPath()));
        // Runs the fragment transaction posted by the selection, so top returns the editor.
        idle();
        assertTrue(top() instanceof CutFragment);
        return activity.findViewById(R.id.cvg_cut);
    }

    void touch(View view, int action, float x) {
        // Each event lies on the view's middle row, with down and event times 0 and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0));
    }

    void complete() {
        activity.findViewById(R.id.bt_complete).performClick();
        idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void strokeThenCompleteSavesStickerAndOpensBgEditor() throws Exception {
        View group = openCutEditor();
        float w = group.getWidth();
        // The stroke runs from 30% to 70% of the width, so the kept area is far narrower than the
        // photo.
        touch(group, MotionEvent.ACTION_DOWN, w * 0.3f);
        touch(group, MotionEvent.ACTION_MOVE, w * 0.5f);
        touch(group, MotionEvent.ACTION_MOVE, w * 0.7f);
        touch(group, MotionEvent.ACTION_UP, w * 0.7f);
        complete();

        assertTrue(top() instanceof BgFragment);
        File[] sticks = stickDir.listFiles();
        // Exactly one file, so a single cut writes a single sticker.
        assertEquals(1, sticks.length);
        assertEquals(sticks[0].getAbsolutePath(), top().getArguments().getString("path"));
        // Cropped to the painted stroke: narrower and much lower than the photo.
        BufferedImage stick = ImageIO.read(sticks[0]);
        assertTrue(stick.getWidth() < 200 && stick.getHeight() < 80);
    }

    @Test
    public void completeWithNothingPaintedStays() throws Exception {
        openCutEditor();
        complete();

        assertTrue(top() instanceof CutFragment);
        assertEquals(context().getString(R.string.cut_nothing_painted), ShadowToast.getTextOfLatestToast());
        // The folder itself must not exist, which shows nothing was written before the empty-mask
        // check stopped the save.
        assertFalse(stickDir.exists());
    }
}
