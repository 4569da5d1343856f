/*
 * Attaches a BgFragment to its layout. The constructor fills the five view fields it uses: canvas,
 * top tool bar, bottom sheet, tabs and pager. Each lookup fails at once if its id is missing or
 * has the wrong type. unbind nulls all five and throws on a second call.
 */
package com.easy.cut.cut.cut.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.weight.BgViewGroup;
import com.easy.cut.cut.cut.weight.CutTopToolView;
import com.google.android.material.tabs.TabLayout;

public class BgFragment_ViewBinding implements Unbinder {
  public BgFragment target;

  public BgFragment_ViewBinding(BgFragment target, View source) {
    this.target = target;

    target.bvGroup = Utils.findRequiredViewAsType(source, R.id.bv_group, "field 'bvGroup'", BgViewGroup.class);
    target.ctvTool = Utils.findRequiredViewAsType(source, R.id.ctv_tool, "field 'ctvTool'", CutTopToolView.class);
    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet, "field 'llBottomSheet'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, initView and the sheet and touch callbacks must not run, since each reads these
    // fields.
    target.bvGroup = null;
    target.ctvTool = null;
    target.llBottomSheet = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
