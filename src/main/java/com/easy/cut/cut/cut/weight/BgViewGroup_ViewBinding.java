/*
 * Connects BgViewGroup's two bound fields to views in its inflated layout by id, failing if either
 * view is missing or of the wrong type; unbind clears them and the target.
 */
package com.easy.cut.cut.cut.weight;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;

public class BgViewGroup_ViewBinding implements Unbinder {

    public BgViewGroup target;

    public BgViewGroup_ViewBinding(BgViewGroup target, View view) {
        this.target = target;
        target.bsvGroup = Utils.findRequiredViewAsType(view, R.id.bsv_group, "field 'bsvGroup'", BgStickViewGroup.class);
        target.bgView = Utils.findRequiredViewAsType(view, R.id.bg_view, "field 'bgView'", BgBackgroundView.class);
    }

    @Override
    public void unbind() {
        BgViewGroup target = this.target;
        if (target == null) {
            // A second unbind throws because the target has already been cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.bsvGroup = null;
        target.bgView = null;
    }
}
