/*
 * Bottom-sheet confirmation dialog. The constructor inflates the layout and binds the two buttons.
 * Confirm notifies the optional OnDeleteListener and then closes the sheet, and cancel only closes
 * it. Register the listener before the user can tap confirm, or confirming just dismisses.
 */
package com.easy.cut.cut.cut.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easy.cut.cut.cut.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 删除弹窗
 */
public class DeleteDialog extends BottomSheetDialog {
    public OnDeleteListener deleteListener;

    public DeleteDialog(Context context) {
        super(context);
        initView();
    }

    /**
     * Final, so a subclass cannot change what the constructor runs here. The inflated view gets no
     * parent, and binding it is what wires the ok and cancel taps.
     */
    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }

    @Override
    @OnClick(R.id.tv_cancel)
    public void cancel() {
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    public void ok() {
        // The listener runs before dismiss, so it sees the dialog still showing.
        if (deleteListener != null) {
            deleteListener.onDelete();
        }
        dismiss();
    }

    public void setOnDeleteListener(OnDeleteListener listener){
        this.deleteListener = listener;
    }

    public interface OnDeleteListener{
        void onDelete();
    }
}
