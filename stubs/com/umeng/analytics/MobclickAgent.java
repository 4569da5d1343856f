/*
 * Events and sessions are dropped, never reported anywhere.
 */
package com.umeng.analytics;
// Stands in for Umeng analytics' MobclickAgent: no-op.

import android.content.Context;

public class MobclickAgent {

    public enum PageMode { LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
