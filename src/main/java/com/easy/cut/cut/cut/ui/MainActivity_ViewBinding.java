/*
 * Binds MainActivity's adView from the layout root at construction and clears it on unbind; unbind
 * works once, since it nulls target and a second call throws IllegalStateException.
 */
package com.easy.cut.cut.cut.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;
import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adView = null;
    }
}
