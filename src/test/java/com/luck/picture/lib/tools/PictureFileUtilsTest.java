/*
 * Checks two picture helpers on Robolectric's native graphics: a bitmap saved as a file reads back
 * with its size and colour, and rotation returns a new bitmap, with its sides swapped for 90
 * degrees.
 */
package com.luck.picture.lib.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureFileUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savedBitmapReadsBack() {
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        // The easy_cut folder is not made here, so the read-back works only if saving creates
        // missing parent folders.
        File file = new File(folder.getRoot(), "easy_cut/photo.png");

        PictureFileUtils.saveBitmapFile(bitmap, file);

        Bitmap read = BitmapFactory.decodeFile(file.getPath());
        assertEquals(30, read.getWidth());
        assertEquals(20, read.getHeight());
        assertEquals(Color.GREEN, read.getPixel(15, 10));
    }

    @Test
    public void rotateBy90SwapsSidesAndZeroStillCopies() {
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        Bitmap rotated = PictureFileUtils.rotaingImageView(90, bitmap);
        // 30 by 20 turned by 90 degrees becomes 20 by 30.
        assertEquals(20, rotated.getWidth());
        assertEquals(30, rotated.getHeight());
        // The camera recycles its source after rotating, even by 0 degrees.
        assertNotSame(bitmap, PictureFileUtils.rotaingImageView(0, bitmap));
    }
}
