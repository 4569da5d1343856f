/*
 * Wires a WorkFragment to its layout. The image field is filled, and the back, edit, share and
 * delete buttons each get a debouncing listener that calls the matching fragment method. All four
 * button views are kept in fields so unbind can detach their listeners. unbind also clears the
 * image field and the target, and it may run only once.
 */
package com.easy.cut.cut.cut.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;

public class WorkFragment_ViewBinding implements Unbinder {
    public WorkFragment target;

    public View viewBack;

    public View viewShare;

    public View viewEdit;

    public View viewDelete;

    public WorkFragment_ViewBinding(final WorkFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or, for iv_work, is not an
        // ImageView. Binding therefore fails when the binding is created rather than on the first
        // click.
        target.ivWork = Utils.findRequiredViewAsType(source, R.id.iv_work, "field 'ivWork'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_back, "method 'back'");
        viewBack = view;
        // Debounced clicks ignore repeated taps that arrive before the first is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_edit, "method 'edit'");
        viewEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.edit();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_share, "method 'share'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_delete, "method 'delete'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
    }

    @Override
    public void unbind() {
        WorkFragment target = this.target;
        // target is nulled before anything else, so a repeated unbind reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivWork = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewEdit.setOnClickListener(null);
        viewEdit = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
