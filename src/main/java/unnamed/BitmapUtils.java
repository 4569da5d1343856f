package unnamed;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * Crops the bitmap to the bounds of its non-transparent pixels. Returns null when no pixel is
     * painted, and the bitmap itself when nothing is cut off; when a new bitmap is made, recycle
     * recycles the source.
     */
    public static Bitmap process(Bitmap bitmap, boolean recycle) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if ((pixels[y * width + x] >>> 24) != 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        if (right < 0) {
            return null;
        }
        if (left == 0 && top == 0 && right == width - 1 && bottom == height - 1) {
            return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
        if (recycle) {
            bitmap.recycle();
        }
        return result;
    }
}
