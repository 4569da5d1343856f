package com.umeng.commonsdk;
// Stands in for Umeng's SDK configuration: no-op.

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
