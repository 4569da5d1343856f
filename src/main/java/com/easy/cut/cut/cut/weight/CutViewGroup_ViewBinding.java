/*
 * Connects CutViewGroup to its inflated layout. It assigns the five layer views by id and type and
 * sends touches on the compare button to touchCompare, whose return value decides whether the
 * button consumes them. unbind clears the fields and the listener and can run only once.
 */
package com.easy.cut.cut.cut.weight;

import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;

public class CutViewGroup_ViewBinding implements Unbinder {
  public CutViewGroup target;

  public View compareView;

  public CutViewGroup_ViewBinding(final CutViewGroup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with this description if a view is missing or of another type.
    target.transparentBgView = Utils.findRequiredViewAsType(source, R.id.transparent_bg, "field 'transparentBgView'", TransparentBgView.class);
    target.cvSrc = Utils.findRequiredViewAsType(source, R.id.cv_src, "field 'cvSrc'", CutSrcView.class);
    target.cvMask = Utils.findRequiredViewAsType(source, R.id.cv_mask, "field 'cvMask'", CutMaskView.class);
    target.cvDst = Utils.findRequiredViewAsType(source, R.id.cv_dst, "field 'cvDst'", CutDstView.class);
    target.cvZoomTouch = Utils.findRequiredViewAsType(source, R.id.cv_zoom_touch, "field 'cvZoomTouch'", CutZoomTouchView.class);
    view = Utils.findRequiredView(source, R.id.bt_compare, "method 'touchCompare'");
    compareView = view;
    // Uses a touch listener rather than a click listener, so both press and release reach
    // touchCompare.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.touchCompare(event);
      }
    });
  }

  @Override
  public void unbind() {
    CutViewGroup target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transparentBgView = null;
    target.cvSrc = null;
    target.cvMask = null;
    target.cvDst = null;
    target.cvZoomTouch = null;

    compareView.setOnTouchListener(null);
    compareView = null;
  }
}
