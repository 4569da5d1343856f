/*
 * Image view that forces itself square and clips its drawing to a square with rounded corners of
 * radius riv_corner_radius. onMeasure builds the clip path from the measured side and onDraw
 * applies it before drawing the image, so nothing is clipped before a measure pass has produced a
 * path.
 */
package com.easy.cut.cut.cut.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {

    public int size;
    public float cornerRadius;
    public Path clipPath;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }
    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
        initLayerType();
    }

    public final void initLayerType(){
        // A software layer is set only on API 11 to 17, where hardware-accelerated canvases do not
        // support clipPath; later versions keep hardware drawing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
    }
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getResources()
                .obtainAttributes(attrs, com.easy.cut.R.styleable.RoundImageView);
        cornerRadius = typedArray.getDimension(com.easy.cut.R.styleable.RoundImageView_riv_corner_radius, 1.0F);
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(clipPath != null)canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the width spec sets the side; the height spec is ignored.
        size = MeasureSpec.getSize(widthMeasureSpec);

        setMeasuredDimension(size,size);
        // If the side is not above the radius, no new path is built and any earlier path stays in
        // use.
        if(size < cornerRadius || size <= cornerRadius)return;

        // 边长为size的正方形 左上角为坐标原点
        clipPath = new Path();
        // Corners are quadratic curves controlled by the square's corners: for size 200 and radius
        // 20 the top edge runs from (20,0) to (180,0), then curves via (200,0) to (200,20).
        clipPath.moveTo(cornerRadius,0);
        clipPath.lineTo(size - cornerRadius,0);
        clipPath.quadTo(size,0,size,cornerRadius);
        clipPath.lineTo(size,size - cornerRadius);
        clipPath.quadTo(size,size,size - cornerRadius,size);
        clipPath.lineTo(cornerRadius,size);
        clipPath.quadTo(0,size,0,size - cornerRadius);
        clipPath.lineTo(0,cornerRadius);
        clipPath.quadTo(0,0,cornerRadius,0);
    }


}
