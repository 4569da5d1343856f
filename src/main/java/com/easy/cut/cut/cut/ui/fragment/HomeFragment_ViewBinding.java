/*
 * Binds HomeFragment's works RecyclerView and routes clicks on the hcv_cut card to cut(). The card
 * is kept in viewCut so unbind can detach its listener.
 */
package com.easy.cut.cut.cut.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;

/**
 * Wires HomeFragment's works grid and the card that starts a new cut.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    public View viewCut;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.hcv_cut, "method 'cut'");
        viewCut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cut();
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Unbinding twice throws, because the first call nulls target. After the check, the grid
        // field and the card's click listener are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWork = null;

        viewCut.setOnClickListener(null);
        viewCut = null;
    }
}
