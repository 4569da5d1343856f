package com.luck.picture.lib.widget;

import android.app.Activity;
import android.view.Window;

public class OsUtils {

    /**
     * Height of the activity's content area (the window draws under the status bar, so it starts
     * at the top of the screen).
     */
    public static int getContentHeight(Activity activity) {
        return activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getHeight();
    }
}
