package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/**
 * The app's one Firebase app, made in MyApp; storage references are taken from it.
 */
public class FirebaseHelper {

    public static FirebaseHelper instance;

    public FirebaseApp firebaseApp;

    public boolean debugMode;

    public static synchronized FirebaseHelper getInstance() {
        if (instance == null) {
            instance = new FirebaseHelper();
        }
        return instance;
    }

    /**
     * When on, init logs the app id it starts with.
     */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void init(Context context, String appId) {
        FirebaseOptions options = new FirebaseOptions.Builder().setApplicationId(appId).build();
        firebaseApp = FirebaseApp.initializeApp(context, options);
        if (debugMode) {
            android.util.Log.d(Log.TAG, "Firebase app " + appId);
        }
    }

    /**
     * Null until init.
     */
    public FirebaseApp getFirebaseApp() {
        return firebaseApp;
    }
}
