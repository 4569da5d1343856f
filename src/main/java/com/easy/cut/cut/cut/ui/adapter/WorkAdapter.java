/*
 * Binds MultiHomeWork items to a list view with two row layouts. Work rows load their image path
 * through Glide; ad rows load their icon from Firebase Storage through GlideApp, using the
 * Firebase app that FirebaseHelper returns. Both row types share one placeholder.
 */
package com.easy.cut.cut.cut.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.weight.GlideApp;
import com.easy.cut.cut.cut.model.bean.MultiHomeWork;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.List;

import unnamed.FirebaseHelper;

public class WorkAdapter extends BaseMultiItemQuickAdapter<MultiHomeWork, BaseViewHolder> {

    /**
     * Built once in the constructor and shared by both row types.
     */
    public final RequestOptions placeholderOptions;

    public WorkAdapter(List<MultiHomeWork> list) {
        super(list);
        addItemType(MultiHomeWork.TYPE_WORK, R.layout.item_work);
        addItemType(MultiHomeWork.TYPE_AD, R.layout.item_ad);
        placeholderOptions = new RequestOptions()
                .placeholder(R.drawable.shape_bg_tmp);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiHomeWork item) {
        switch (helper.getItemViewType()) {
            case MultiHomeWork.TYPE_WORK:
                // Only the field matching the row type is read: work here, ad in the next case.
                Glide.with(mContext).load(item.work.getImagePath())
                        .apply(placeholderOptions)
                        .into((ImageView) helper.getView(R.id.iv_round));
                break;
            case MultiHomeWork.TYPE_AD:
                //使用 StorageReference进行加载资源
                StorageReference reference = FirebaseStorage.getInstance(FirebaseHelper.getInstance().getFirebaseApp()).getReference().child(item.ad.getIcon());
                GlideApp.with(mContext)
                        .load(reference)
                        .apply(placeholderOptions)
                        .into((ImageView) helper.getView(R.id.iv_round));
                break;

            default:
                break;
        }
    }

}
