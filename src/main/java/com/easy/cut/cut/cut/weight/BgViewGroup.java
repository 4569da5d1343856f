/*
 * Combines a background image and the sticker layer into one editable picture. It inflates a
 * layout holding a BgBackgroundView and a BgStickViewGroup, binds them, and keeps the background
 * path, its decoded bitmap and a HistoryManager of paths for undo and redo. setBgPath decodes from
 * assets or a file, fits the image to the measured size and hands bitmap and matrix to the
 * background view. getDstBitmap renders the stickers onto either the full background or a bitmap
 * just large enough for them, and getWork turns the current state into a Work record for saving.
 */
package com.easy.cut.cut.cut.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.model.bean.Stick;
import com.easy.cut.cut.cut.model.bean.Work;

import java.io.InputStream;
import java.util.List;

import unnamed.BitmapUtils;
import unnamed.HistoryManager;
import unnamed.MatrixUtils;

public class BgViewGroup extends FrameLayout {
    @BindView(R.id.bsv_group)
    public BgStickViewGroup bsvGroup;
    @BindView(R.id.bg_view)
    public BgBackgroundView bgView;

    public HistoryManager historyManager;
    /**
     * Empty means no background; setBgPath compares against it and resets it to empty when
     * decoding fails.
     */
    public String bgPath = "";
    public Bitmap bgBitmap;
    /**
     * When true, onInterceptTouchEvent takes every touch away from the children.
     */
    public boolean intercept;

    public BgViewGroup(Context context) {
        this(context, null);
    }

    public BgViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BgViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Inflated without a parent and then added, so the layout root becomes this group's only
        // child; binding must happen before bsvGroup or bgView is used.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bg_view_group, null);
        ButterKnife.bind(this, view);
        addView(view);
        historyManager = new HistoryManager();
    }

    public void resetBackground() {
        // Undo gives the previous path; an empty result means no earlier background, so the bitmap
        // is dropped and the view redrawn.
        String path = historyManager.undo();
        if (!TextUtils.isEmpty(path)) {
            // Passes false so stepping back does not push the same path into history again.
            setBgPath(path, false);
        } else {
            bgPath = "";
            if (bgBitmap != null) {
                bgBitmap.recycle();
                bgBitmap = null;
            }
            bgView.invalidate();
        }
    }

    public void restoreSticks(String workId, List<Stick> stickList) {
        bsvGroup.restoreSticks(workId, stickList);
    }

    public void restoreLastBackground() {
        String path = historyManager.redo();
        if (!TextUtils.isEmpty(path)) {
            setBgPath(path, false);
        }
    }

    public void setBgPath(String bgPath, boolean addToHistory) {
        // An unchanged path returns at once, which also keeps duplicates out of history.
        if (this.bgPath.equals(bgPath))
            return;
        this.bgPath = bgPath;
        // bgView may still hold the old bitmap after it is recycled here, but its onDraw skips
        // recycled bitmaps.
        if (bgBitmap != null) {
            bgBitmap.recycle();
            bgBitmap = null;
        }
        try {
            if (this.bgPath.contains("file:///android_asset/")) {
                try (InputStream in = getContext().getAssets().open(this.bgPath.replace("file:///android_asset/", ""))) {
                    bgBitmap = BitmapFactory.decodeStream(in);
                }
            } else if (!TextUtils.isEmpty(this.bgPath)) {
                bgBitmap = BitmapFactory.decodeFile(this.bgPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != bgBitmap) {
            // The fit uses this group's measured width and height at the moment of the call.
            Matrix matrix = MatrixUtils.fitCenter(bgBitmap, getMeasuredWidth(), getMeasuredHeight());
            bgView.setBitmapAndMatrix(bgBitmap, matrix);
            // A path enters history only when it decoded, is not empty and the caller asked for
            // it.
            if (addToHistory && !TextUtils.isEmpty(bgPath))
                historyManager.push(bgPath);
        } else {
            // Nothing is shown, so a path that failed is neither kept for the work nor blocks a retry.
            this.bgPath = "";
        }
    }

    public String getBgPath() {
        return bgPath;
    }

    public Bitmap getDstBitmap() {
        Matrix sumMatrix = new Matrix();
        Canvas canvas = null;
        Bitmap dstBitmap = null;
        int bitmapType = -1;
        if (null != bgBitmap) {
            bitmapType = 0;
            // Case 0 draws on a mutable ARGB_8888 copy of the full-size background, so the output
            // keeps the background's pixel size and the original is left untouched.
            dstBitmap = bgBitmap.copy(Bitmap.Config.ARGB_8888,true);
            canvas = new Canvas(dstBitmap);
            //把贴纸从视图坐标映射到背景原图坐标
            sumMatrix.set(bgView.getBgMatrixInvert());
        } else if (bsvGroup.getChildCount() != 0) {
            // 包住所有sticker的最大，最小top，left值
            int left = 0, top = 0;
            int right = 0, bottom = 0;

            for (int i = 0; i < bsvGroup.getChildCount(); i++) {
                View view = bsvGroup.getChildAt(i);
                // The first child seeds all four bounds and later children only widen them.
                // Example: sticker views at (10,20)-(110,120) and (50,0)-(200,80) give left 10,
                // top 0, right 200, bottom 120, so a 190x120 bitmap with a translate of (-10, 0).
                left = i == 0 || view.getLeft() < left ? view.getLeft() : left;
                top = i == 0 || view.getTop() < top ? view.getTop() : top;
                right = i == 0 || view.getRight() > right ? view.getRight() : right;
                bottom = i == 0 || view.getBottom() > bottom ? view.getBottom() : bottom;
            }
            //生成画布
            int width = right - left;
            int height = bottom - top;
            // A zero width or height leaves dstBitmap null, since createBitmap rejects a zero
            // size.
            if (width != 0 && height != 0) {
                bitmapType = 1;
                dstBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(dstBitmap);

                //BgStickViewGroup是以bgView的左上角为坐标系原点，因为画布为新创建，所以把canvas的坐标原点移到stick所占控件的左上角 (left,top)
                sumMatrix.setTranslate(-left, -top);
            }
        }
        // Null when there is neither a background nor any sticker with area.
        if(dstBitmap==null) return null;
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        for (int i = 0; i < bsvGroup.getChildCount(); i++) {
            StickView stickView = (StickView) bsvGroup.getChildAt(i);
            // Each parent-space sticker matrix is followed by sumMatrix, which maps into the
            // output: the inverse background matrix in case 0, a translate in case 1. Later
            // children draw on top, as on screen.
            Matrix stickMatrix = stickView.getMatrixInParent();
            stickMatrix.postConcat(sumMatrix);
            canvas.drawBitmap(stickView.getBitmap(), stickMatrix, paint);
        }
        if (bitmapType == 1) {
            // Only the sticker-only bitmap goes through BitmapUtils.process; its result is copied
            // into a mutable bitmap and the processed one recycled.
            Bitmap result = BitmapUtils.process(dstBitmap,true);
            Bitmap copy = result.copy(result.getConfig(),true);
            result.recycle();
            return copy;
        } else {
            return dstBitmap;
        }
    }

    public void setStickPath(String stickPath) {
        // Sets the path, which decodes only if no sticker bitmap is held yet, then adds one
        // sticker at the centre.
        bsvGroup.setStickPath(stickPath);
        bsvGroup.addStick();
    }

    public String getStickPath() {
        return bsvGroup.getStickPath();
    }

    public void setScaleValue(float scaleValue) {
        // Both layers get the same scale and pivot so stickers stay over the same background
        // pixels.
        scaleView(bgView, scaleValue);
        scaleView(bsvGroup, scaleValue);
    }

    public final void scaleView(View view, float scale) {
        // The pivot is the middle of the top edge, so zooming grows downward and out to both
        // sides.
        view.setPivotX(getMeasuredWidth() / 2);
        view.setPivotY(0);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public Work getWork() {
        String bgPath = "";
        if (!TextUtils.isEmpty(this.bgPath)) {

            // Only the file name is saved, for example /x/y/a.png becomes a.png.
            bgPath = this.bgPath.substring(this.bgPath.lastIndexOf("/") + 1);
        }
        return new Work(bgPath, bsvGroup.getStickList());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bgBitmap != null) {
            bgBitmap.recycle();
            bgBitmap = null;
        }
        if (historyManager != null) {
            historyManager.release();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While intercept is set the children receive no touches; otherwise normal FrameLayout
        // interception applies.
        return intercept || super.onInterceptTouchEvent(ev);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public void setOnStateUpdateListener(HistoryManager.OnStateUpdateListener listener) {
        historyManager.setOnStateUpdateListener(listener);
    }
}
