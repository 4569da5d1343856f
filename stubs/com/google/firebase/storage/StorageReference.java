package com.google.firebase.storage;
// Stands in for Firebase Storage's reference: a path under the local storage folder.

import java.io.File;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String childPath) {
        String joined = path + "/" + childPath;
        return new StorageReference(storage, joined.replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * This replacement's own member: the local file that the reference names.
     */
    public File getLocalFile() {
        return new File(storage.getRootDir(), path);
    }

    public FileDownloadTask getFile(File dest) {
        return new FileDownloadTask(getLocalFile(), dest);
    }
}
