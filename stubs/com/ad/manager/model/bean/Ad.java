package com.ad.manager.model.bean;
// Stands in for the ad library's cross-promotion ad bean.

public class Ad {

    public String icon;
    public String packageName;

    public Ad(String icon, String packageName) {
        this.icon = icon;
        this.packageName = packageName;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }
}
