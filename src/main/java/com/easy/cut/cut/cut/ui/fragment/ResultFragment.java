/*
 * Shows a finished image whose path arrives in the fragment arguments, lets the user share it, and
 * returns to the home screen. Share callbacks from the bound ShareView log an analytics event and
 * go through shareImage, which asks for storage write permission before passing the path and an
 * optional target package to the presenter. The back button, the home button and the system back
 * key all end in popToHome. The two buttons first show an interstitial and continue whether it
 * closes or fails. popToHome reads prefs, so initView must run before it.
 */
package com.easy.cut.cut.cut.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.weight.ShareView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdCallback;
import unnamed.AdManager;
import unnamed.AppEvent;
import unnamed.BaseMvpFragment;
import unnamed.ResultPresenter;
import unnamed.ResultPresenterImpl;
import unnamed.ResultView;
import unnamed.ToastUtils;

public class ResultFragment extends BaseMvpFragment<ResultPresenter> implements ResultView, ShareView.OnShareListener {

    @BindView(R.id.share_view)
    public ShareView shareView;

    @BindView(R.id.iv_image)
    public ImageView ivImage;

    public String imagePath;

    public SharedPreferences prefs;

    /**
     * Stores the path under "path", the key initView reads back; initView depends on these
     * arguments, so the fragment should be built through this factory.
     */
    public static ResultFragment newInstance(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        ResultFragment fragment = new ResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_result;
    }

    @Override
    public void initView() {
        imagePath = getArguments().getString("path");
        Glide.with(this).load(imagePath).into(ivImage);
        shareView.setOnShareListener(this);

        // This is the same "config" file that SplashFragment reads.
        prefs = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @Override
    public ResultPresenter createPresenter() {
        return new ResultPresenterImpl();
    }

    @Override
    public void shareTwitter() {
        MobclickAgent.onEvent(getContext(), "result_share_twitter");
        shareImage(imagePath, "com.twitter.android");
    }

    @Override
    public void shareFacebook() {
        MobclickAgent.onEvent(getContext(), "result_share_facebook");
        shareImage(imagePath, "com.facebook.katana");
    }

    @Override
    public void shareOthers() {
        MobclickAgent.onEvent(getContext(), "result_share_others");
        shareImage(imagePath, null);
    }

    @Override
    public void shareIns() {
        MobclickAgent.onEvent(getContext(), "result_share_ins");
        shareImage(imagePath, "com.instagram.android");
    }

    /**
     * Each call makes a new RxPermissions request. The subscriber gets a single boolean, and only
     * a grant reaches presenter.share with the path and package name; a null package means no
     * specific app.
     */
    public final void shareImage(String path, String app) {
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe( (granted) -> {
                    if(granted) {
                        presenter.share(path, app);
                    } else {
                        ToastUtils.show("don't have permission!");
                    }
                });
    }

    @OnClick(R.id.bt_back)
    public void back() {
        MobclickAgent.onEvent(getContext(), "result_back");
        AdManager.getInstance().showInterstitial(new AdCallback() {
            @Override
            public void onClosed() {
                popToHome();
            }

            @Override
            public void onFailed() {
                popToHome();
            }
        });
    }

    @OnClick(R.id.bt_home)
    public void home() {
        MobclickAgent.onEvent(getContext(), "result_home");
        AdManager.getInstance().showInterstitial(new AdCallback() {
            @Override
            public void onClosed() {
                popToHome();
            }

            @Override
            public void onFailed() {
                popToHome();
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        popToHome();
        return true;
    }

    public final void popToHome() {
        // commit writes synchronously. The counter starts from 0 when absent, so the first stored
        // value is 1, then 2, and so on.
        prefs.edit().putInt("result_index", prefs.getInt("result_index", 0) + 1).commit();

        HomeFragment home = findFragment(HomeFragment.class);
        // If no HomeFragment is on the stack, a new one is started and everything down to and
        // including GuideFragment is popped. Otherwise the stack unwinds to the existing
        // HomeFragment, which stays.
        if (home == null) {
            startWithPopTo(HomeFragment.newInstance(), GuideFragment.class, true);
        } else {
            popTo(HomeFragment.class, false);
        }

        // Posts an AppEvent of type 8 on the default bus after navigation has been requested, for
        // whatever subscribers are registered.
        EventBus.getDefault().post(new AppEvent(8));
    }
}
