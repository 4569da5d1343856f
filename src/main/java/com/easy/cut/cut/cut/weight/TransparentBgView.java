/*
 * Paints a checkerboard of squares in the configured color over white, each cell cellSize wide.
 * The cell size and color are read from attributes before initPaint builds the fill paint. draw
 * covers the whole view with the grid offset by half a cell, while drawChecker draws the same
 * pattern on a given canvas, with the grid's phase set by a point.
 */
package com.easy.cut.cut.cut.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.easy.cut.R;

public class TransparentBgView extends View {
    /**
     * cellSize defaults to 10 pixels and color defaults to gray when the attributes are absent.
     */
    public float cellSize;
    public Paint paint;
    public int color;
    public TransparentBgView(Context context) {
        this(context, null);
    }

    public TransparentBgView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TransparentBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context,attrs);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TransparentBgView);
        cellSize = typedArray.getDimension(R.styleable.TransparentBgView_tbv_cell_size, 10);
        color = typedArray.getColor(R.styleable.TransparentBgView_tbv_color, Color.GRAY);
        typedArray.recycle();
    }

    /**
     * draw chess board
     */
    public void drawChecker(Canvas canvas, float[] p) {
        // Shifts the grid by the distance from the canvas center to p, taken modulo two cells
        // because the pattern repeats every two cells, so moving p moves the checkers with it. The
        // loops run from one cell before to two cells past the visible count to allow for the
        // shift.
        canvas.save();
        canvas.drawColor(Color.WHITE);
        canvas.translate(-cellSize/2+ (canvas.getWidth()/2-p[0]) % (2*cellSize), -cellSize/2 + (canvas.getHeight()/2-p[1]) % (2*cellSize));
        for (int i = -1; i <= Math.ceil(canvas.getWidth()/cellSize)+2; i++) {
            for (int j = -1; j <= Math.ceil(canvas.getHeight()/cellSize)+2; j++) {
                // Squares with an even i + j get the color; the rest stay white.
                if ((i + j) % 2 == 0) {
                    canvas.drawRect(i * cellSize, j * cellSize, (i + 1) * cellSize, (j + 1) * cellSize, paint);
                }
            }
        }
        canvas.restore();
    }
    @Override
    public void draw(Canvas canvas) {
        // Everything drawn after super.draw, white fill and checkers alike, paints over whatever
        // the base view drew.
        super.draw(canvas);
        canvas.drawColor(Color.WHITE);
        canvas.save();
        // After the half-cell shift, the loops run from 0 up to and including the rounded-up cell
        // count, one extra column and row to fill the far edges.
        canvas.translate(-cellSize/2, -cellSize/2);
        for (int i = 0; i <= Math.ceil(getMeasuredWidth()/cellSize); i++) {
            for (int j = 0; j <= Math.ceil(getMeasuredHeight()/cellSize); j++) {
                if ((i + j) % 2 == 0) {
                    canvas.drawRect(i * cellSize, j * cellSize, (i + 1) * cellSize, (j + 1) * cellSize, paint);
                }
            }
        }
        canvas.restore();
    }
}
