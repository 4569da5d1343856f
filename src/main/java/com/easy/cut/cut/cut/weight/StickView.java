/*
 * Shows a bitmap sticker that can be dragged, scaled and rotated with one finger, framed by a
 * rotated outline with a control icon at each corner. updateMatrix turns imageScale and
 * imageDegree into imageMatrix and, through computeCorners, into the corner points. updateLayout
 * then sizes the view and places it so its center sits on centerPoint in parent coordinates.
 * onTouchEvent first lets a GestureDetector handle taps on the close, copy and mirror icons, which
 * are reported through StickListener. Otherwise a drag on the zoom icon scales and rotates the
 * sticker, and a drag that starts off every icon moves centerPoint; touchMode carries the hit
 * result from ACTION_DOWN to the moves that follow.
 */
package com.easy.cut.cut.cut.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.easy.cut.cut.cut.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.Log;

/**
 * This is Paster View
 */
public class StickView extends View {
    /**
     * Hit code: 0 after a finger lifts, 1 for the sticker body, and 2 to 5 for controlPoints[0] to
     * [3], as returned by findControlIndex.
     */
    public  int touchMode;//状态
    /**
     * boundWidth and boundHeight are the size of the axis-aligned box around the rotated, padded
     * frame, set by computeCorners; updateLayout adds one icon size to get the view size.
     */
    public int boundWidth;//最大宽度
    public int boundHeight;//最大高度
    public DisplayMetrics displayMetrics;
    //center Point of this view for touch event
    public PointF centerPoint;
    //The position of the layout
    public int positionX;
    /**
     * positionX and positionY hold the left and top last passed to layout; onTouchEvent adds them
     * to event coordinates to get parent coordinates.
     */
    public int positionY;
    public Bitmap bitmap;
    /**
     * Corners of the padded frame after rotation, in view coordinates, shifted so the frame plus
     * half an icon fits inside the view.
     */
    public Point cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft;
    /**
     * Shift that moves the center of the rotated frame's bounding box to (boundWidth/2,
     * boundHeight/2), so the box's left and top land near zero.
     */
    public int offsetX, offsetY;
    /**
     * Holds the same Point objects as the four corners, in order top-left, top-right,
     * bottom-right, bottom-left; index i is where controlDrawables[i] is drawn.
     */
    public Point[] controlPoints;
    /**
     * Limits for the scale reached by dragging the zoom icon; setImageScale rescales them.
     */
    public float maxScale = 4.0f;
    public float minScale = 0.2f;
    public float imageDegree = 0f;
    public float imageScale = 1f;
    //store the matrix to transform the image
    public Matrix imageMatrix = new Matrix();
    public Paint paint;
    /**
     * Largest intrinsic size among the control drawables; half of it is added as margin on each
     * side so icons centered on the corners fit inside the view, and it also sets the hit radius.
     */
    public int controlWidth, controlHeight;
    /**
     * Order is close, copy, zoom, mirror, matching hit codes 2, 3, 4 and 5.
     */
    public Drawable[] controlDrawables = new Drawable[4];
    public Path path = new Path();
    /**
     * The defaults for padding and width are replaced by values converted from dp in
     * readAttributes.
     */
    public int framePadding = 8;  // frame padding
    public int frameColor = Color.WHITE;   // frame color
    public int frameWidth = 2;    // frame width
    public boolean editable = true;  //show operation button
    //Click point
    public PointF downPoint = new PointF();
    public PointF currentPoint = new PointF();
    // hook user action
    public StickListener stateListener;
    public GestureDetector gestureDetector;

    /**
     * centerPoint is stored by reference, and dragging changes its x and y in place, so the
     * caller's PointF moves with the view.
     */
    public StickView(Context context, PointF centerPoint) {
        this(context, null, centerPoint);
    }

    public StickView(Context context, AttributeSet attrs, PointF centerPoint) {
        this(context, attrs, 0, centerPoint);
    }

    /**
     * readAttributes must fill in the bitmap, scale, degree and drawables before init builds the
     * paint and runs updateMatrix.
     */
    public StickView(Context context, AttributeSet attrs, int defStyleAttr, PointF centerPoint) {
        super(context, attrs, defStyleAttr);
        this.centerPoint = centerPoint;
        readAttributes(attrs);
        init();
    }

    /**
     * Rotates point around center by degree degrees.
     */
    public static Point rotatePoint(Point center, Point point, float degree) {
        // Works in polar form: finds the angle of point around center over the full circle from
        // its quadrant, adds degree, and converts back, rounding to whole pixels. With y growing
        // downward, a positive degree turns clockwise on screen. Example: center (0,0), point
        // (10,0) and degree 90 give angle 0, then 90 degrees, and the result (0,10).
        Point resultPoint = new Point();
        Point rotationPoint = new Point();
        rotationPoint.x = point.x - center.x;
        rotationPoint.y = point.y - center.y;
        Point rotatedOffset = new Point();
        double distance = Math.sqrt(rotationPoint.x * rotationPoint.x + rotationPoint.y * rotationPoint.y);
        double angle = 0;
        // A point lying on the center returns the center instance itself, not a new Point.
        if (rotationPoint.x == 0 && rotationPoint.y == 0) {
            return center;
        }
        // Each branch takes asin against the axis that starts its quadrant and adds that
        // quadrant's base angle, so the result runs from 0 to 2π.
        if (rotationPoint.x >= 0 && rotationPoint.y >= 0) {
            angle = Math.asin(rotationPoint.y / distance);//0 - (PI/2)
        } else if (rotationPoint.x < 0 && rotationPoint.y >= 0) {
            angle = Math.asin(Math.abs(rotationPoint.x) / distance) + Math.PI / 2;//(PI/2) - (PI)
        } else if (rotationPoint.x < 0 && rotationPoint.y < 0) {
            angle = Math.asin(Math.abs(rotationPoint.y) / distance) + Math.PI;//(PI) - (3PI/2)
        } else if (rotationPoint.x >= 0 && rotationPoint.y < 0) {
            angle = Math.asin(rotationPoint.x / distance) + 3 * Math.PI / 2;//(3PI/2) - (2PI)
        }
        double angleDegrees = toDegrees(angle);
        double length = Math.sqrt(rotationPoint.x * rotationPoint.x + rotationPoint.y * rotationPoint.y);
        double x = angleDegrees + degree;
        x = toRadians(x);
        // The cosine and sine of the summed angle, times the radius, give the new offset from
        // center.
        rotatedOffset.x = (int) Math.round(Math.cos(x) * length);
        rotatedOffset.y = (int) Math.round(length * Math.sin(x));
        resultPoint.x = rotatedOffset.x + center.x;
        resultPoint.y = rotatedOffset.y + center.y;
        return resultPoint;
    }



    public static double toRadians(double degrees) {
        return degrees * Math.PI / 180;
    }

    public static double toDegrees(double radians) {
        return radians * 180 / Math.PI;
    }

    /**
     * Hit test in view coordinates: the first control whose center lies closer than half the
     * smaller icon dimension wins and returns its index plus 2; any other point returns 1 for the
     * body. Example: with 48 by 40 icons the radius is 20.
     */
    public final int findControlIndex(float x, float y) {
        PointF touch = new PointF(x, y);
        for (int i = 0; i < controlPoints.length; i++) {
            PointF p = new PointF(controlPoints[i]);
            if (distance(touch, p) < Math.min(controlWidth / 2, controlHeight / 2)) {
                return i + 2;
            }
        }
        return 1;
    }

    /**
     * Widens controlWidth and controlHeight to the largest intrinsic size of any non-null
     * drawable; it never shrinks them.
     */
    private void getControlDrawableSize() {
        for (Drawable controlDrawable : controlDrawables) {
            if (controlDrawable != null) {
                if (controlWidth < controlDrawable.getIntrinsicWidth()) {
                    controlWidth = controlDrawable.getIntrinsicWidth();
                }
                if (controlHeight < controlDrawable.getIntrinsicHeight()) {
                    controlHeight = controlDrawable.getIntrinsicHeight();
                }
            }
        }
    }

    /**
     * Indices 0 to 3 go clockwise from top-left; any other value falls back to top-left.
     */
    public final Point getControlPoint(int ctrl) {
        switch (ctrl) {
            case 0:
                return cornerTopLeft;
            case 1:
                return cornerTopRight;
            case 2:
                return cornerBottomRight;
            case 3:
                return cornerBottomLeft;
            default:
                return cornerTopLeft;
        }
    }

    /**
     * Builds imageMatrix as scale, then rotation about the scaled image center, then translation
     * by the frame offset plus half an icon, which is the same shift computeCorners gives the
     * corners. Example: a 100 by 50 bitmap at scale 1, degree 0 and padding 8 gets offset (8,8),
     * so the image starts 8 pixels plus half an icon from the view's top-left.
     */
    public final void updateMatrix() {
        if (bitmap == null) {
            return;
        }
        // Without a usable bitmap the matrix, corners and layout are left as they were.
        if (bitmap.isRecycled()) {
            return;
        }
        int imageW = (int) (bitmap.getWidth() * imageScale);
        int imageH = (int) (bitmap.getHeight() * imageScale);
        // The frame box reaches framePadding beyond the scaled image on every side, so a 100 by 50
        // image with padding 8 gives the box (-8,-8) to (108,58).
        computeCorners(-framePadding, -framePadding, imageW + framePadding, imageH + framePadding, imageDegree);
        imageMatrix.setScale(imageScale, imageScale);
        imageMatrix.postRotate(imageDegree % 360, imageW / 2, imageH / 2);
        imageMatrix.postTranslate(offsetX + controlWidth / 2, offsetY + controlHeight / 2);
        updateLayout();
    }

    /**
     * Sizes the view to the rotated frame's bounds plus one icon size and places it so its center
     * sits on centerPoint; layout is called every time, even when the position is unchanged.
     */
    public final void updateLayout() {
        int maxW = boundWidth + controlWidth;
        int maxH = boundHeight + controlHeight;
        int newLeft = (int) (centerPoint.x - maxW / 2);
        int newTop = (int) (centerPoint.y - maxH / 2);
        if (positionX != newLeft || positionY != newTop) {
            positionX = newLeft;
            positionY = newTop;
        }
        layout(positionX, positionY, positionX + maxW, positionY + maxH);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public PointF getCenterPoint() {
        return centerPoint;
    }

    public int getFrameColor() {
        return frameColor;
    }

    public int getFramePadding() {
        return framePadding;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public float getImageDegree() {
        return imageDegree;
    }

    public Matrix getImageMatrix() {
        return imageMatrix;
    }

    public float getImageScale() {
        return imageScale;
    }

    /**
     * Copies imageMatrix and shifts the copy by the view's left and top, giving the mapping from
     * bitmap pixels to the parent's coordinates.
     */
    public Matrix getMatrixInParent() {
        Matrix matrixInParent = new Matrix(imageMatrix);
        matrixInParent.postTranslate(positionX, positionY);
        return matrixInParent;
    }

    /**
     * @param left       left of bounding box
     * @param top        top of bounding box
     * @param right      right of bounding box
     * @param bottom     bottom of bounding box
     * @param rotateDegree rotate degree (clock-wise)
     */
    public final void computeCorners(int left, int top, int right, int bottom, float rotateDegree) {
        // Rotates the four box corners about the box center, measures their axis-aligned bounds,
        // then shifts everything so the bounds start near zero with half an icon of margin.
        // Example: the box (-8,-8) to (108,58) at 0 degrees has center (50,25), bounds 116 by 66
        // and offset (8,8), so the top-left corner ends at (controlWidth/2, controlHeight/2).
        Point lt = new Point(left, top);
        Point rt = new Point(right, top);
        Point rb = new Point(right, bottom);
        Point lb = new Point(left, bottom);
        Point middlePoint = new Point((left + right) / 2, (top + bottom) / 2);
        cornerTopLeft = rotatePoint(middlePoint, lt, rotateDegree);
        cornerTopRight = rotatePoint(middlePoint, rt, rotateDegree);
        cornerBottomRight = rotatePoint(middlePoint, rb, rotateDegree);
        cornerBottomLeft = rotatePoint(middlePoint, lb, rotateDegree);
        int maxX = max(cornerTopLeft.x, cornerTopRight.x, cornerBottomRight.x, cornerBottomLeft.x);
        int minX = min(cornerTopLeft.x, cornerTopRight.x, cornerBottomRight.x, cornerBottomLeft.x);
        boundWidth = maxX - minX;
        int maxY = max(cornerTopLeft.y, cornerTopRight.y, cornerBottomRight.y, cornerBottomLeft.y);
        int minY = min(cornerTopLeft.y, cornerTopRight.y, cornerBottomRight.y, cornerBottomLeft.y);
        boundHeight = maxY - minY;
        Point boundsCenter = new Point((maxX + minX)/2, (maxY + minY)/2);
        // Integer halving can leave the centering one pixel off for odd sizes.
        offsetX = boundWidth/2 - boundsCenter.x;
        offsetY = boundHeight/2 - boundsCenter.y;
        // calculate anchor points offset
        int offsetX = controlWidth / 2;
        int offsetY = controlHeight / 2;
        cornerTopLeft.x += offsetX + this.offsetX;
        cornerTopRight.x += offsetX + this.offsetX;
        cornerBottomRight.x += offsetX + this.offsetX;
        cornerBottomLeft.x += offsetX + this.offsetX;
        cornerTopLeft.y += offsetY + this.offsetY;
        cornerTopRight.y += offsetY + this.offsetY;
        cornerBottomRight.y += offsetY + this.offsetY;
        cornerBottomLeft.y += offsetY + this.offsetY;
        // controlPoints shares the corner Point objects, so a change made through either is seen
        // by both.
        controlPoints[0] = getControlPoint(0);
        controlPoints[1] = getControlPoint(1);
        controlPoints[2] = getControlPoint(2);
        controlPoints[3] = getControlPoint(3);
    }

    public final float distance(PointF a, PointF b) {
        float x = b.x - a.x;
        float y = b.y - a.y;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Returns the drawable's own bitmap for a BitmapDrawable, and otherwise renders the drawable
     * into a new ARGB_8888 bitmap; null input or running out of memory gives null.
     */
    public final Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap;
        try {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                return bitmapDrawable.getBitmap();
            }
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            // A drawable that reports an intrinsic size of zero or less is rendered at 50 pixels
            // in that dimension.
            bitmap = Bitmap.createBitmap(intrinsicWidth > 0 ? intrinsicWidth : 50, intrinsicHeight > 0 ? intrinsicHeight : 50,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (OutOfMemoryError e) {
            return null;
        }
        return bitmap;
    }

    /**
     * Sorts a list backed by the argument array and reads its last element; a call with no
     * arguments throws because there is no element to read.
     */
    public int max(Integer... arr) {
        List<Integer> list = Arrays.asList(arr);
        Collections.sort(list);
        return list.get(list.size() - 1);
    }

    public int min(Integer... arr) {
        List<Integer> list = Arrays.asList(arr);
        Collections.sort(list);
        return list.get(0);
    }

    /**
     * Runs after readAttributes, so the paint takes the frame color and width read from
     * attributes; the setters keep it in step later.
     */
    public final void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(frameColor);
        paint.setStrokeWidth(frameWidth);
        paint.setStyle(Paint.Style.STROKE);
        controlPoints = new Point[4];
        // These resource drawables replace any control drawables read from attributes, because
        // init runs after readAttributes.
        controlDrawables[0] = getResources().getDrawable(R.drawable.ic_touch_close);
        controlDrawables[1] = getResources().getDrawable(R.drawable.ic_touch_copy);
        controlDrawables[2] = getResources().getDrawable(R.drawable.ic_touch_zoom);
        controlDrawables[3] = getResources().getDrawable(R.drawable.ic_touch_mirror);
        // The icon size must be known before updateMatrix, which uses it for offsets.
        getControlDrawableSize();
        updateMatrix();
        gestureDetector = new GestureDetector(getContext(), new GestureHandler());
    }

    public boolean isEditable() {
        return editable;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws the transformed bitmap, then, when editable, the frame through the four corners
        // and each control icon centered on its point.
        if (bitmap == null) {
            return;
        }
        if (bitmap.isRecycled()) {
            return;
        }
        canvas.drawBitmap(bitmap, imageMatrix, paint);
        if (editable) {
            path.reset();
            path.moveTo(cornerTopLeft.x, cornerTopLeft.y);
            path.lineTo(cornerTopRight.x, cornerTopRight.y);
            path.lineTo(cornerBottomRight.x, cornerBottomRight.y);
            path.lineTo(cornerBottomLeft.x, cornerBottomLeft.y);
            path.lineTo(cornerTopLeft.x, cornerTopLeft.y);
            path.lineTo(cornerTopRight.x, cornerTopRight.y);
            canvas.drawPath(path, paint);
            for (int i = 0; i < controlDrawables.length; i++) {
                Drawable ctrl = controlDrawables[i];
                Point p = controlPoints[i];
                if (ctrl != null) {
                    // The bounds center the icon on its control point.
                    int left = p.x - controlWidth / 2;
                    int top = p.y - controlHeight / 2;
                    int right = p.x + controlWidth / 2;
                    int bottom = p.y + controlHeight / 2;
                    ctrl.setBounds(left, top, right, bottom);
                    ctrl.draw(canvas);
                }
            }
        }
        // The view is repositioned from centerPoint on every draw.
        updateLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        if (bitmap.isRecycled()) {
            return super.onTouchEvent(event);
        }
        // Taps go to GestureHandler first; a tap on close, copy or mirror is consumed there and
        // processing stops.
        if(gestureDetector.onTouchEvent(event)) {
            return true;
        }
        if (stateListener != null) {
            stateListener.onTouch(this);
        }
        // Any touch that gets this far turns the frame and icons back on.
        if(!isEditable()) {
            editable = true;
            invalidate();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Points are shifted into parent space because the view itself moves during a
                // drag, and view-local points would move with it.
                downPoint.set(event.getX()+positionX, event.getY()+positionY);
                touchMode = findControlIndex(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                currentPoint.set(event.getX()+positionX, event.getY()+positionY);
                // Mode 4 is the zoom icon at the bottom-right corner.
                if (touchMode == 4) {
                    // get diagonal AD distance
                    int w = bitmap.getWidth()/2;
                    int h = bitmap.getHeight()/2;
                    // Half the unscaled bitmap's diagonal, which is the distance from center to
                    // corner at scale 1.
                    float distanceAD = (float) Math.sqrt(w*w + h*h);
                    // get distance from center point to new current point
                    float distance = distance(centerPoint, currentPoint);
                    // scale = distance / distanceAD
                    float scale = distance / distanceAD;
                    if (scale <= minScale) {
                        scale = minScale;
                    } else if (scale >= maxScale) {
                        scale = maxScale;
                    }
                    //get rotate angle
                    double a = distance(centerPoint, downPoint);
                    double b = distance(downPoint, currentPoint);
                    double c = distance(centerPoint, currentPoint);
                    // Law of cosines for the angle at centerPoint between the previous and current
                    // finger points; cosB is capped at 1 because rounding can push it just above
                    // 1, where acos returns NaN.
                    double cosB = (a*a + c*c - b*b) / (2*a*c);
                    if(cosB >= 1) {
                        cosB = 1;
                    }
                    float degree = (float) toDegrees(Math.acos(cosB));
                    PointF pa = new PointF(downPoint.x-centerPoint.x, downPoint.y-centerPoint.y);
                    PointF pb = new PointF(currentPoint.x-centerPoint.x, currentPoint.y-centerPoint.y);
                    // The sign of the cross product of the two center-relative vectors gives the
                    // turn direction; with y pointing down, a positive value is a clockwise turn,
                    // the same direction as a positive postRotate.
                    double pd = pa.x*pb.y - pa.y*pb.x;
                    if (pd < 0) {
                        degree = -degree;
                    }
                    // degree is only the change since the last move, so it accumulates in
                    // imageDegree, while scale replaces imageScale.
                    imageDegree += degree;
                    imageScale = scale;
                    // update the matrix
                    updateMatrix();
                } else if (touchMode == 1) {
                    // Body drag: the center follows the finger by the change since the last event,
                    // and updateLayout moves the view.
                    centerPoint.x += currentPoint.x - downPoint.x;
                    centerPoint.y += currentPoint.y - downPoint.y;
                    System.out.println(this + "move = "+ centerPoint);
                    updateLayout();
                }
                downPoint.set(currentPoint);
                break;
            case MotionEvent.ACTION_UP:
                // Moves do nothing after this until a new ACTION_DOWN sets the mode again.
                touchMode = 0;
                break;
        }
        return true;
    }

    public final void readAttributes(AttributeSet attrs) {
        displayMetrics = getContext().getResources().getDisplayMetrics();
        // Defaults of 8 dp and 2 dp are converted to pixels; attribute values below replace them
        // when present.
        framePadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8.0f, displayMetrics);
        frameWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2.0f, displayMetrics);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StickView);
        // The sticker image can come from the stick_src attribute, or later from setBitmap.
        bitmap = toBitmap(typedArray.getDrawable(R.styleable.StickView_stick_src));
        framePadding = typedArray.getDimensionPixelSize(R.styleable.StickView_stick_frame_padding, framePadding);
        frameWidth = typedArray.getDimensionPixelSize(R.styleable.StickView_stick_frame_width, frameWidth);
        frameColor = typedArray.getColor(R.styleable.StickView_stick_frame_color, Color.WHITE);
        imageScale = typedArray.getFloat(R.styleable.StickView_stick_scale, 1.0f);
        imageDegree = typedArray.getFloat(R.styleable.StickView_stick_degree, 0f);
        controlDrawables[0] = typedArray.getDrawable(R.styleable.StickView_stick_close_drawable);
        controlDrawables[1] = typedArray.getDrawable(R.styleable.StickView_stick_copy_drawable);
        controlDrawables[2] = typedArray.getDrawable(R.styleable.StickView_stick_zoom_drawable);
        controlDrawables[3] = typedArray.getDrawable(R.styleable.StickView_stick_mirror_drawable);
        editable = typedArray.getBoolean(R.styleable.StickView_stick_editable, true);
        typedArray.recycle();
    }

    public void flipHorizontal() {
        // Mirrors the bitmap about its own center before the existing scale and rotation.
        // updateMatrix rebuilds the matrix starting from setScale, so this flip is not kept after
        // the next change to scale, rotation, padding or bitmap.
        imageMatrix.preScale(-1, 1, bitmap.getWidth()/2, bitmap.getHeight()/2);
        invalidate();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        updateMatrix();
        invalidate();
    }

    public void setCenterPoint(PointF centerPoint) {
        // The point is stored by reference, as in the constructor, so dragging then moves this
        // same object.
        this.centerPoint = centerPoint;
        updateLayout();
    }

    public void setEditable(boolean editable) {
        Log.debug("setEditable:" + editable);
        this.editable = editable;
        invalidate();
    }

    public void setFrameColor(int frameColor) {
        if (this.frameColor == frameColor) {
            return;
        }
        this.frameColor = frameColor;
        paint.setColor(frameColor);
        invalidate();
    }

    public void setFramePadding(int framePadding) {
        // The argument is in dp; it is converted to pixels and compared with the stored pixel
        // value, and an unchanged result does nothing.
        if (this.framePadding == (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, framePadding, displayMetrics)) {
            return;
        }
        this.framePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                framePadding, displayMetrics);
        updateMatrix();
    }

    public void setFrameWidth(int frameWidth) {
        // Uses the same dp conversion as setFramePadding; only the stroke changes, so a redraw is
        // enough and updateMatrix is not needed.
        if (this.frameWidth == (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, frameWidth, displayMetrics)) {
            return;
        }
        this.frameWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, frameWidth, displayMetrics);
        paint.setStrokeWidth(this.frameWidth);
        invalidate();
    }

    public void setImageDegree(float imgDegree) {
        if (this.imageDegree != imgDegree) {
            imageDegree = imgDegree;
            updateMatrix();
        }
    }

    public void setImageMatrix(Matrix matrix) {
        // Copies the values of matrix into imageMatrix and ignores null; the next updateMatrix
        // replaces them.
        if (matrix != null) {
            imageMatrix.set(matrix);
            invalidate();
        }
    }

    /**
     * The limits follow the scale by the ratio of the change. For example, setting 2 and then 3
     * raises maxScale from 4 to 8 and then to 12.
     */
    public void setImageScale(float scaleAmount) {
        if (imageScale != scaleAmount) {
            // The ratio uses the old imageScale, so both limits must be updated before imageScale
            // is overwritten.
            maxScale *= scaleAmount / imageScale;
            minScale *= scaleAmount / imageScale;
            imageScale = scaleAmount;
            updateMatrix();
        }
    }

    public void setOnStateListener(StickListener listener) {
        this.stateListener = listener;
    }

    /**
     * onTouch fires for touches that are not consumed by a tap on a control; the other three fire
     * from single taps on their icons.
     */
    public interface StickListener {
        void onTouch(StickView pasterView);
        void onClose(StickView pasterView);
        void onCopy(StickView pasterView);
        void onMirror(StickView pasterView);
    }

    public class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Maps tap hit codes to callbacks: 2 is close at top-left, 3 is copy at top-right and
            // 5 is mirror at bottom-left; returning false for the zoom icon and the body leaves
            // the event to onTouchEvent.
            touchMode = findControlIndex(e.getX(), e.getY());
            switch (touchMode) {
                case 2:
                    if (stateListener != null) {
                        stateListener.onClose(StickView.this);
                    }
                    break;
                case 3:
                    if (stateListener != null) {
                        stateListener.onCopy(StickView.this);
                    }
                    break;
                case 5:
                    if (stateListener != null) {
                        stateListener.onMirror(StickView.this);
                    }
                    break;
                case 4:
                default:
                    return false;
            }
            return true;
        }

    }
}
