package com.chad.library.adapter.base.entity;
// Stands in for BaseRecyclerViewAdapterHelper's MultiItemEntity.

public interface MultiItemEntity {
    int getItemType();
}
