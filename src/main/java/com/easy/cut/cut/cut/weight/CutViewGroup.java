/*
 * Stacks the editing layers from one inflated layout: checkerboard background, source image,
 * editable mask, merged result and a magnifier. One finger draws on the mask; a second finger
 * switches to zoom and pan through CutTouchHandler, whose matrix changes go to the source, result
 * and mask so they stay aligned. While drawing, the mask reports each touch point and the
 * magnifier bitmap is redrawn around it. Holding the compare button shows the merged result
 * instead. The first of setSrcBitmap or setMaskBitmap fits the shared matrix to the view's
 * measured size.
 */
package com.easy.cut.cut.cut.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.easy.cut.cut.cut.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.CutHistory;
import unnamed.MatrixUtils;
import unnamed.CutTouchHandler;

/**
 * 裁剪View，绘制原图和蒙版
 */
public class CutViewGroup extends FrameLayout implements CutTouchHandler.Listener, CutBottomToolView.OnModeUpdateListener, CutMaskView.TouchPointListener {

    @BindView(R.id.transparent_bg)
    public TransparentBgView transparentBgView; //透明背景

    @BindView(R.id.cv_src)
    public CutSrcView cvSrc; //参考图

    @BindView(R.id.cv_mask)
    public CutMaskView cvMask; //蒙版, 手势绘制在这里
    @BindView(R.id.cv_dst)
    public CutDstView cvDst; //完成图

    @BindView(R.id.cv_zoom_touch)
    public CutZoomTouchView cvZoomTouch;

    /**
     * Display matrix shared with CutTouchHandler; initCutter sets it once.
     */
    public Matrix matrix;
    public CutTouchHandler cutter;

    public CutBottomToolView.CutMode toolMode = CutBottomToolView.CutMode.CUT_OUT;

    public enum TouchMode {
        DRAW, ZOOM;
    }

    /**
     * DRAW sends events to the mask, ZOOM to the touch handler.
     */
    public TouchMode touchMode = TouchMode.DRAW;

    /**
     * While true, onTouchEvent swallows every event.
     */
    public boolean comparing = false;  //正在对比

    /**
     * Magnifier bitmap, shared with cvZoomTouch and redrawn on each touch point.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    public Paint clearPaint;
    /**
     * Magnifier size in pixels, read from attributes.
     */
    public int width;
    public int height;

    public CutViewGroup(Context context) {
        this(context, null);
    }

    public CutViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CutViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read first, because initViews sizes the magnifier bitmap from width
        // and height.
        readAttributes(context, attrs);
        initViews();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getResources().obtainAttributes(attrs, R.styleable.CutViewGroup);
        // Both values default to 100 px.
        width = a.getDimensionPixelOffset(R.styleable.CutViewGroup_cvg_magnifier_width, 100);
        height = a.getDimensionPixelOffset(R.styleable.CutViewGroup_cvg_magnifier_height, 100);
        a.recycle();
    }

    public final void showSource() {
        comparing = false;
        cvDst.setVisibility(GONE);
        cvSrc.setVisibility(VISIBLE);
        cvMask.setVisibility(VISIBLE);
    }

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_cut_view_group, null);
        ButterKnife.bind(this, view);
        this.addView(view);
        // getScale returns 1, so the bitmap is exactly width by height, 100 by 100 by default.
        bitmap = Bitmap.createBitmap((int) (width / cvZoomTouch.getScale()), (int) (height / cvZoomTouch.getScale()), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        cvZoomTouch.setBitmap(bitmap);
        // Makes the mask's touch points drive the magnifier.
        cvMask.setOnTouchPointListener(this);
    }

    public CutMaskView getCvMask() {
        return cvMask;
    }

    //最终只留下蒙版和原图
    public Bitmap getDstBitmap(){
        return cvDst.mergeBitmaps(cvSrc.getBitmap(),cvMask.getBitmap());
    }
    /**
     * DOWN shows the merged result; UP or CANCEL returns to the editing layers.
     */
    @OnTouch(R.id.bt_compare)
    public boolean touchCompare(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                showCompare();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showSource();
                break;
        }
        return true; //一直返回true, 吃掉事件
    }

    public void setMaskBitmap(Bitmap maskBitmap) {
        // Whichever of the two setters runs first builds the matrix, and the other reuses it, so
        // both layers share one mapping.
        initCutter(maskBitmap);
        cvMask.setBitmap(maskBitmap, matrix);
    }

    public void setSrcBitmap(Bitmap srcBitmap) {
        initCutter(srcBitmap);
        cvSrc.setBitmap(srcBitmap, matrix);
    }


    public void setOnStateUpdateListener(CutHistory.OnStateUpdateListener listener) {
        cvMask.setOnStateUpdateListener(listener);
    }


    public final void initCutter(Bitmap bitmap) {
        // Only the first bitmap creates the matrix and the touch handler.
        if (matrix != null) {
            return;
        }

        matrix = MatrixUtils.fitCenter(bitmap, getMeasuredWidth(), getMeasuredHeight());
        cutter = new CutTouchHandler(matrix, bitmap.getWidth(), bitmap.getHeight());
        cutter.setListener(this);
    }




    public final void showCompare() {
        MobclickAgent.onEvent(getContext(), "cut_touch_compare");
        comparing = true;
        cvDst.setVisibility(VISIBLE);
        cvSrc.setVisibility(INVISIBLE);
        cvMask.setVisibility(INVISIBLE);
        // Gives the result layer the source, the mask and the current zoom matrix so it lines up
        // with the view.
        cvDst.setBitmaps(cvSrc.getBitmap(), cvMask.getBitmap(), cutter.getMatrix());
    }

    public void undo() {
        cvMask.undo();
    }

    public void redo() {
        cvMask.redo();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (comparing) {
            return true;
        }

        // A first finger starts drawing, and a second finger switches to zoom.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchMode = TouchMode.DRAW;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                touchMode = TouchMode.ZOOM;
                break;
        }

        if (touchMode == TouchMode.DRAW) {
            dispatchDrawTouch(event);
        } else if (touchMode == TouchMode.ZOOM) {
            dispatchZoomTouch(event);
        }

        return true;
    }

    public final void dispatchZoomTouch(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                cutter.onPointerDown(event);
                cutter.onTouchMove(event);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                cutter.onPointerUp(event);
                // Lifting one of two fingers returns to drawing, so moves of the remaining finger
                // go to the mask.
                touchMode = TouchMode.DRAW;
                break;

            case MotionEvent.ACTION_MOVE:
                cutter.onTouchMove(event);
                break;
        }
    }

    public final void dispatchDrawTouch(MotionEvent event) {
        // Modes other than cut-out and eraser do not draw.
        switch (toolMode) {
            case CUT_OUT:
            case ERASER:
                cvMask.drawTouch(event);
                break;
        }
    }

    @Override
    public void onModeUpdate(CutBottomToolView.CutMode mode) {
        this.toolMode = mode;
        // Both this group and the mask keep the mode: the group uses it to route touches, the mask
        // to pick paints.
        cvMask.setMode(mode);
    }

    @Override
    public void onMatrixChanged(Matrix matrix) {
        // setMatrix on the mask also refreshes its brush widths and inverse matrix.
        cvSrc.setMatrix(matrix);
        cvDst.setMatrix(matrix);
        cvMask.setMatrix(matrix);
    }

    @Override
    public void onTouchPoint(float[] point) {
        if(bitmap==null||bitmap.isRecycled()){
            return;
        }
        // Clears the bitmap first, then draws the layers back to front (checkerboard, source,
        // mask), each centred on the point.
        canvas.drawPaint(clearPaint);
        transparentBgView.drawChecker(canvas, point);
        cvSrc.drawSrc(canvas, point);
        cvMask.drawMask(canvas, point);
        // Lets the magnifier move to the other corner when the finger nears it.
        cvZoomTouch.setCenterPoint(point);
        cvZoomTouch.setVisibility(VISIBLE);
        cvZoomTouch.invalidate();
    }

    @Override
    public void onTouchEnd() {
        if(bitmap==null||bitmap.isRecycled()){
            return;
        }
        cvZoomTouch.setVisibility(INVISIBLE);
        // Clearing here keeps old content from showing when the magnifier next appears.
        canvas.drawPaint(clearPaint);
        cvZoomTouch.invalidate();
    }
}
