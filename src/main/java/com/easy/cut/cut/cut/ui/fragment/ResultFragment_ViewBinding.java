/*
 * Connects a ResultFragment to its inflated layout. The constructor fills the image and share view
 * fields and routes the back and home buttons to the fragment's methods. unbind undoes all of this
 * and can run only once.
 */
package com.easy.cut.cut.cut.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.weight.ShareView;

public class ResultFragment_ViewBinding implements Unbinder {
    public ResultFragment target;

    public View viewHome;

    public View viewBack;

    public ResultFragment_ViewBinding(final ResultFragment target, View source) {
        this.target = target;

        // The required lookups throw if a view id is missing or has the wrong type, so the layout
        // must contain all four ids.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", ShareView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_back, "method 'back'");
        viewBack = view;
        // Debouncing listeners ignore repeated taps that arrive before the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_home, "method 'home'");
        viewHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.home();
            }
        });
    }

    @Override
    public void unbind() {
        ResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.shareView = null;

        // The button views are kept in fields only so their listeners can be removed here.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewHome.setOnClickListener(null);
        viewHome = null;
    }
}
