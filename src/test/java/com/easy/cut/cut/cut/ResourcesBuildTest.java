/*
 * Checks that resources compiled by aapt reach the code that reads them. A plain Activity inflates
 * the home layout so HomeCardView's styleable attributes can be read back. CutTopToolView's bound
 * buttons are clicked in turn to confirm that each one reaches its own listener method. A final
 * check looks up the ad library's app_name through that library's own R class.
 */
package com.easy.cut.cut.cut;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.easy.cut.cut.cut.weight.CutTopToolView;
import com.easy.cut.cut.cut.weight.HomeCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The aapt pipeline: styleable attributes the views read, layouts with the bound views, and the ad library's pinned id.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesBuildTest {

    /**
     * Built anew for each test, because JUnit creates a fresh instance of the class for every test
     * method.
     */
    public Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void homeCardShowsItsIconNumberAndTip() {
        // Inflated with no parent, so the card's values come only from its layout attributes.
        View home = LayoutInflater.from(activity).inflate(R.layout.fragment_home, null);
        HomeCardView card = home.findViewById(R.id.hcv_cut);

        assertNotNull(card.ivImage.getDrawable());
        // The number, icon and tip are all set from the card's attributes in fragment_home.
        assertEquals("1", card.tvNum.getText().toString());
        assertEquals(activity.getString(R.string.home_cut_tip), card.tvTip.getText().toString());
    }

    @Test
    public void topToolForwardsItsButtonsAndDisablesUndo() {
        CutTopToolView tool = new CutTopToolView(activity);
        List<String> calls = new ArrayList<>();
        tool.setOnClickListener(new CutTopToolView.CutTopToolListener() {
            public void onUndo() { calls.add("undo"); }
            public void onRedo() { calls.add("redo"); }
            public void onClose() { calls.add("close"); }
            public void onComplete() { calls.add("complete"); }
        });
        // The ids are clicked in this order, and the expected list below follows the same order.
        int[] ids = {R.id.bt_undo, R.id.bt_redo, R.id.bt_close, R.id.bt_complete};
        for (int id : ids) {
            View button = tool.findViewById(id);
            button.setEnabled(true);
            button.performClick();
            // ButterKnife's debouncing listener re-arms on the next main-loop turn
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertArrayEquals(new String[]{"undo", "redo", "close", "complete"}, calls.toArray());

        // Only undo is turned off here; the check reads the enabled state straight back from the
        // bound button.
        tool.setUndoEnable(false);
        assertFalse(tool.findViewById(R.id.bt_undo).isEnabled());
    }

    @Test
    public void adLibraryAppNameIsTheAppsName() {
        // The id comes from the ad library's R class, but the value it resolves to must be the
        // app's own name.
        assertEquals("Easy Cut", activity.getString(com.ad.manager.R$string.app_name));
    }
}
