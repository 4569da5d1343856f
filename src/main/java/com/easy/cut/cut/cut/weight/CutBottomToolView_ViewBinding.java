/*
 * Wires CutBottomToolView to its inflated layout: it finds the two icons and the seek bar by id
 * and attaches click listeners on the two row containers that call cutOut and eraser. The
 * containers are kept so unbind can detach those listeners and drop every reference.
 */
package com.easy.cut.cut.cut.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easy.cut.cut.cut.R;

public class CutBottomToolView_ViewBinding implements Unbinder {

    public CutBottomToolView target;
    /**
     * Kept only so unbind can remove their click listeners.
     */
    public View cutOutView;
    public View eraserView;

    public CutBottomToolView_ViewBinding(final CutBottomToolView target, View view) {
        this.target = target;
        target.ivCutOut = Utils.findRequiredViewAsType(view, R.id.iv_cut_out, "field 'ivCutOut'", ImageView.class);
        target.ivEraser = Utils.findRequiredViewAsType(view, R.id.iv_eraser, "field 'ivEraser'", ImageView.class);
        target.strokeSeekBar = Utils.findRequiredViewAsType(view, R.id.stroke_seek_bar, "field 'strokeSeekBar'", SeekBar.class);
        View rlCutOut = Utils.findRequiredView(view, R.id.rl_cut_out, "method 'cutOut'");
        cutOutView = rlCutOut;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double
        // tap changes the mode once.
        rlCutOut.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cutOut();
            }
        });
        View rlEraser = Utils.findRequiredView(view, R.id.rl_eraser, "method 'eraser'");
        eraserView = rlEraser;
        rlEraser.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.eraser();
            }
        });
    }

    @Override
    public void unbind() {
        CutBottomToolView target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.ivCutOut = null;
        target.ivEraser = null;
        target.strokeSeekBar = null;
        // Listeners are removed before the references are dropped, so the layout no longer calls
        // into this target.
        cutOutView.setOnClickListener(null);
        cutOutView = null;
        eraserView.setOnClickListener(null);
        eraserView = null;
    }
}
