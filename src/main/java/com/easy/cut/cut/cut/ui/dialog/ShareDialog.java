/*
 * Bottom-sheet dialog around a ShareView. The constructor inflates the layout and binds shareView.
 * Callers hand their share listener straight to that view, and the cancel button only dismisses
 * the sheet.
 */
package com.easy.cut.cut.cut.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.weight.ShareView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 分享弹窗
 */
public class ShareDialog extends BottomSheetDialog {
    @BindView(R.id.share_view)
    public ShareView shareView;

    public ShareDialog(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    /**
     * Works only because the constructor's initView already bound shareView. The listener is kept
     * on the view, not in this dialog.
     */
    public void setOnShareListener(ShareView.OnShareListener listener) {
        shareView.setOnShareListener(listener);
    }

    /**
     * Overrides Dialog.cancel, so every cancel request only dismisses.
     */
    @Override
    @OnClick(R.id.tv_cancel)
    public void cancel(){
        dismiss();
    }
}
