package com.luck.picture.lib;

import com.luck.picture.lib.config.PictureSelectionConfig;

/**
 * Chained picker settings, stored into PictureSelectionConfig for the picker screen to read.
 */
public class PictureSelectionModel {

    public PictureSelectionConfig config;

    public PictureSelectionModel(int mimeType) {
        config = PictureSelectionConfig.getInstance();
        config.mimeType = mimeType;
    }

    public PictureSelectionModel compress(boolean compress) {
        config.compress = compress;
        return this;
    }

    /**
     * Whether the picker offers taking a photo.
     */
    public PictureSelectionModel isCamera(boolean isCamera) {
        config.isCamera = isCamera;
        return this;
    }

    /**
     * File suffix of photos taken, e.g. ".png".
     */
    public PictureSelectionModel imageFormat(String imageFormat) {
        config.imageFormat = imageFormat;
        return this;
    }

    /**
     * Folder of photos taken.
     */
    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        config.outputCameraPath = outputCameraPath;
        return this;
    }
}
