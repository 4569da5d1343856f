/*
 * Keeps an editable mask bitmap over the image and paints finger strokes into it. In cut-out mode
 * a stroke shows as a translucent screen-space path while the finger is down, and is written into
 * the mask when the finger lifts. In eraser mode each touch event clears mask pixels at once.
 * Touches are mapped into bitmap coordinates through the inverse of the display matrix, so
 * drawTouch does nothing until setBitmap or setMatrix has run. Brush size follows the SeekBar and
 * is rescaled when the matrix changes, and moved strokes are stored in CutHistory for undo and
 * redo.
 */
package com.easy.cut.cut.cut.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.easy.cut.cut.cut.R;

import unnamed.CutHistory;

/**
 * 绘制手势的View
 */
public class CutMaskView extends DoubleZoomDragView implements SeekBar.OnSeekBarChangeListener{


    /**
     * Chooses between cut-out and eraser behaviour in draw, drawMask and drawTouch; CutViewGroup
     * keeps it in step through setMode.
     */
    public CutBottomToolView.CutMode mode = CutBottomToolView.CutMode.CUT_OUT;

    /**
     * 画笔
     */
    public Paint strokePaint;
    /**
     * 橡皮画笔
     */
    public Paint eraserPaint;
    /**
     * 蒙版圈画笔
     */
    public Paint cutPaint;
    /**
     * 中心点的画笔
     */
    public Paint centerPaint;
    /**
     * 触摸点画笔
     */
    public Paint touchPaint;

    /**
     * 当前的缩放比例
     */
    public float scale = 1;
    /**
     * 最小画笔描边宽度
     */
    public float minStrokeWidth;
    /**
     * 最大画笔描边宽度
     */
    public float maxStrokeWidth;
    /**
     * Fraction from 0 to 1 of the way from minStrokeWidth to maxStrokeWidth; it starts at the
     * midpoint.
     */
    public float progress = 0.5f;

    /**
     * 正在拖动SeekBar
     */
    public boolean seeking; //正在拖动SeekBar

    /**
     * Draws straight into the bitmap passed to setBitmap, so strokes change that mask bitmap
     * itself.
     */
    public Canvas maskCanvas;
    /**
     * Inverse of the display matrix; it maps view touch coordinates into mask bitmap pixels.
     */
    public Matrix inverseMatrix;
    /**
     * touchPoint and mappedPoint are rewritten on every event, so the "last" arrays hold clones
     * rather than references to them.
     */
    public float[] touchPoint = new float[2];
    public float[] lastMappedPoint = new float[2];
    public float[] mappedPoint = new float[2];
    public float[] lastTouchPoint = new float[2];

    /**
     * Set on ACTION_MOVE; a stroke reaches history only if the finger actually moved.
     */
    public boolean moved = false;

    /**
     * 笔画
     */
    public Path cutPath;
    /**
     * 蒙版坐标下的路径
     */
    public Path erasePath;

    /**
     * Holds mask snapshots that undo and redo copy back through maskCanvas.
     */
    public CutHistory history;

    public void setMode(CutBottomToolView.CutMode mode){
        this.mode = mode;
    }

    public TouchPointListener touchPointListener;

    public CutMaskView(Context context) {
        this(context, null);
    }

    public CutMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CutMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        paint.setFilterBitmap(false);
        minStrokeWidth = getResources().getDimension(R.dimen.cut_mask_stroke_min);
        maxStrokeWidth = getResources().getDimension(R.dimen.cut_mask_stroke_max);

        // The superclass paint draws the mask bitmap at 51 of 255 alpha, about 20% opacity.
        // cutPaint copies this alpha so the live stroke looks like the committed mask.
        paint.setAlpha(51);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(getResources().getColor(R.color.color_mask)) ;
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        // The eraser and cut paints copy the stroke paint's colour, caps and joins. CLEAR turns
        // eraser strokes into transparent pixels.
        eraserPaint = new Paint(strokePaint);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        cutPaint = new Paint(strokePaint);
        cutPaint.setAlpha(paint.getAlpha());

        centerPaint = new Paint();
        centerPaint.setColor(Color.parseColor("#5C08E4"));
        centerPaint.setAntiAlias(true);
        centerPaint.setStyle(Paint.Style.FILL);

        touchPaint = new Paint(centerPaint);
        touchPaint.setColor(Color.WHITE);

        inverseMatrix = new Matrix();
        // Needs the paints and the min/max widths set above; scale is still 1 at this point.
        updateStrokeWidths();

        history = new CutHistory();
    }

    @Override
    public void setBitmap(Bitmap bitmap, Matrix matrix) {
        super.setBitmap(bitmap, matrix);
        updateMatrix(matrix);
        maskCanvas = new Canvas(bitmap);
        // The first snapshot is the untouched mask, so undo can return to it.
        history.saveState(bitmap);
    }

    @Override
    public void setMatrix(Matrix matrix) {
        super.setMatrix(matrix);
        updateMatrix(matrix);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The live cut-out stroke is in view coordinates and shows only until the finger lifts.
        // The eraser has no preview because it edits the mask directly.
        if (cutPath != null && mode == CutBottomToolView.CutMode.CUT_OUT) {
            canvas.drawPath(cutPath, cutPaint);
        }
        if (cutPath != null) {
            // The touch dot's diameter equals the on-screen brush width.
            canvas.drawCircle(touchPoint[0], touchPoint[1], touchPaint.getStrokeWidth() /2f, touchPaint);
        }
        if (seeking) {
            // While the SeekBar is dragged, a dot of the chosen brush size is shown at the view
            // centre as a preview.
            canvas.drawCircle(getMeasuredWidth()/2, getMeasuredHeight()/2, centerPaint.getStrokeWidth()/2, centerPaint);
        }
    }

    /**
     * Paints this layer into the magnifier bitmap with the touch point at its centre. It uses the
     * same offset as CutSrcView.drawSrc, so both layers line up.
     */
    public void drawMask(Canvas canvas, float[] point) {
        Matrix magnifierMatrix=new Matrix(matrix);
        magnifierMatrix.postTranslate(canvas.getWidth()/2-point[0],canvas.getHeight()/2-point[1]);
        // drawTouch calls the listener before it applies the eraser at its end, so the eraser path
        // is applied here first to keep the magnifier current.
        if(mode== CutBottomToolView.CutMode.ERASER) {
            if (erasePath != null) {
                maskCanvas.drawPath(erasePath, eraserPaint);
            }
        }
        canvas.drawBitmap(bitmap,magnifierMatrix,paint);
        canvas.save();
        // cutPath is already in view coordinates, so only the centring offset is needed here, not
        // the matrix.
        canvas.translate(canvas.getWidth()/2-point[0],canvas.getHeight()/2-point[1]);
        if (mode == CutBottomToolView.CutMode.CUT_OUT) {
            if (cutPath != null) {
                canvas.drawPath(cutPath, cutPaint);
            }
        }
        canvas.drawCircle(point[0], point[1], touchPaint.getStrokeWidth()/2, touchPaint);
        canvas.restore();
    }

    public void undo() {
        history.undo(maskCanvas);
        invalidate();
    }

    /**
     * Relies on ACTION_DOWN having created both paths. getAction is not masked, so pointer-down
     * and pointer-up events match no case.
     */
    public void drawTouch(MotionEvent event) {
        if (maskCanvas==null || inverseMatrix==null) {
            return;
        }

        touchPoint[0] = event.getX();
        touchPoint[1] = event.getY();
        inverseMatrix.mapPoints(mappedPoint, touchPoint);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                // erasePath collects the stroke in bitmap coordinates for the mask; cutPath
                // collects it in view coordinates for the preview.
                erasePath = new Path();
                cutPath = new Path();
                erasePath.moveTo(mappedPoint[0], mappedPoint[1]);
                cutPath.moveTo(touchPoint[0], touchPoint[1]);
                lastMappedPoint = mappedPoint.clone();
                lastTouchPoint = touchPoint.clone();
                if(touchPointListener!=null){
                    touchPointListener.onTouchPoint(lastTouchPoint);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                moved = true;
                // Each curve uses the previous point as its control and ends midway to the new
                // one, which smooths the stroke. For example, last (0,0) and now (10,4) give
                // control (0,0) and end (5,2).
                erasePath.quadTo(lastMappedPoint[0], lastMappedPoint[1], (lastMappedPoint[0] + mappedPoint[0]) / 2, (lastMappedPoint[1] + mappedPoint[1]) / 2);
                cutPath.quadTo(lastTouchPoint[0], lastTouchPoint[1], (lastTouchPoint[0] + touchPoint[0]) / 2, (lastTouchPoint[1] + touchPoint[1]) / 2);
                lastMappedPoint = mappedPoint.clone();
                lastTouchPoint = touchPoint.clone();
                if(touchPointListener!=null){
                    touchPointListener.onTouchPoint(lastTouchPoint);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (mode == CutBottomToolView.CutMode.CUT_OUT) {
                    // Cut-out strokes are written into the mask only once, when the finger lifts.
                    maskCanvas.drawPath(erasePath, strokePaint);
                }
                // A tap without movement adds no history entry.
                if (moved) {
                    history.saveState(bitmap);
                }
                moved = false;
                // Clearing cutPath hides both the preview path and the touch dot in draw.
                cutPath = null;
                if(touchPointListener!=null){
                    touchPointListener.onTouchEnd();
                }
                break;
        }

        if (mode == CutBottomToolView.CutMode.ERASER) {
            // Eraser strokes are re-applied on every event, DOWN and UP included; clearing the
            // same pixels again leaves them transparent.
            maskCanvas.drawPath(erasePath, eraserPaint);
        }

        invalidate();
    }

    public void redo() {
        history.redo(maskCanvas);
        invalidate();
    }

    /**
     * Takes the horizontal scale as the zoom level, so brush sizes assume equal x and y scale.
     */
    public final void updateMatrix(Matrix matrix) {
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        this.scale = matrixValues[Matrix.MSCALE_X];
        updateStrokeWidths();
        matrix.invert(inverseMatrix);
    }

    public final void updateStrokeWidths() {
        // This is the width in bitmap pixels. With min 10, max 50 and progress 0.5 the brush is 30
        // view pixels, which is 15 mask pixels at scale 2, so strokes look the same size at any
        // zoom.
        float strokeWidth = minStrokeWidth + (maxStrokeWidth - minStrokeWidth) * progress;
        strokeWidth /= scale;
        // Floors the width at 1 pixel when zoomed far in.
        if (strokeWidth <= 1f) {
            strokeWidth = 1f;
        }
        strokePaint.setStrokeWidth(strokeWidth);
        eraserPaint.setStrokeWidth(strokeWidth);
        // The preview path and the dots are drawn in view coordinates, so they keep the unscaled
        // width.
        cutPaint.setStrokeWidth(minStrokeWidth + (maxStrokeWidth - minStrokeWidth) * progress);
        centerPaint.setStrokeWidth(cutPaint.getStrokeWidth());
        touchPaint.setStrokeWidth(cutPaint.getStrokeWidth());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (history != null) {
            history.release();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Turns the SeekBar value into a fraction; for example, 30 of max 100 gives 0.3.
        this.progress = progress * 1f / seekBar.getMax();
        updateStrokeWidths();
        invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
        invalidate();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seeking = false;
        invalidate();
    }

    public void setOnStateUpdateListener(CutHistory.OnStateUpdateListener listener) {
        history.setOnStateUpdateListener(listener);
    }

    public void setOnTouchPointListener(TouchPointListener touchPointListener){
        this.touchPointListener = touchPointListener;
    }

    /**
     * Receives the latest view-space touch point during a stroke and a call when the finger lifts;
     * CutViewGroup uses these to drive the magnifier.
     */
    public interface TouchPointListener{
        void onTouchPoint(float[] point);
        void onTouchEnd();
    }
}
