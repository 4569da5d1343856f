package com.easy.cut.cut.cut.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.easy.cut.cut.cut.R;

import unnamed.BaseMvpFragment;
import unnamed.SplashPresenter;
import unnamed.SplashPresenterImpl;
import unnamed.SplashView;

/**
 * Entry screen that routes to the guide on first launch and to home afterwards.
 */
public class SplashFragment extends BaseMvpFragment<SplashPresenter> implements SplashView {

    public boolean tutorialShown;
    /**
     * A Handler built with no arguments uses the Looper of the thread that constructs this
     * fragment.
     */
    public Handler handler = new Handler();
    public boolean timeoutReached = false;
    public boolean initDone = false;

    @BindView(R.id.anim_view)
    public LottieAnimationView animationView;

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenterImpl();
    }

    @Override
    public boolean isAddStatusBar() {
        return false;
    }

    @Override
    public void initView() {

        presenter.init();

        animationView.playAnimation();

        SharedPreferences prefs = getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        // Defaults to false, so a launch with nothing saved goes to the guide.
        tutorialShown = prefs.getBoolean("tutorial", false);

        // Sets a 3000 ms minimum. Whichever of the timer and onInitFinished finishes last triggers
        // the navigation.
        handler.postDelayed(() -> {
            timeoutReached = true;
            navigateNext();
        }, 3000);
    }

    // Moves on only after both the delay has passed and the presenter has reported back.
    public final void navigateNext() {
        if(timeoutReached && initDone) {
            if(!tutorialShown) {
                // startWithPop removes the splash, so back never returns to it.
                startWithPop(GuideFragment.newInstance(true));
            } else {
                startWithPop(HomeFragment.newInstance());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // A pending timer would otherwise start the next screen from a splash that is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onInitFinished() {
        initDone = true;

        navigateNext();
    }
}
