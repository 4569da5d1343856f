package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Runs in BaseActivity before super.onCreate.
 */
public class ActivitySetup {

    /**
     * Keeps screens in portrait: the editors fit their bitmaps to the first measured size, and a
     * recreated activity restarts the app at MainActivity.
     */
    public static void prepare(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
