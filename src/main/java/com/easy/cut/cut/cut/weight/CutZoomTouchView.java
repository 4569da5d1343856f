/*
 * Magnifier overlay that shows, unscaled, a bitmap that CutViewGroup fills, placed in the view's
 * top-left or top-right corner. A white border is painted into the bitmap itself. When the touch
 * point moves under the magnifier's corner, it jumps to the other side. setBitmap must run before
 * setCenterPoint or alignTo, which read the bitmap's size.
 */
package com.easy.cut.cut.cut.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.easy.cut.R;

/**
 * 用来放大和展示触摸点的图层
 */
public class CutZoomTouchView extends View {
    /**
     * Shared with CutViewGroup, which clears and redraws it.
     */
    public Bitmap bitmap;
    /**
     * Only positions the bitmap: scale 1 plus the horizontal offset set by alignTo.
     */
    public Matrix matrix = new Matrix();
    public Paint bitmapPaint;
    public Paint borderPaint;
    /**
     * Draws the border straight into the shared bitmap.
     */
    public Canvas borderCanvas;
    public float borderWidth;


    public CutZoomTouchView(Context context) {
        this(context, null);
    }

    public CutZoomTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CutZoomTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CutZoomTouchView);
        // The border defaults to 5 px.
        borderWidth = a.getDimension(R.styleable.CutZoomTouchView_czt_border_width, 5.0f);
        a.recycle();
    }

    public final void initPaints() {
        bitmapPaint = new Paint();
        bitmapPaint.setFilterBitmap(true);
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            borderCanvas.save();
            // The rectangle is inset by half the stroke so the whole border stays inside the
            // bitmap; with width 5 it runs from 2.5 to the width minus 2.5.
            borderCanvas.drawRect(borderPaint.getStrokeWidth() / 2.0F, borderPaint.getStrokeWidth() / 2.0F, bitmap.getWidth() - borderPaint.getStrokeWidth() / 2.0F, bitmap.getHeight() - borderPaint.getStrokeWidth() / 2.0F, borderPaint);
            borderCanvas.restore();
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.matrix.setScale(1.0f, 1.0f);
        this.side = Side.left;
        borderCanvas = new Canvas(bitmap);
    }

    /**
     * The corner the magnifier currently sits in; it starts at the left.
     */
    public Side side = Side.left;

    public void setCenterPoint(float[] centerPoint) {
        // With a 100 by 100 magnifier on the left, a touch at (50,40) lies under it, so it moves
        // right. On the right, it moves back once x reaches the view width minus 100 within the
        // top 100 pixels.
        if (centerPoint[0] <= bitmap.getWidth() && centerPoint[1] <= bitmap.getHeight() && (side == Side.left)) {
            alignTo(Side.right);
        } else if (centerPoint[0] >= (getMeasuredWidth() - bitmap.getWidth()) && centerPoint[1] <= bitmap.getHeight() && (side == Side.right)) {
            alignTo(Side.left);
        }
    }

    public final void alignTo(Side side) {
        // Resetting first keeps the offsets from adding up across calls.
        matrix.setScale(1, 1); //scaleX,scaleY
        if (side == Side.left) {
            matrix.postTranslate(0, 0);
            this.side = Side.left;
        } else if (side == Side.right) {
            // The post and pre translations give a total x offset of view width minus bitmap
            // width, such as 1080 - 100 = 980, placing the bitmap flush right.
            matrix.postTranslate(getMeasuredWidth(), 0.0F);
            matrix.preTranslate(-bitmap.getWidth(), 0.0F);
            this.side = Side.right;
        }
    }

    public float getScale() {
        // The magnifier shows content at 1:1; CutViewGroup divides the magnifier size by this
        // value.
        return 1;
    }

    public enum Side {
        left, right
    }

}
