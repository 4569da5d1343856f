package com.google.firebase;
// Stands in for Firebase's app: holds the application context of the default app.

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        defaultApp = new FirebaseApp(context);
        return defaultApp;
    }

    public static FirebaseApp getInstance() {
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
