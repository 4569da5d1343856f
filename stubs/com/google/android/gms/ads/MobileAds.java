package com.google.android.gms.ads;
// Stands in for Google Mobile Ads' initializer: no-op.

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
