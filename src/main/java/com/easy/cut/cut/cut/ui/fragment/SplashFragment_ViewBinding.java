/*
 * Binds the splash animation view from the layout and clears it on unbind. The lookup throws if
 * anim_view is missing, and a second unbind throws IllegalStateException.
 */
package com.easy.cut.cut.cut.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.easy.cut.cut.cut.R;

public class SplashFragment_ViewBinding implements Unbinder {
    public SplashFragment target;

    public SplashFragment_ViewBinding(SplashFragment target, View source) {
        this.target = target;

        target.animationView = Utils.findRequiredViewAsType(source, R.id.anim_view, "field 'animationView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        SplashFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later call fails the check above.
        this.target = null;

        target.animationView = null;
    }
}
