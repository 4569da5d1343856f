/*
 * Looks up CutFragment's three tool views by id and assigns them to its fields; unbind clears them
 * again. findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package com.easy.cut.cut.cut.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.weight.CutBottomToolView;
import com.easy.cut.cut.cut.weight.CutTopToolView;
import com.easy.cut.cut.cut.weight.CutViewGroup;

/**
 * Binds CutFragment's top tool, cut view group and bottom tool. The tools report through
 * listeners, so there are no click handlers here.
 */
public class CutFragment_ViewBinding implements Unbinder {
    public CutFragment target;

    public CutFragment_ViewBinding(CutFragment target, View source) {
        this.target = target;

        target.ctvTool = Utils.findRequiredViewAsType(source, R.id.ctv_tool, "field 'ctvTool'", CutTopToolView.class);
        target.cvgCut = Utils.findRequiredViewAsType(source, R.id.cvg_cut, "field 'cvgCut'", CutViewGroup.class);
        target.cbtTool = Utils.findRequiredViewAsType(source, R.id.cbt_tool, "field 'cbtTool'", CutBottomToolView.class);
    }

    @Override
    public void unbind() {
        CutFragment target = this.target;
        // A second unbind throws instead of passing silently, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctvTool = null;
        target.cvgCut = null;
        target.cbtTool = null;
    }
}
