/*
 * Hosts the app's fragments in fl_content, starting with a splash fragment, and forwards the
 * activity's resume, pause and destroy to AdManager for the bound adView. An OpenPictureEvent,
 * handled on the main thread, opens a picture-selector fragment whose selection goes either to
 * this activity or to the listener carried by the event. When this activity is the listener, a
 * chosen picture's path starts a CutFragment. Back presses pop fragments above the root; at the
 * root, two presses within the exit interval finish the activity.
 */
package com.easy.cut.cut.cut.ui;

import butterknife.BindView;

import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.base.BaseMvpActivity;
import com.easy.cut.cut.cut.ui.fragment.CutFragment;
import com.easy.cut.cut.cut.ui.fragment.SplashFragment;
import com.google.android.gms.ads.AdView;
import com.luck.picture.lib.OnPictureSelectListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MainPresenter;
import unnamed.ToastUtils;
import unnamed.MainPresenterImpl;
import unnamed.OpenPictureEvent;
import unnamed.AdManager;
import unnamed.MainView;
import unnamed.ActivityHolder;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView,OnPictureSelectListener {

    /**
     * Double-press window in milliseconds: a second back press at the root sooner than this after
     * the first finishes the activity.
     */
    public Long exitIntervalMillis = 2000L;
    /**
     * Time of the last back press that showed the exit tip; starting at 0 makes the first press
     * always show the tip, since current time minus 0 far exceeds 2000.
     */
    public Long lastBackPressTime = 0L;

    @BindView(R.id.adView)
    public AdView adView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy, so keep the two calls together.
        EventBus.getDefault().register(this);
        ActivityHolder.getInstance().attach(this);
        AdManager.getInstance().init(this,adView);
    }

    @Override
    public void initViews() {
        // Skips the splash when one is already present in the fragment manager, so no second root
        // fragment is stacked.
        SplashFragment splashFragment = findFragment(SplashFragment.class);
        // The splash is added only when findFragment returns null for SplashFragment.
        if (splashFragment == null) {
            loadRootFragment(R.id.fl_content,SplashFragment.newInstance());
        }
    }

    @Override
    public void onBackPressedSupport() {
        // More than one entry means a fragment above the root can be popped; otherwise back falls
        // to the exit check.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            // This branch runs only when the back stack holds 1 entry or less.
            if (System.currentTimeMillis() - lastBackPressTime < exitIntervalMillis) {
                finish();
            } else {
                // Example: a press at 10000 ms shows the tip; a press at 11500 ms gives 1500 <
                // 2000 and finishes; a press at 12500 ms would instead restart the window.
                lastBackPressTime = System.currentTimeMillis();
                ToastUtils.show(R.string.exit_tip_text);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AdManager.getInstance().destroy();
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenterImpl();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openPicture(OpenPictureEvent event) {
        // useActivityListener routes the selection to this activity's onGallerySelect; otherwise
        // the event's own listener receives it.
        if (event.useActivityListener) {
            openPicture(this);
        } else {
            openPicture(event.listener);
        }
    }

    private void openPicture(OnPictureSelectListener listener) {

        // Configures the selector for images only, with compression and camera capture saving png
        // files under /easy_cut.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .isCamera(true)
                .imageFormat(".png")// 拍照保存图片格式后缀
                .setOutputCameraPath("/easy_cut");// 自定义拍照保存路径

        // The listener is attached before start receives the fragment.
        PictureSelectorFragment fragment = PictureSelectorFragment.newInstance();
        fragment.setOnPictureSelectListener(listener);
        start(fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ads resume and pause together with the activity.
        AdManager.getInstance().resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdManager.getInstance().pause();
    }

    @Override
    public void onGallerySelect(LocalMedia mediaFile) {
        // A null selection is ignored; otherwise the picture path is handed to a new CutFragment
        // pushed on the stack.
        if (mediaFile == null) {
            return;
        }
        start(CutFragment.newInstance(mediaFile.getPath()));
    }
}
