package com.chad.library.adapter.base;
// Stands in for BaseRecyclerViewAdapterHelper's BaseViewHolder.

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Searches on each call, where the library caches the views it finds.
        return (T) itemView.findViewById(viewId);
    }
}
