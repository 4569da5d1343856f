/*
 * Holds media type codes for the picker, and ofImage returns the code for still images.
 */
package com.luck.picture.lib.config;

public class PictureMimeType {

    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
