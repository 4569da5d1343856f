/*
 * Connects a DeleteDialog to its inflated layout. The constructor finds the confirm and cancel
 * views and fails at once if either id is absent. It then attaches click listeners that call the
 * dialog's ok and cancel. unbind detaches both and may run only once.
 */
package com.easy.cut.cut.cut.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;

public class DeleteDialog_ViewBinding implements Unbinder {
  public DeleteDialog target;

  public View viewOk;

  public View viewCancel;

  public DeleteDialog_ViewBinding(final DeleteDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'ok'");
    viewOk = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a double tap cannot call ok twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ok();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the views from holding the dialog through the anonymous
    // classes.
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
