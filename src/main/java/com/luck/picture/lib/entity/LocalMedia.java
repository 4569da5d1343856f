/*
 * Holds the file path of a picked photo, which getPath returns.
 */
package com.luck.picture.lib.entity;

/**
 * A picked photo.
 */
public class LocalMedia {

    public String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
