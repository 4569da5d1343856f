/*
 * Scales the BgViewGroup inside a header LinearLayout as a LinearLayout tagged "bottom_sheet"
 * moves. The lowest point the sheet reaches is kept in maxBottomY, and the scale is the share of
 * header height left after subtracting how far the sheet has risen above it.
 */
package com.easy.cut.cut.cut.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.weight.BgViewGroup;

public class HeaderBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    public float maxBottomY;

    public HeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent,
                                   LinearLayout child, View dependency) {
        return dependency instanceof LinearLayout && "bottom_sheet".equals(dependency.getTag());
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, LinearLayout child, View dependency) {

        // maxBottomY starts at 0 and only grows, so it records the sheet's lowest position so far.
        if (dependency.getY() > maxBottomY) {
            maxBottomY = dependency.getY();
        }

        float curDelta = maxBottomY - dependency.getY();
        // Example: header 400, maxBottomY 1000, sheet at 900 gives delta 100 and value (400 - 100)
        // / 400 = 0.75; at 1000 the value is 1.0.
        float value = (child.getHeight() - curDelta) / child.getHeight();
        BgViewGroup bgViewGroup = child.findViewById(R.id.bv_group);
        bgViewGroup.setScaleValue(value);
        return true;
    }
}
