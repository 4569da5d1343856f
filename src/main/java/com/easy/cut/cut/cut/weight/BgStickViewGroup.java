/*
 * Holds the sticker layer, where every child is a StickView built from one bitmap decoded from the
 * sticker path. New stickers come from addStick at the centre, from restoreSticks with a saved
 * centre, scale, angle and matrix, or from copyStick. Each one registers this group as its
 * listener, so touch, mirror, close and copy callbacks come back here. Selection is exclusive:
 * touching one sticker deselects the rest and raises it to the top, and a touch on the group
 * itself clears them all. getStickList reads every child's state back into Stick records for
 * saving.
 */
package com.easy.cut.cut.cut.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.model.bean.Stick;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BgStickViewGroup extends FrameLayout implements StickView.StickListener {

    /**
     * Decoded by setStickPath and passed to every StickView; it is recycled when the group is
     * detached.
     */
    public Bitmap bitmap;

    public String stickPath;

    /**
     * Pixel distance, read from the stick_copy_offset dimension, by which a copy is shifted right
     * and down from its source.
     */
    public float copyOffset;

    /**
     * Largest measured width and height seen so far; addStick uses them to size and centre a new
     * sticker.
     */
    public int maxWidth;
    public int maxHeight;

    public BgStickViewGroup(Context context) {
        this(context, null);
    }

    public BgStickViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BgStickViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCopyOffset();

    }

    public void addStick() {
        // Ratio of bitmap size to area on whichever side is larger, so bitmap must already be set.
        // Example: a 1000x500 bitmap in an 800x800 area gives max(1.25, 0.625) = 1.25, so the
        // image scale passed below is 0.5 / 1.25 = 0.4.
        float scale = Math.max(bitmap.getWidth() * 1.0f / maxWidth, bitmap.getHeight() * 1.0f / maxHeight);
        PointF centerF = new PointF(maxWidth / 2, maxHeight / 2);
        StickView stickView = new StickView(getContext(), centerF);
        stickView.setBitmap(bitmap);
        stickView.setImageScale(0.5f / scale);
        stickView.setOnStateListener(this);
        addView(stickView);
    }

    public void restoreSticks(String workId, List<Stick> stickList) {
        for (Stick stick : stickList) {
            // Resolves each saved file name under the work's stick folder.
            setStickPath(workId + "/stick/" + stick.path);
            Matrix matrix = new Matrix();
            matrix.setValues(stick.matrixValues);
            addStickWithState(stick.centerPointF, stick.scale, stick.degree, matrix);
        }
    }

    public final void addStickWithState(PointF centerPointF, float scale, float degree, Matrix matrix) {
        StickView stickView = new StickView(getContext(), centerPointF);
        stickView.setBitmap(bitmap);
        stickView.setImageScale(scale);
        stickView.setImageDegree(degree);
        stickView.setImageMatrix(matrix);
        // Restored stickers start unselected.
        stickView.setEditable(false);
        stickView.setOnStateListener(this);
        addView(stickView);
    }

    public final void clearSelection() {
        deselectOthers(null);
    }

    public List<Stick> getStickList() {
        List<Stick> stickList = new ArrayList<>();
        // Every record takes its name from the file name of the current stickPath, so a path must
        // have been set; records follow child order, bottom to top.
        File stickFile = new File(stickPath);
        String name = stickFile.getName();
        float[] matrixValues = new float[9];
        for (int i = 0; i < getChildCount(); i++) {
            StickView stickView = (StickView) getChildAt(i);
            stickView.getImageMatrix().getValues(matrixValues);
            stickList.add(
                    new Stick(
                            name,
                            stickView.getCenterPoint(),
                            stickView.getImageScale(),
                            stickView.getImageDegree(),
                            matrixValues
                    )
            );
        }
        return stickList;
    }

    public String getStickPath() {
        return stickPath;
    }

    public final void deselectOthers(StickView stick) {
        for (int i = 0; i < getChildCount(); i++) {
            StickView view = (StickView) getChildAt(i);
            // With a null argument nothing is skipped and every child is deselected, which is how
            // clearSelection works.
            if (null != stick && view == stick) continue;
            if (view.isEditable())
                view.setEditable(false);
        }
    }

    public final void copyStick(StickView stickView) {
        PointF centerPoint = stickView.getCenterPoint();
        // Example: a source centred at (100, 100) with copyOffset 20 gives a copy centred at (120,
        // 120).
        PointF pointF = new PointF(centerPoint.x + copyOffset, centerPoint.y + copyOffset);
        StickView stick = new StickView(getContext(), pointF);
        stick.setBitmap(stickView.getBitmap());
        stick.setImageScale(stickView.getImageScale());
        stick.setImageDegree(stickView.getImageDegree());
        stick.setImageMatrix(stickView.getImageMatrix());
        stick.setOnStateListener(this);
        // The copy is added last, so it draws above every other sticker.
        addView(stick);
    }

    public final void initCopyOffset() {
        copyOffset = getResources().getDimension(R.dimen.stick_copy_offset);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // All stickers share this bitmap, so it is recycled once here for all of them.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true below so the group keeps the whole gesture, but only the initial down
        // clears the selection.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clearSelection();
        }
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the largest size so far, so a smaller later measure pass does not shrink maxWidth
        // or maxHeight.
        maxWidth = (getMeasuredWidth() > maxWidth ? getMeasuredWidth() : maxWidth);
        maxHeight = (getMeasuredHeight() > maxHeight ? getMeasuredHeight() : maxHeight);
    }

    public void setStickPath(String stickPath) {
        this.stickPath = stickPath;
        // Decodes only while no bitmap is held; a later path updates stickPath but keeps the first
        // bitmap.
        if (bitmap == null) {
            this.bitmap = BitmapFactory.decodeFile(stickPath);
        }
    }

    @Override
    public void onTouch(StickView stickView) {
        deselectOthers(stickView);
        // Moving the touched sticker to the last child draws it above the others; the check avoids
        // a reorder when it already is last.
        if (indexOfChild(stickView) != getChildCount() - 1)
            bringChildToFront(stickView);
    }

    @Override
    public void onMirror(StickView stickView) {
        // An analytics event is logged before acting, as in onClose and onCopy.
        MobclickAgent.onEvent(getContext(), "bg_stick_mirror");
        stickView.flipHorizontal();
    }

    @Override
    public void onClose(StickView stickView) {
        MobclickAgent.onEvent(getContext(), "bg_stick_close");
        removeView(stickView);
    }

    @Override
    public void onCopy(StickView stickView) {
        MobclickAgent.onEvent(getContext(), "bg_stick_copy");
        // Clearing first means no sticker, the source included, is left selected once the copy is
        // added.
        clearSelection();
        copyStick(stickView);
    }
}
