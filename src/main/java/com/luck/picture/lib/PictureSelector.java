package com.luck.picture.lib;

import android.app.Activity;

/**
 * Entry of the photo picker settings: PictureSelector.create(activity).openGallery(type)...
 */
public class PictureSelector {

    public Activity activity;

    public PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * @param mimeType what the picker shows, e.g. PictureMimeType.ofImage()
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mimeType);
    }
}
