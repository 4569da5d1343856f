/*
 * One-time tutorial dialog built on BaseDialogFragment. It supplies its layout and allows closing
 * by a touch outside. Its OK button records in the config preferences that the tutorial was seen,
 * then dismisses.
 */
package com.easy.cut.cut.cut.ui.dialog;

import android.content.Context;

import butterknife.OnClick;

import com.easy.cut.cut.cut.R;

import unnamed.BaseDialogFragment;

/**
 * 教程弹窗
 */
public class TutorialDialogFragment extends BaseDialogFragment {
    public static TutorialDialogFragment newInstance() {
        TutorialDialogFragment fragment = new TutorialDialogFragment();
        return fragment;
    }

    @Override
    public boolean isCancelOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_tutorial;
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.bt_ok)
    public void close() {
        // Only this button path writes the flag. Closing by an outside touch leaves it unset, and
        // commit makes the write synchronous.
        getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("tutorial_dialog", true).commit();
        dismiss();
    }
}
