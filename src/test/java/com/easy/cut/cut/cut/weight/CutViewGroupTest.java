/*
 * Drives a CutViewGroup, laid out at 200 by 200 px with a red 100 by 100 source and a blank mask,
 * through synthetic touch events, then checks mask pixels, the undo and redo flags its history
 * listener reports, and the zoom matrix. stroke() paints in whatever mode is current, and
 * alphaAtCentre() reads mask pixel (50, 50), which lies on that stroke.
 */
package com.easy.cut.cut.cut.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CutHistory;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutViewGroupTest {

    CutViewGroup group;
    Bitmap mask;
    /**
     * Boxed, so they stay null until the listener first reports; asserting on a null one throws on
     * unboxing.
     */
    Boolean undo, redo;

    @Before
    public void setUp() {
        group = new CutViewGroup(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        int spec = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        group.measure(spec, spec);
        group.layout(0, 0, 200, 200);
        Bitmap src = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.RED);
        // A new ARGB_8888 bitmap is fully transparent, so any nonzero alpha read from it later was
        // drawn by the group.
        mask = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        group.setSrcBitmap(src);
        group.setMaskBitmap(mask);
        group.setOnStateUpdateListener(new CutHistory.OnStateUpdateListener() {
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
     * One pointer per x, y pair, with ids 0, 1 and so on; down and event times, meta and button
     * state, device, edge flags, source and flags are 0, and both precisions are 1.
     */
    static MotionEvent event(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** A horizontal stroke across the middle of the view (mask row 50, columns 20 to 80). */
    void stroke() {
        // 100 px at scale 2 fills the 200 px view with no offset, so view (40, 100) lands on mask
        // (20, 50) and (160, 100) on mask (80, 50).
        group.onTouchEvent(event(MotionEvent.ACTION_DOWN, 40, 100));
        group.onTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 100));
        group.onTouchEvent(event(MotionEvent.ACTION_MOVE, 160, 100));
        group.onTouchEvent(event(MotionEvent.ACTION_UP, 160, 100));
    }

    int alphaAtCentre() {
        return Color.alpha(mask.getPixel(50, 50));
    }

    @Test
    public void cutOutPaintsEraserClearsAndUndoRedoRestore() {
        stroke();
        assertNotEquals(0, alphaAtCentre());
        assertEquals(0, Color.alpha(mask.getPixel(50, 5)));
        assertTrue(undo);
        assertFalse(redo);

        group.onModeUpdate(CutBottomToolView.CutMode.ERASER);
        stroke();
        assertEquals(0, alphaAtCentre());

        // History holds the paint stroke then the eraser stroke: one undo restores the paint, and
        // a second empties the mask and leaves nothing to undo.
        group.undo();
        assertNotEquals(0, alphaAtCentre());
        assertTrue(redo);
        group.undo();
        assertEquals(0, alphaAtCentre());
        assertFalse(undo);

        group.redo();
        group.redo();
        assertEquals(0, alphaAtCentre());
        assertTrue(undo);
        assertFalse(redo);
    }

    @Test
    public void pinchZoomsTheMatrixSharedByAllLayers() {
        group.onTouchEvent(event(MotionEvent.ACTION_DOWN, 60, 100));
        // Pointer index 1 goes into the action bits, so these events refer to the second finger.
        int pointer1 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        group.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | pointer1, 60, 100, 140, 100));
        // Spacing goes from 80 px (60 to 140) to 120 px (40 to 160), a factor of 1.5 about x =
        // 100: scale 2 × 1.5 = 3, translation 100 + (0 − 100) × 1.5 = −50.
        group.onTouchEvent(event(MotionEvent.ACTION_MOVE, 40, 100, 160, 100));
        group.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP | pointer1, 40, 100, 160, 100));

        float[] values = new float[9];
        group.matrix.getValues(values);
        // Fitted at scale 2; the fingers went from 80 to 120 px apart around the view centre.
        assertEquals(3f, values[Matrix.MSCALE_X], 1e-4f);
        assertEquals(-50f, values[Matrix.MTRANS_X], 1e-3f);
        // One Matrix instance is shared by all three layers, so they move together.
        assertSame(group.matrix, group.cvSrc.matrix);
        assertSame(group.matrix, group.cvMask.matrix);
        assertSame(group.matrix, group.cvDst.matrix);
        assertEquals(3f, group.cvMask.scale, 1e-4f);
    }
}
