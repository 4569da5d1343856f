/*
 * Runs the save flow end to end and inspects what it leaves behind. png writes a red bitmap file,
 * openBgEditor opens the background editor on a sticker file, save picks a colour tile and
 * completes, and saveAndGoHome chains these and leaves through the result screen. Tests then read
 * the saved CutWork rows from the DbManager DAO, their files on disk, the home list and the config
 * preferences. Other tests drive the rating bar with touch events and dismiss the cut editor's
 * tutorial dialog.
 */
package com.easy.cut.cut.cut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

import androidx.fragment.app.DialogFragment;

import com.ad.manager.model.bean.Ad;
import com.easy.cut.cut.cut.model.bean.MultiHomeWork;
import com.easy.cut.cut.cut.model.bean.Work;
import com.easy.cut.cut.cut.ui.fragment.BgFragment;
import com.easy.cut.cut.cut.ui.fragment.CutFragment;
import com.easy.cut.cut.cut.ui.fragment.HomeFragment;
import com.easy.cut.cut.cut.ui.fragment.ResultFragment;
import com.easy.cut.cut.cut.ui.fragment.WorkFragment;
import com.easy.cut.cut.cut.weight.StickView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import unnamed.AdManager;
import unnamed.CutWork;
import unnamed.DbManager;

/**
 * The background editor, result, home list, saved work, rate and tutorial dialogs.
 */
public class WorkJobTest extends AppTest {

    /**
     * Creates parent folders first, so nested names such as stick/1.png work; each file is a 40x40
     * red PNG.
     */
    public File png(String name) throws Exception {
        File file = new File(context().getFilesDir(), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The background editor with a sticker file as the cut editor writes it.
     */
    public BgFragment openBgEditor() throws Exception {
        // The sticker sits at stick/1.png; the save copies it into the work folder under that same
        // relative path.
        activity.start(BgFragment.newStickInstance(png("stick/1.png").getPath()));
        idle();
        return (BgFragment) top();
    }

    /**
     * Picks a bundled colour (tab "Colors", first local tile) and saves with the top tool.
     */
    public ResultFragment save(BgFragment bg) {
        // Tab 0 must be the Colors tab, which this check confirms before the click.
        TabLayout.Tab tab = bg.tabLayout.getTabAt(0);
        assertEquals("Colors", tab.getText().toString());
        tab.view.performClick();
        idle();
        // The tile at position 1 of the first bottom page gives the white.png background that the
        // save tests expect.
        bg.bottomFragments.get(0).recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        bg.ctvTool.findViewById(R.id.bt_complete).performClick();
        idle();
        return (ResultFragment) top();
    }

    /**
     * Saves a work and goes home from its result screen.
     */
    public HomeFragment saveAndGoHome() throws Exception {
        // Each call first advances the clock by a second, so two saves in one test happen at
        // different clock times, which the strict newest-first comparison needs.
        idle(1000);
        save(openBgEditor()).getView().findViewById(R.id.bt_home).performClick();
        idle();
        return (HomeFragment) top();
    }

    public List<CutWork> works() {
        // Reads every saved work row from the database.
        return DbManager.getDaoSession(context()).getCutWorkDao().loadAll();
    }

    public SharedPreferences config() {
        return context().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @Test
    public void backgroundEditorSavesWork() throws Exception {
        launch(true);
        BgFragment bg = openBgEditor();
        ResultFragment result = save(bg);
        List<CutWork> works = works();
        assertEquals(1, works.size());
        CutWork work = works.get(0);
        assertEquals(work.getImagePath(), result.imagePath);
        assertTrue(new File(work.getImagePath()).isFile());
        // The chosen background and the sticker are both copied into the work's own base folder.
        assertTrue(new File(work.getBasePath(), "white.png").isFile());
        assertTrue(new File(work.getBasePath(), "stick/1.png").isFile());
        Work data = new Gson().fromJson(work.getData(), Work.class);
        assertEquals("white.png", data.bg);
        assertEquals("1.png", data.stickList.get(0).path);
        // The sticker is placed once the canvas has its size: centred, half as wide as the canvas.
        float half = bg.bvGroup.getWidth() / 2f;
        assertEquals(half, data.stickList.get(0).centerPointF.x, 1);
        assertEquals(half, 40 * data.stickList.get(0).scale, 1);
    }

    @Test
    public void resultSharesToAppAndGoesHome() throws Exception {
        // Only this sharing target's package is installed; the other target checked below stays
        // hidden.
        PackageInfo ins = new PackageInfo();
        ins.packageName = "com.instagram.android";
        shadowOf(context().getPackageManager()).installPackage(ins);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch(true);
        ResultFragment result = save(openBgEditor());
        assertEquals(View.GONE, result.shareView.llTwitter.getVisibility());
        result.shareView.llIns.performClick();
        idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.instagram.android", share.getPackage());
        // The share intent carries a file URI that points at the saved image.
        assertEquals(Uri.fromFile(new File(result.imagePath)), share.getParcelableExtra(Intent.EXTRA_STREAM));

        result.getView().findViewById(R.id.bt_home).performClick();
        idle();
        assertTrue(top() instanceof HomeFragment);
        // After one return home from a result screen, result_index in config reads 1.
        assertEquals(1, config().getInt("result_index", 0));
    }

    @Test
    public void homeListsWorksNewestFirstAndAds() throws Exception {
        // One ad with an icon path and a package name; the ad is added to home after the works.
        AdManager.getInstance().setAds(Collections.singletonList(new Ad("icon/other.png", "com.example.other")));
        launch(true);
        saveAndGoHome();
        HomeFragment home = saveAndGoHome();
        List<MultiHomeWork> items = home.adapter.getData();
        // Two saved works plus one ad tile make three items, with the newer work first.
        assertEquals(3, items.size());
        assertTrue(items.get(0).work.getTime() > items.get(1).work.getTime());
        View adTile = home.rvWork.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(MultiHomeWork.TYPE_AD, home.rvWork.getChildViewHolder(adTile).getItemViewType());
        adTile.performClick();
        // Clicking the ad tile opens the store page for the ad's package.
        assertEquals(Uri.parse("market://details?id=com.example.other"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void savedWorkEditRestoresAndReloads() throws Exception {
        launch(true);
        HomeFragment home = saveAndGoHome();
        // Folder and image path are read before the edit, because saving again replaces the image.
        CutWork saved = works().get(0);
        String folder = saved.getBasePath();
        String image = saved.getImagePath();
        home.rvWork.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        WorkFragment work = (WorkFragment) top();
        work.getView().findViewById(R.id.bt_edit).performClick();
        idle();
        BgFragment bg = (BgFragment) top();
        // Both the background and the sticker are reloaded from the saved work's folder, not from
        // their original files.
        assertEquals(folder + "/white.png", bg.getBgPath());
        assertEquals(folder + "/stick/1.png", bg.getStickPath());
        assertEquals(1, bg.bvGroup.bsvGroup.getChildCount());
        float scale = new Gson().fromJson(saved.getData(), Work.class).stickList.get(0).scale;
        // The restored sticker has exactly the scale stored in the work's JSON.
        assertEquals(scale, ((StickView) bg.bvGroup.bsvGroup.getChildAt(0)).getImageScale(), 0);

        // Advances the clock before saving again, as saveAndGoHome does.
        idle(1000);
        bg.ctvTool.findViewById(R.id.bt_complete).performClick();
        idle();
        assertTrue(top() instanceof ResultFragment);
        // The edit updates the row in place: there is still one work, the old image is gone, and
        // the work read earlier now points to a new image file.
        assertEquals(1, works().size());
        assertFalse(new File(image).exists());
        assertTrue(new File(saved.getImagePath()).isFile());
        // The result screen leaves for home, so the page shows again only when the screens above it are popped.
        assertTrue(work.needsReload);
        // Pops the result and editor screens so the work page shows again and reloads.
        activity.pop();
        activity.pop();
        idle();
        assertFalse(work.needsReload);
    }

    @Test
    public void savedWorkDeleteRemovesIt() throws Exception {
        launch(true);
        HomeFragment home = saveAndGoHome();
        CutWork saved = works().get(0);
        home.rvWork.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        top().getView().findViewById(R.id.bt_delete).performClick();
        idle();
        // The delete only runs after the dialog's OK button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        idle();
        assertTrue(works().isEmpty());
        assertFalse(new File(saved.getBasePath()).exists());
        // The same home instance is shown again, with its list now empty.
        assertSame(home, top());
        assertTrue(home.adapter.getData().isEmpty());
    }

    /**
     * Touches the rate dialog's bar at the given number of stars.
     */
    public void rate(HomeFragment home, int stars) {
        DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("rate");
        RatingBar bar = dialog.getDialog().findViewById(R.id.ratingbar);
        // The touch lands 0.2 of a star short of the right edge of the chosen star. For example,
        // with a 500 px bar, no padding and 2 stars, x = 500 * 1.8 / 5 = 180, which is inside the
        // second star's span of 100 to 200.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (stars - 0.2f) / 5;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a single tap on the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        idle();
    }

    @Test
    public void rateLowSendsFeedbackMail() throws Exception {
        // Registers an activity that handles SENDTO with the mailto scheme, so the feedback intent
        // resolves to a handler.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(context().getPackageManager()).addIntentFilterForActivity(mail, filter);
        launch(true);
        HomeFragment home = saveAndGoHome();
        // The rate dialog is open after returning home from a result; a two-star rating sends
        // feedback mail.
        rate(home, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:feedback@example.com", intent.getDataString());
        assertEquals(2f, config().getFloat("rate", 0), 0);
        // Rating stores the value and dismisses the dialog.
        assertNull(home.getChildFragmentManager().findFragmentByTag("rate"));
        // With a rating kept, the next return from a result asks no more.
        saveAndGoHome();
        assertNull(home.getChildFragmentManager().findFragmentByTag("rate"));
    }

    @Test
    public void rateHighOpensStore() throws Exception {
        launch(true);
        HomeFragment home = saveAndGoHome();
        rate(home, 5);
        // A five-star rating opens the store page for the app's own package.
        assertEquals(Uri.parse("market://details?id=com.easy.cut.cut.cut"), shadowOf(activity).getNextStartedActivity().getData());
        assertEquals(5f, config().getFloat("rate", 0), 0);
    }

    @Test
    public void tutorialDialogOkStoresFlag() throws Exception {
        launch(true);
        String photo = png("photo.png").getPath();
        // The tutorial dialog shows when the cut editor opens while tutorial_dialog is not yet
        // set.
        activity.start(CutFragment.newInstance(photo));
        idle();
        CutFragment cut = (CutFragment) top();
        DialogFragment tutorial = (DialogFragment) cut.getChildFragmentManager().findFragmentByTag("tutorial");
        tutorial.getDialog().findViewById(R.id.bt_ok).performClick();
        idle();
        assertTrue(config().getBoolean("tutorial_dialog", false));
        assertNull(cut.getChildFragmentManager().findFragmentByTag("tutorial"));
        // Closes this editor and opens a new one, to show that the stored flag keeps the dialog
        // from showing again.
        cut.ctvTool.findViewById(R.id.bt_close).performClick();
        activity.start(CutFragment.newInstance(photo));
        idle();
        assertNull(top().getChildFragmentManager().findFragmentByTag("tutorial"));
    }
}
