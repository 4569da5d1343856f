package com.google.firebase.storage;
// Stands in for Firebase Storage's file download: copies the local file on a background thread and
// calls the listeners on the main thread.

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileDownloadTask {

    public static class TaskSnapshot {

        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnProgressListener<TaskSnapshot>> progressListeners = new ArrayList<>();
    private final List<OnSuccessListener<TaskSnapshot>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private volatile boolean canceled;

    FileDownloadTask(final File src, final File dest) {
        new Thread(() -> copy(src, dest)).start();
    }

    public FileDownloadTask addOnProgressListener(OnProgressListener<TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<TaskSnapshot> listener) {
        successListeners.add(listener);
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    /**
     * Stops the copy and drops the partial file; no listener is called afterwards.
     */
    public void cancel() {
        // Returns nothing, where the public StorageTask cancel returns a boolean.
        canceled = true;
    }

    private void copy(File src, File dest) {
        long total = src.length();
        long done = 0;
        Exception error = null;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while (!canceled && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                final TaskSnapshot snapshot = new TaskSnapshot(done, total);
                mainHandler.post(() -> {
                    if (!canceled) {
                        for (OnProgressListener<TaskSnapshot> l : progressListeners) {
                            l.onProgress(snapshot);
                        }
                    }
                });
            }
        } catch (Exception e) {
            error = e;
        }
        if (canceled || error != null) {
            dest.delete();
        }
        final Exception failure = error;
        final TaskSnapshot result = new TaskSnapshot(done, total);
        // The listeners are called from this one post, so one added after it has run is never
        // called, whereas a Play services task calls listeners added after it completes.
        mainHandler.post(() -> {
            if (canceled) {
                return;
            }
            if (failure != null) {
                for (OnFailureListener l : failureListeners) {
                    l.onFailure(failure);
                }
            } else {
                for (OnSuccessListener<TaskSnapshot> l : successListeners) {
                    l.onSuccess(result);
                }
            }
        });
    }
}
