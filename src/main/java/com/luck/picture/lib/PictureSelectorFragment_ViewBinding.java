/*
 * Connects PictureSelectorFragment's title, grid and cancel button. The title is both a field and
 * the trigger for showFolders, and the cancel button calls cancel. unbind clears the fields and
 * detaches both click listeners.
 */
package com.luck.picture.lib;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Wires the picker's title (opens the album drop-down), its grid and its cancel button.
 */
public class PictureSelectorFragment_ViewBinding implements Unbinder {
    public PictureSelectorFragment target;

    public View viewTitle;

    public View viewCancel;

    public PictureSelectorFragment_ViewBinding(final PictureSelectorFragment target, View source) {
        this.target = target;

        View view;
        // The title view is found once and used twice: it is cast into tvTitle and kept in
        // viewTitle for its click listener. castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.picture_tv_title, "field 'tvTitle' and method 'showFolders'");
        target.tvTitle = Utils.castView(view, R.id.picture_tv_title, "field 'tvTitle'", TextView.class);
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showFolders();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.picture_recycler, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.picture_bt_cancel, "method 'cancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        PictureSelectorFragment target = this.target;
        // A repeated unbind throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;

        // Removing the listeners drops the anonymous instances that hold target.
        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
