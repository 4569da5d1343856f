/*
 * Covers the main activity's start and back handling through AppTest. launch(false) leads to the
 * guide and launch(true) leads to home, as the first two tests assert. The back tests show a
 * double press on home: the first press only shows a toast, the second finishes. Other tests cover
 * the guide's start button storing the tutorial flag and opening the picker, and destroying the
 * activity during the splash screen.
 */
package com.easy.cut.cut.cut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.easy.cut.cut.cut.ui.fragment.GuideFragment;
import com.easy.cut.cut.cut.ui.fragment.HomeFragment;
import com.easy.cut.cut.cut.ui.MainActivity;
import com.luck.picture.lib.PictureSelectorFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, back on the home screen, the guide.
 */
public class StartJobTest extends AppTest {

    @Test
    public void firstLaunchShowsGuide() {
        launch(false);
        assertTrue(top() instanceof GuideFragment);
        // The guide is the only entry on the back stack.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void storedTutorialShowsHome() {
        launch(true);
        assertTrue(top() instanceof HomeFragment);
    }

    @Test
    public void backOnHomeShowsTipThenFinishes() {
        launch(true);
        activity.onBackPressed();
        // The first back press only shows the exit tip toast; the activity stays open until the
        // second press.
        assertEquals(context().getString(R.string.exit_tip_text), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOverHomePopsToHome() {
        launch(true);
        activity.findViewById(R.id.hcv_cut).performClick();
        idle();
        assertTrue(top() instanceof PictureSelectorFragment);
        activity.onBackPressed();
        assertTrue(top() instanceof HomeFragment);
        // Popping back to home must not count as the first of the two exit presses.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void guideButtonStoresTutorialAndOpensPicker() {
        launch(false);
        activity.findViewById(R.id.bt_start).performClick();
        idle();
        // The flag lives under the key tutorial in the config preferences, the same flag
        // launch(true) relies on to skip the guide.
        assertTrue(context().getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("tutorial", false));
        assertTrue(top() instanceof PictureSelectorFragment);
    }

    @Test
    public void closingDuringSplashCancelsItsTimer() {
        // Built directly instead of through launch, so the activity is destroyed while its splash
        // is still showing.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().destroy();
        // Cleared so the shared field no longer holds the destroyed activity.
        controller = null;
        // A timer left pending would start the next screen from the destroyed splash and throw here.
        idle(3500);
    }
}
