package com.google.android.gms.tasks;
// Stands in for Play services tasks' success listener.

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
