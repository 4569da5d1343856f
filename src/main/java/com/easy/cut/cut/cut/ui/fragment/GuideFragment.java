package com.easy.cut.cut.cut.ui.fragment;

import android.content.Context;
import android.os.Bundle;

import butterknife.OnClick;

import com.easy.cut.cut.cut.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseFragment;
import unnamed.OpenPictureEvent;

/**
 * First-launch guide. Its button leads to the picker; the picked photo opens the cut editor.
 */
public class GuideFragment extends BaseFragment {

    public static GuideFragment newInstance(boolean isFirst) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFirst", isFirst);
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @OnClick(R.id.bt_start)
    public void pickPhoto() {
        // The same "config" file SplashFragment reads; once stored, launches go to home.
        getContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("tutorial", true).commit();
        EventBus.getDefault().post(new OpenPictureEvent());
    }
}
