/*
 * Attaches a BgBottomFragment to its layout by filling recyclerView, failing if the id is absent
 * or the view has the wrong type. unbind nulls it and throws if called twice.
 */
package com.easy.cut.cut.cut.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;

public class BgBottomFragment_ViewBinding implements Unbinder {
  public BgBottomFragment target;

  public BgBottomFragment_ViewBinding(BgBottomFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BgBottomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // BgFragment.refreshBottomFragments checks this field for null, so pages whose views are gone
    // are skipped.
    target.recyclerView = null;
  }
}
