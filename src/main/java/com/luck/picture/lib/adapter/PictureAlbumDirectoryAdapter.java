/*
 * Binds each album to the picture_item_folder row through BaseQuickAdapter, which inflates the row
 * and calls convert for each bound position.
 */
package com.luck.picture.lib.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.R;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.List;

/**
 * The album list of the picker's drop-down: name and image count.
 */
public class PictureAlbumDirectoryAdapter extends BaseQuickAdapter<LocalMediaFolder, BaseViewHolder> {

    public PictureAlbumDirectoryAdapter(List<LocalMediaFolder> data) {
        super(R.layout.picture_item_folder, data);
    }

    /**
     * The label is the name followed by the image count in brackets, so an album named Camera with
     * 12 images reads "Camera (12)". The count is read each time a row is bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, LocalMediaFolder item) {
        ((TextView) helper.getView(R.id.tv_folder_name)).setText(item.name + " (" + item.images.size() + ")");
    }
}
