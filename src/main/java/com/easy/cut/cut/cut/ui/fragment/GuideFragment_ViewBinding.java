/*
 * Finds the bt_start button, routes its clicks to GuideFragment.pickPhoto through a debouncing
 * listener, and removes that listener on unbind.
 */
package com.easy.cut.cut.cut.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;

/**
 * Wires bt_start to GuideFragment.pickPhoto().
 */
public class GuideFragment_ViewBinding implements Unbinder {
    public GuideFragment target;

    public View viewStart;

    public GuideFragment_ViewBinding(final GuideFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_start, "method 'pickPhoto'");
        viewStart = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap doesn't post two picture events.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pickPhoto();
            }
        });
    }

    @Override
    public void unbind() {
        GuideFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The anonymous listener holds target, so clearing it lets the button stop referring to
        // the fragment.
        viewStart.setOnClickListener(null);
        viewStart = null;
    }
}
