/*
 * A single settings object for the whole process, created on the first getInstance call and shared
 * after that, so values one caller sets stay for the next.
 */
package com.luck.picture.lib.config;

/**
 * The picker settings last chosen with PictureSelector.
 */
public class PictureSelectionConfig {

    public static PictureSelectionConfig instance;

    public int mimeType;
    public boolean compress;
    public boolean isCamera;
    public String imageFormat;
    public String outputCameraPath;

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized PictureSelectionConfig getInstance() {
        if (instance == null) {
            instance = new PictureSelectionConfig();
        }
        return instance;
    }
}
