/*
 * Serializable pair of image paths, a source and a thumbnail, with bean-style accessors; the
 * no-argument constructor leaves both null until the setters run.
 */
package com.easy.cut.cut.cut.model.bean;

import java.io.Serializable;

public class BgBean implements Serializable {

    public String srcPath;
    public String thumPath;

    public BgBean() {
    }

    public BgBean(String srcPath, String thumPath) {
        this.srcPath = srcPath;
        this.thumPath = thumPath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public String getThumPath() {
        return thumPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public void setThumPath(String thumPath) {
        this.thumPath = thumPath;
    }
}
