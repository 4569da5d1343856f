package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Two-finger pinch zoom and pan of the cut editor's shared bitmap-to-view matrix. The matrix is
 * changed in place; the listener is told after each change.
 */
public class CutTouchHandler {

    public interface Listener {
        void onMatrixChanged(Matrix matrix);
    }

    /**
     * How far the bitmap can be zoomed in beyond the scale it starts at.
     */
    public static final float MAX_ZOOM = 8f;

    public Matrix matrix;
    public int bitmapWidth;
    public int bitmapHeight;
    public Listener listener;

    /**
     * The starting (fitted) scale: the bitmap is never shown smaller.
     */
    public float minScale;
    public float maxScale;
    /**
     * View point where the bitmap's centre starts: the bitmap cannot be dragged off it.
     */
    public PointF anchor = new PointF();

    /**
     * Matrix, finger distance and midpoint when the pinch started.
     */
    public Matrix startMatrix = new Matrix();
    public float startDistance;
    public PointF startMid = new PointF();
    public boolean pinching;

    public CutTouchHandler(Matrix matrix, int bitmapWidth, int bitmapHeight) {
        this.matrix = matrix;
        this.bitmapWidth = bitmapWidth;
        this.bitmapHeight = bitmapHeight;
        minScale = getScale(matrix);
        maxScale = minScale * MAX_ZOOM;
        float[] centre = {bitmapWidth / 2f, bitmapHeight / 2f};
        matrix.mapPoints(centre);
        anchor.set(centre[0], centre[1]);
    }

    public void onPointerDown(MotionEvent event) {
        startMatrix.set(matrix);
        startDistance = distance(event);
        midPoint(startMid, event);
        // Two fingers on one point give no distance to scale by.
        pinching = startDistance > 0;
    }

    public void onTouchMove(MotionEvent event) {
        if (!pinching) {
            return;
        }
        float startScale = getScale(startMatrix);
        float scale = startScale * distance(event) / startDistance;
        scale = Math.max(minScale, Math.min(maxScale, scale));
        PointF mid = new PointF();
        midPoint(mid, event);
        matrix.set(startMatrix);
        matrix.postScale(scale / startScale, scale / startScale, startMid.x, startMid.y);
        matrix.postTranslate(mid.x - startMid.x, mid.y - startMid.y);
        keepAnchorInside();
        if (listener != null) {
            listener.onMatrixChanged(matrix);
        }
    }

    public void onPointerUp(MotionEvent event) {
        pinching = false;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Moves the bitmap back so that it still covers the point where its centre started.
     */
    public final void keepAnchorInside() {
        RectF rect = new RectF(0, 0, bitmapWidth, bitmapHeight);
        matrix.mapRect(rect);
        float dx = 0, dy = 0;
        if (rect.left > anchor.x) dx = anchor.x - rect.left;
        else if (rect.right < anchor.x) dx = anchor.x - rect.right;
        if (rect.top > anchor.y) dy = anchor.y - rect.top;
        else if (rect.bottom < anchor.y) dy = anchor.y - rect.bottom;
        matrix.postTranslate(dx, dy);
    }

    public static float getScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public static float distance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public static void midPoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }
}
