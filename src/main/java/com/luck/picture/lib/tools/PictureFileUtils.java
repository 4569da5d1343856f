package com.luck.picture.lib.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureFileUtils {

    /**
     * A new bitmap of the source rotated clockwise by angle degrees; the source is left as it is.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return transform(bitmap, matrix);
    }

    /**
     * A new bitmap of the source mirrored left to right (front camera photos).
     */
    public static Bitmap getFlipBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        return transform(bitmap, matrix);
    }

    /**
     * Writes the bitmap as PNG when the file name ends in .png, else as JPEG; creates the folder.
     * Errors are printed.
     */
    public static void saveBitmapFile(Bitmap bitmap, File file) {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always a new bitmap (Bitmap.createBitmap may hand back the source), since callers recycle
     * the source.
     */
    private static Bitmap transform(Bitmap bitmap, Matrix matrix) {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        matrix.postTranslate(-bounds.left, -bounds.top);
        Bitmap result = Bitmap.createBitmap(Math.round(bounds.width()), Math.round(bounds.height()), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
