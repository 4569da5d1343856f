/*
 * Draws one bitmap through a transformation matrix supplied by the caller. The view handles no
 * touch input itself, so moving or scaling the image means building a new Matrix elsewhere and
 * passing it to setMatrix, which redraws. The view takes over the bitmap's lifetime and recycles
 * it when detached.
 */
package com.easy.cut.cut.cut.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DoubleZoomDragView extends View {
    public Paint paint;
    public Bitmap bitmap;
    public Matrix matrix;

    public DoubleZoomDragView(Context context) {
        this(context, null);
    }

    public DoubleZoomDragView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DoubleZoomDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBitmap(canvas);
    }

    public void drawBitmap(Canvas canvas) {
        // Nothing is drawn until both a bitmap and a matrix have been set.
        if (bitmap != null && matrix != null) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    public final void initPaint() {
        paint = new Paint();
        // Filtering smooths the bitmap when the matrix scales or rotates it.
        paint.setFilterBitmap(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach the bitmap is recycled and getBitmap returns null, so callers must not draw
        // or reuse it afterwards.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap,Matrix matrix) {
        this.bitmap = bitmap;
        // Only the first matrix passed here is kept; later calls swap the bitmap but leave the
        // current matrix, which only setMatrix replaces.
        if(this.matrix == null)this.matrix = matrix;
        invalidate();
    }
    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
        invalidate();
    }

}
