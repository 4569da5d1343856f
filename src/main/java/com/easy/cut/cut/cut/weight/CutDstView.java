/*
 * Shows a cut-out preview by painting one bitmap and then a mask through the same matrix with
 * DST_IN in an offscreen layer, so only what the mask covers stays visible. setBitmaps supplies
 * both bitmaps and the matrix, and hiding the view with GONE drops them. mergeBitmaps applies the
 * same masking at full size into a new bitmap.
 */
package com.easy.cut.cut.cut.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class CutDstView extends DoubleZoomDragView {

    public Bitmap dstBitmap;
    public Bitmap srcBitmap;
    public Matrix sharedMatrix;

    /**
     * DST_IN keeps destination pixels only where the source drawn over them has alpha, scaled by
     * that alpha.
     */
    public PorterDuffXfermode xfermode;

    public CutDstView(Context context) {
        this(context, null);
    }

    public CutDstView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CutDstView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initXfermode();
    }

    private void initXfermode() {
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    @Override
    public void drawBitmap(Canvas canvas) {
        // Nothing is drawn until setBitmaps has supplied a matrix.
        if (sharedMatrix == null) return;
        // The offscreen layer confines DST_IN to these two bitmaps, so the mask does not also cut
        // what the canvas already held; restoreToCount composites the layer back.
        int saveFlag = canvas.saveLayer(
                0, 0, canvas.getWidth(), canvas.getHeight(),
                paint, Canvas.ALL_SAVE_FLAG
        );
        if (dstBitmap != null)
            canvas.drawBitmap(dstBitmap, sharedMatrix, paint);
        paint.setXfermode(xfermode);
        if (srcBitmap != null)
            canvas.drawBitmap(srcBitmap, sharedMatrix, paint);
        // paint is also used by mergeBitmaps, so the mode is cleared straight after use.
        paint.setXfermode(null);
        canvas.restoreToCount(saveFlag);
    }

    public Bitmap mergeBitmaps(Bitmap src, Bitmap mask) {
        // The output has src's size. mask is drawn at the origin, so src pixels outside mask become
        // transparent.
        Bitmap formatResult = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(formatResult);
        //先画原图
        canvas.drawBitmap(src, 0, 0, paint);
        //DST_IN：只保留原图与第二张图重合的部分
        paint.setXfermode(xfermode);
        canvas.drawBitmap(mask, 0, 0, paint);
        //恢复画笔的混合模式
        paint.setXfermode(null);
        return formatResult;
    }

    public void setBitmaps(Bitmap src, Bitmap mask, Matrix matrix) {
        // The first argument is stored as dstBitmap and drawn underneath; the second, the mask, is
        // stored as srcBitmap.
        dstBitmap = src;
        this.srcBitmap = mask;
        this.sharedMatrix = matrix;
        invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // GONE only drops the references without recycling, so the caller still owns the bitmaps.
        if (visibility == View.GONE) {
            dstBitmap = null;
            srcBitmap = null;
            sharedMatrix = null;
            invalidate();
        }
    }
}
