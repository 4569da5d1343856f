/*
 * Placement of one sticker image: its path, center point, scale, degree and matrix values, kept by
 * reference as passed in.
 */
package com.easy.cut.cut.cut.model.bean;

import android.graphics.PointF;

public class Stick {
    public String path;
    public PointF centerPointF;
    public float scale;
    public float degree;
    public float[] matrixValues;

    public Stick(String path, PointF centerPointF, float scale, float degree, float[] matrixValues) {
        this.path = path;
        this.centerPointF = centerPointF;
        this.scale = scale;
        this.degree = degree;
        this.matrixValues = matrixValues;
    }
}
