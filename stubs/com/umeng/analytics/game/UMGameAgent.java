package com.umeng.analytics.game;
// Stands in for Umeng's game analytics agent: no-op.

import android.content.Context;

public class UMGameAgent {

    public static void init(Context context) {
    }
}
