/*
 * Feeds the picker grid. Each Item's itemType selects one of the two layouts registered in the
 * constructor. convert fills only picture rows, loading their path with Glide into the image view,
 * and camera rows show their layout unchanged.
 */
package com.luck.picture.lib.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.luck.picture.lib.R;

import java.util.List;

/**
 * The picker grid: an optional camera tile and the images of one album.
 */
public class PictureImageGridAdapter extends BaseMultiItemQuickAdapter<PictureImageGridAdapter.Item, BaseViewHolder> {

    /**
     * These are the values getItemType returns, and the constructor maps each one to its layout. A
     * new type needs its own addItemType call.
     */
    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;

    public static class Item implements MultiItemEntity {
        public int itemType;
        /**
         * Null for the camera tile.
         */
        public String path;

        public Item(int itemType, String path) {
            this.itemType = itemType;
            this.path = path;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    public PictureImageGridAdapter(List<Item> data) {
        super(data);
        addItemType(TYPE_CAMERA, R.layout.picture_item_camera);
        addItemType(TYPE_PICTURE, R.layout.picture_item_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, Item item) {
        // A camera tile has no path and nothing to load, so only picture tiles reach Glide.
        if (item.itemType == TYPE_PICTURE) {
            Glide.with(mContext).load(item.path).into((ImageView) helper.getView(R.id.iv_picture));
        }
    }
}
