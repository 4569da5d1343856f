/*
 * Shows one saved work, loaded by id through the presenter, and offers back, edit, share and
 * delete actions. Back and edit go through an interstitial and proceed whether it closes or fails.
 * Share and delete open dialogs that are built on first use and reused, and their callbacks return
 * to this fragment. The fragment listens on EventBus from initView until onDestroy. An event of
 * type 3 marks the work stale, so the next time the fragment becomes visible it reloads by the
 * same id.
 */
package com.easy.cut.cut.cut.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.ui.dialog.DeleteDialog;
import com.easy.cut.cut.cut.ui.dialog.ShareDialog;
import com.easy.cut.cut.cut.weight.ShareView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCallback;
import unnamed.AdManager;
import unnamed.AppEvent;
import unnamed.BaseMvpFragment;
import unnamed.ToastUtils;
import unnamed.WorkPresenter;
import unnamed.WorkPresenterImpl;
import unnamed.WorkView;

public class WorkFragment extends BaseMvpFragment<WorkPresenter> implements WorkView, DeleteDialog.OnDeleteListener, ShareView.OnShareListener {

    @BindView(R.id.iv_work)
    public ImageView ivWork;

    public DeleteDialog deleteDialog;

    public ShareDialog shareDialog;

    public boolean needsReload = false;

    /**
     * The id is unboxed into the bundle, so it must not be null. initView and onSupportVisible
     * both read it back under "id".
     */
    public static WorkFragment newInstance(Long id) {
        Bundle bundle  = new Bundle();
        bundle.putLong("id", id);
        WorkFragment fragment = new WorkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);

        long id = getArguments().getLong("id");
        presenter.loadWork(id);
    }

    @Override
    public WorkPresenter createPresenter() {
        return new WorkPresenterImpl();
    }

    @OnClick(R.id.bt_back)
    public void back() {
        MobclickAgent.onEvent(getContext(), "word_back");
        AdManager.getInstance().showInterstitial(new AdCallback() {
            @Override
            public void onClosed() {
                pop();
            }

            @Override
            public void onFailed() {
                pop();
            }
        });
    }

    @OnClick(R.id.bt_delete)
    public void delete() {
        MobclickAgent.onEvent(getContext(), "word_delete");
        // The dialog is created once and kept; later taps reopen the same dialog, with this
        // fragment still as its listener.
        if(deleteDialog == null) {
            deleteDialog = new DeleteDialog(getContext());
            deleteDialog.setOnDeleteListener(this);
        }
        deleteDialog.show();
    }

    @OnClick(R.id.bt_edit)
    public void edit() {
        MobclickAgent.onEvent(getContext(), "word_edit");
        AdManager.getInstance().showInterstitial(new AdCallback() {
            @Override
            public void onClosed() {
                // The id comes from the presenter, not the arguments. Both callbacks start the
                // same edit screen, so a failed ad does not stop editing.
                start(BgFragment.newEditInstance(presenter.getWorkId()));
            }

            @Override
            public void onFailed() {
                start(BgFragment.newEditInstance(presenter.getWorkId()));
            }
        });
    }

    @OnClick(R.id.bt_share)
    public void share() {
        MobclickAgent.onEvent(getContext(), "word_share");
        if(shareDialog == null) {
            shareDialog = new ShareDialog(getContext());
            shareDialog.setOnShareListener(this);
        }
        shareDialog.show();
    }

    @Override
    public void shareTwitter() {
        MobclickAgent.onEvent(getContext(), "word_dialog_share_twitter");
        shareToApp("com.twitter.android");
    }

    @Override
    public void shareFacebook() {
        MobclickAgent.onEvent(getContext(), "word_dialog_share_facebook");
        shareToApp("com.facebook.katana");
    }

    @Override
    public void shareIns() {
        MobclickAgent.onEvent(getContext(), "word_dialog_share_ins");
        shareToApp("com.instagram.android");
    }

    @Override
    public void shareOthers() {
        MobclickAgent.onEvent(getContext(), "word_dialog_share_others");
        shareToApp(null);
    }

    /**
     * Reached from the share dialog callbacks. The dialog is dismissed only when permission is
     * granted; on denial it stays open and a toast is shown. A null packageName means no specific
     * target app.
     */
    public final void shareToApp(String packageName) {
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe( (granted) -> {
                    if(granted) {
                        shareDialog.dismiss();
                        presenter.share(packageName);
                    } else {
                        ToastUtils.show("don't have permission!");
                    }
                });
    }

    @Override
    public void onDelete() {
        MobclickAgent.onEvent(getContext(), "word_dialog_delete_delete");
        // The type 2 event is posted before presenter.delete is called.
        EventBus.getDefault().post(new AppEvent(2));
        presenter.delete();
    }

    /**
     * Called by the presenter once the work is deleted; leaves this page without an interstitial.
     */
    @Override
    public void onClose() {
        pop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showImage(String path) {
        Glide.with(this).load(path).into(ivWork);

        // Clearing the flag once an image is shown stops later visibility changes from reloading
        // again until another type 3 event arrives.
        if(needsReload) {
            needsReload = false;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Example: an event of type 3 arrives while an edit screen is on top and sets needsReload.
        // When that screen is popped, this fragment becomes visible and loadWork runs with the
        // argument id. The flag stays set until showImage runs.
        if(needsReload) {
            presenter.loadWork(getArguments().getLong("id"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWork(AppEvent event) {
        if(event.type == 3) {
            needsReload = true;
        }
    }
}
