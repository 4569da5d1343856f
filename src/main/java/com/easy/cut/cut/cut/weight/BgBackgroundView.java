/*
 * Draws one bitmap through a caller-supplied Matrix, with bitmap filtering on for smoother
 * scaling. setBitmapAndMatrix stores both and requests a redraw, and getBgMatrixInvert gives the
 * reverse mapping, from view coordinates back to bitmap pixels.
 */
package com.easy.cut.cut.cut.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BgBackgroundView extends View {

    public Bitmap bitmap;

    public Matrix matrix;

    public Paint paint;

    public BgBackgroundView(Context context) {
        this(context, null);
    }

    public BgBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BgBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setFilterBitmap(true);
    }

    public void setBitmapAndMatrix(Bitmap bitmap, Matrix matrix) {
        this.bitmap = bitmap;
        this.matrix = matrix;
        invalidate();
    }

    public Matrix getBgMatrixInvert(){
        Matrix invertMatrix = new Matrix();
        // Needs setBitmapAndMatrix to have run first; if the matrix cannot be inverted, invert
        // returns false and the returned matrix stays identity.
        matrix.invert(invertMatrix);
        return invertMatrix;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until both are set, and a recycled bitmap is skipped because drawing
        // one throws.
        if (bitmap != null && matrix != null && !bitmap.isRecycled())
            canvas.drawBitmap(bitmap, matrix, paint);
    }
}
