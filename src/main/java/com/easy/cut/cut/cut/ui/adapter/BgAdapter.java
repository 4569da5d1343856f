/*
 * Binds a list of Background items to a list view, picking one of four row layouts by item type.
 * Local backgrounds load from a file path through Glide; remote and downloading ones load their
 * thumbnail from Firebase Storage through GlideApp, and the downloading row also shows progress.
 * Gallery rows get no binding in convert. Every image load uses the same placeholder.
 */
package com.easy.cut.cut.cut.ui.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.weight.GlideApp;
import com.easy.cut.cut.cut.model.bean.Background;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.List;


public class BgAdapter extends BaseMultiItemQuickAdapter<Background,BaseViewHolder> {

    /**
     * Built once in the constructor and shared by every row that loads an image.
     */
    public final RequestOptions placeholderOptions;

    public BgAdapter(List<Background> data) {
        super(data);
        // Maps each Background type constant to its row layout; convert switches on the same
        // constants.
        addItemType(Background.TYPE_GALLERY, R.layout.item_gallery);
        addItemType(Background.TYPE_BG_LOCAL, R.layout.item_bg_local);
        addItemType(Background.TYPE_BG_REMOTE, R.layout.item_bg_remote);
        addItemType(Background.TYPE_BG_DOWNLOADING,R.layout.item_bg_downloading);
        placeholderOptions = new RequestOptions()
                .placeholder(R.drawable.shape_bg_tmp);
    }

    @Override
    public void convert(BaseViewHolder helper, Background item) {
        // TYPE_GALLERY reaches default, so its layout is shown as inflated.
        switch (helper.getItemViewType()) {
            case Background.TYPE_BG_LOCAL:
                Glide.with(mContext).load(item.localPath)
                        .apply(placeholderOptions)
                        .into((ImageView) helper.getView(R.id.iv_round));
                break;
            case Background.TYPE_BG_REMOTE:
                //使用 StorageReference进行加载资源
                StorageReference reference = FirebaseStorage.getInstance().getReference().child(item.bgBean.getThumPath());
                GlideApp.with(mContext)
                        .load(reference)
                        .apply(placeholderOptions)
                        .into((ImageView) helper.getView(R.id.iv_round));
                break;
            case Background.TYPE_BG_DOWNLOADING:
                //使用 StorageReference进行加载资源
                StorageReference reference1 = FirebaseStorage.getInstance().getReference().child(item.bgBean.getThumPath());
                GlideApp.with(mContext)
                        .load(reference1)
                        .apply(placeholderOptions)
                        .into((ImageView) helper.getView(R.id.iv_round));
                ProgressBar progressBar = helper.getView(R.id.progress_bar);
                // ProgressBar takes int, so both values are cast; for example max 2048 and current
                // 512 show a quarter-full bar.
                progressBar.setMax((int) item.maxValue);
                progressBar.setProgress((int) item.curValue);
                break;

            default:
                break;
        }
    }
}
