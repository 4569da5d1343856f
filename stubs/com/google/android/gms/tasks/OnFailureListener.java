package com.google.android.gms.tasks;
// Stands in for Play services tasks' failure listener.

public interface OnFailureListener {
    void onFailure(Exception e);
}
