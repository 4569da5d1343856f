/*
 * Attaches a RateDialogFragment to its layout. The constructor fills the ratingBar field and
 * routes close-button taps, through a debouncing listener, to close. unbind clears the field and
 * the listener, and throws if called twice.
 */
package com.easy.cut.cut.cut.ui.dialog;

import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;

public class RateDialogFragment_ViewBinding implements Unbinder {
  public RateDialogFragment target;

  public View viewClose;

  public RateDialogFragment_ViewBinding(final RateDialogFragment target, View source) {
    this.target = target;

    View view;
    // Fails immediately if the layout has no view with this id or it is not a RatingBar.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.bt_close_rate, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    RateDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's ratingBar is null and must not be touched.
    target.ratingBar = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
