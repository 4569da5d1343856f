package com.google.firebase.storage;
// Stands in for Firebase Storage: serves files from a local folder, the system property
// firebase.storage.dir when set, else <filesDir>/firebase_storage.

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {

    private final FirebaseApp app;

    private FirebaseStorage(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseStorage getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseStorage getInstance(FirebaseApp app) {
        return new FirebaseStorage(app);
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    File getRootDir() {
        String dir = System.getProperty("firebase.storage.dir");
        if (dir != null) {
            return new File(dir);
        }
        return new File(app.getApplicationContext().getFilesDir(), "firebase_storage");
    }
}
