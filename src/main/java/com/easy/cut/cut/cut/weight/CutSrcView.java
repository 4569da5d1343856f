/*
 * Shows the source image under the shared display matrix and can paint that image into the
 * magnifier bitmap around a touch point.
 */
package com.easy.cut.cut.cut.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

/**
 * 绘制原图的View
 */
public class CutSrcView extends DoubleZoomDragView {

    public CutSrcView(Context context) {
        this(context, null);
    }

    public CutSrcView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CutSrcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
    }

    /**
     * Copies the display matrix and shifts it so the view point lands at the canvas centre. For
     * example, point (300,200) on a 100 by 100 canvas shifts by (-250,-150).
     */
    public void drawSrc(Canvas canvas, float[] point) {
            Matrix magnifierMatrix=new Matrix(matrix);
            magnifierMatrix.postTranslate(canvas.getWidth()/2-point[0],canvas.getHeight()/2-point[1]);
            canvas.drawBitmap(bitmap,magnifierMatrix,paint);
    }

}
