package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity the app runs in without keeping it alive.
 */
public class ActivityHolder {

    public static ActivityHolder instance;

    public WeakReference<Activity> activityRef;

    public static synchronized ActivityHolder getInstance() {
        if (instance == null) {
            instance = new ActivityHolder();
        }
        return instance;
    }

    public void attach(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
