package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public class MatrixUtils {

    /**
     * The matrix that scales the bitmap to fit a width x height view, centred, keeping its aspect.
     */
    public static Matrix fitCenter(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        return matrix;
    }
}
