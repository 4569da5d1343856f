/*
 * Wires CutTopToolView to its inflated layout. It looks up the four buttons by id, stores undo and
 * redo in the target's fields and routes each button's clicks to the matching target method.
 * unbind reverses this and can run only once.
 */
package com.easy.cut.cut.cut.weight;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;

public class CutTopToolView_ViewBinding implements Unbinder {
  public CutTopToolView target;

  public View undoView;

  public View redoView;

  public View closeView;

  public View completeView;

  public CutTopToolView_ViewBinding(final CutTopToolView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.bt_undo, "field 'btUndo' and method 'undo'");
    // castView checks that the view is a Button before the field is assigned.
    target.btUndo = Utils.castView(view, R.id.bt_undo, "field 'btUndo'", Button.class);
    // Kept so unbind can detach the click listener later.
    undoView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // passing a click on to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.undo();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_redo, "field 'btRedo' and method 'redo'");
    target.btRedo = Utils.castView(view, R.id.bt_redo, "field 'btRedo'", Button.class);
    redoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redo();
      }
    });
    // Close and complete have no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.bt_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "method 'complete'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.complete();
      }
    });
  }

  @Override
  public void unbind() {
    CutTopToolView target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btUndo = null;
    target.btRedo = null;

    // Removing the listeners stops the buttons from holding references to the target.
    undoView.setOnClickListener(null);
    undoView = null;
    redoView.setOnClickListener(null);
    redoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
