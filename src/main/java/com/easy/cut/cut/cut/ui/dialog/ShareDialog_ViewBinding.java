/*
 * Attaches a ShareDialog to its layout. The constructor fills shareView and sends debounced cancel
 * taps to the dialog's cancel. unbind throws on a second call, then nulls shareView and removes
 * the click listener.
 */
package com.easy.cut.cut.cut.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.weight.ShareView;

public class ShareDialog_ViewBinding implements Unbinder {
  public ShareDialog target;

  public View viewCancel;

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a ShareView.
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_view, "field 'shareView'", ShareView.class);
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
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, setOnShareListener on the dialog would have no view to forward to.
    target.shareView = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
