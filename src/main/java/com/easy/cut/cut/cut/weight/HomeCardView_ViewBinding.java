/*
 * Wires HomeCardView's three annotated fields to children of the inflated card layout and clears
 * them again on unbind; ButterKnife.bind in HomeCardView.initView creates it.
 */
package com.easy.cut.cut.cut.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;

public class HomeCardView_ViewBinding implements Unbinder {
  public HomeCardView target;

  public HomeCardView_ViewBinding(HomeCardView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or has another type, naming the field in
    // the message.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeCardView target = this.target;
    // A second unbind fails rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvTip = null;
    target.ivImage = null;
  }
}
