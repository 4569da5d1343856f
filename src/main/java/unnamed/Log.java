package unnamed;

/**
 * App log; SdkConfig sets its level and debug switch.
 */
public class Log {

    public static final String TAG = "EasyCut";

    /**
     * Lowest android.util.Log priority that is written.
     */
    public static int level = android.util.Log.DEBUG;

    public static boolean debug;

    public static void debug(String message) {
        if (debug && level <= android.util.Log.DEBUG) {
            android.util.Log.d(TAG, message);
        }
    }
}
