/*
 * Attaches a TutorialDialogFragment to its layout. The constructor finds the OK button, failing if
 * it is missing, and sends debounced taps to close. unbind removes that listener and throws if
 * called a second time.
 */
package com.easy.cut.cut.cut.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;

public class TutorialDialogFragment_ViewBinding implements Unbinder {
  public TutorialDialogFragment target;

  public View viewOk;

  public TutorialDialogFragment_ViewBinding(final TutorialDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'close'");
    viewOk = view;
    // Debouncing keeps a fast double tap from running close, and so the preference write, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
