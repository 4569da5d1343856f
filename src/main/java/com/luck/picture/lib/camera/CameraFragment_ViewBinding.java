/*
 * Wires CameraFragment's view fields and click handlers to views found under a source view, and
 * undoes that wiring. The constructor looks up each required id, assigns the matching field, and
 * for each clickable id keeps the view in a field such as view827 and installs a debouncing
 * listener that calls the fragment's method. unbind clears fields and listeners and nulls target,
 * so a second call throws IllegalStateException.
 */
package com.luck.picture.lib.camera;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.CameraSurfaceView;

public class CameraFragment_ViewBinding implements Unbinder {
  public CameraFragment target;

  public View view827;

  public View view826;

  public View view828;

  public View view830;

  public View view829;

  public View view890;

  /**
   * A required id missing from source, or a view of the wrong type, makes the Utils lookups throw,
   * with the quoted field and method names in the message.
   */
  public CameraFragment_ViewBinding(final CameraFragment target, View source) {
    this.target = target;

    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'surfaceView'", CameraSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.bt_capture, "field 'btCapture' and method 'capture'");
    target.btCapture = Utils.castView(view, R.id.bt_capture, "field 'btCapture'", Button.class);
    view827 = view;
    // DebouncingOnClickListener ignores clicks arriving before the previous click's posted reset
    // runs, so a rapid double tap calls capture once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.capture();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_camera_revert, "field 'btRevert' and method 'cameraRevert'");
    target.btRevert = Utils.castView(view, R.id.bt_camera_revert, "field 'btRevert'", Button.class);
    view826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraRevert();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_flash_light, "field 'btFlashLight' and method 'flashLight'");
    target.btFlashLight = Utils.castView(view, R.id.bt_flash_light, "field 'btFlashLight'", Button.class);
    view828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flashLight();
      }
    });
    target.tvBlackTip = Utils.findRequiredViewAsType(source, R.id.tv_black_tip, "field 'tvBlackTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_remake, "field 'btRemake' and method 'remake'");
    target.btRemake = Utils.castView(view, R.id.bt_remake, "field 'btRemake'", Button.class);
    view830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remake();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'ok'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    view829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    // picture_bt_cancel has no field, only the close handler, so just its view is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.picture_bt_cancel, "method 'close'");
    view890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    CameraFragment target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.btCapture = null;
    target.btRevert = null;
    target.btFlashLight = null;
    target.tvBlackTip = null;
    target.btRemake = null;
    target.btOk = null;
    target.ivPhoto = null;

    // Removing the listeners drops the views' references to the fragment held through the
    // anonymous classes.
    view827.setOnClickListener(null);
    view827 = null;
    view826.setOnClickListener(null);
    view826 = null;
    view828.setOnClickListener(null);
    view828 = null;
    view830.setOnClickListener(null);
    view830 = null;
    view829.setOnClickListener(null);
    view829 = null;
    view890.setOnClickListener(null);
    view890 = null;
  }
}
