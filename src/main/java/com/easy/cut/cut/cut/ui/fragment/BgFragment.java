/*
 * Background editing screen. A BgViewGroup canvas sits above a draggable bottom sheet holding one
 * BgBottomFragment page per background category. Opened either with a sticker path or with a saved
 * work id for editing. Top-bar actions drive undo, redo, close and save, each close and save after
 * an interstitial ad. The presenter loads categories, gallery images and saved works. Background
 * choices from the pages, the gallery and the presenter all end in bvGroup.setBgPath. Event bus
 * messages refresh page spacing and announce a save.
 */
package com.easy.cut.cut.cut.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.model.bean.BgCategory;
import com.easy.cut.cut.cut.model.bean.Stick;
import com.easy.cut.cut.cut.model.bean.Work;
import com.easy.cut.cut.cut.ui.behavior.ViewPagerBottomSheetBehavior;
import com.easy.cut.cut.cut.weight.BgViewGroup;
import com.easy.cut.cut.cut.weight.CutTopToolView;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.OnPictureSelectListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCallback;
import unnamed.AdManager;
import unnamed.AppEvent;
import unnamed.BaseFragment;
import unnamed.BgPagerAdapter;
import unnamed.BgPresenter;
import unnamed.BgPresenterImpl;
import unnamed.BgView;
import unnamed.HistoryManager;
import unnamed.OpenPictureEvent;

public class BgFragment extends BaseFragment<BgPresenter> implements BgView,
        CutTopToolView.CutTopToolListener,
        HistoryManager.OnStateUpdateListener,
        OnPictureSelectListener, BgBottomFragment.OnBgItemClickListener {
    @BindView(R.id.bv_group)
    public BgViewGroup bvGroup;
    @BindView(R.id.ctv_tool)
    public CutTopToolView ctvTool;
    @BindView(R.id.ll_bottom_sheet)
    public LinearLayout llBottomSheet;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    /**
     * Created in initView; TouchListener and SheetStateCallback both rely on it being set there
     * first.
     */
    public ViewPagerBottomSheetBehavior sheetBehavior;

    /**
     * Null until showCategories runs. refreshBottomFragments does nothing before then, and skips
     * pages whose view is not built yet.
     */
    public List<BgBottomFragment> bottomFragments;

    public static BgFragment newStickInstance(String stickPath) {
        // Not edit mode, with the sticker path and id 0.
        return newInstance(false, stickPath, 0l);
    }

    public static BgFragment newEditInstance(Long id) {
        // Edit mode with no sticker path; initView loads the work by id instead.
        return newInstance(true, null, id);
    }

    public static BgFragment newInstance(boolean isEdit, String stickPath, Long id) {
        BgFragment fragment = new BgFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        bundle.putString("path", stickPath);
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLocalBgSelected(String localPath) {
        // The analytics label is passed exactly as written; the second argument true is passed on
        // to bvGroup.setBgPath.
        MobclickAgent.onEvent(getContext(), "bg_set_bg", "firebase");
        bvGroup.setBgPath(localPath, true);
    }

    @Override
    public void onGalleryBgSelected() {
        // The event carries this fragment, which implements OnPictureSelectListener, so the picked
        // image can come back through onGallerySelect.
        EventBus.getDefault().post(new OpenPictureEvent(this));
    }

    public class TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the press matters: an expanded sheet collapses on it, and later events of the
            // gesture do nothing.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // collapse the sheet (state 4) when it is expanded (state 3)
                if (sheetBehavior.getState() == ViewPagerBottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED);
                }
            }
            // Returns true for every event, so for events reaching this listener the group's own
            // onTouchEvent never runs.
            return true;
        }
    }

    @Override
    public void onRedo() {
        MobclickAgent.onEvent(getContext(), "bg_top_redo");
        bvGroup.restoreLastBackground();
    }

    @Override
    public boolean isEditMode() {
        return getArguments().getBoolean("isEdit");
    }

    @Override
    public void showCategories(List<BgCategory> categories) {
        bottomFragments = new ArrayList<>();
        String[] titles = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            // Each category gives a tab, a page fragment wired back to this fragment, and a title
            // string. For example, 5 categories give 5 tabs, 5 pages and 5 titles.
            tabLayout.addTab(tabLayout.newTab().setText(categories.get(i).titleId));
            BgBottomFragment fragment = BgBottomFragment.newInstance(categories.get(i).childId, categories.get(i).title);
            fragment.setOnBgItemClickListener(this);
            bottomFragments.add(fragment);
            titles[i] = getString(categories.get(i).titleId);
        }
        BgPagerAdapter adapter = new BgPagerAdapter(getChildFragmentManager(), bottomFragments, titles);
        viewPager.setAdapter(adapter);
        // The limit equals the number of pages, so every page stays alive once built and
        // refreshBottomFragments can reach all of them.
        viewPager.setOffscreenPageLimit(categories.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initView() {
        // Balanced by unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (getArguments().getBoolean("isEdit")) {
            long id = getArguments().getLong("id");
            // Edit mode restores a saved work by id instead of using a sticker path.
            presenter.loadEditWork(id);
        } else {
            String stickPath = getArguments().getString("path");
            // Deferred with post, so the sticker is set on a later main-thread turn, after the
            // current layout work.
            bvGroup.post(() -> bvGroup.setStickPath(stickPath));
        }
        ctvTool.setOnClickListener(this);
        bvGroup.setOnStateUpdateListener(this);
        sheetBehavior =
                ViewPagerBottomSheetBehavior.from(llBottomSheet);
        // The callback flips bvGroup's intercept flag whenever the sheet expands or collapses.
        sheetBehavior.addBottomSheetCallback(new SheetStateCallback());
        sheetBehavior.setupWithViewPager(viewPager);
        bvGroup.setOnTouchListener(new TouchListener());
        // Runs after the sheet, the listeners and the touch handling are in place.
        presenter.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bg;
    }

    public class SheetStateCallback extends ViewPagerBottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // 3: expanded, 4: collapsed
            switch (newState) {
                // The intercept flag follows the sheet: on while expanded, off while collapsed.
                // Other states leave it unchanged.
                case ViewPagerBottomSheetBehavior.STATE_EXPANDED:
                    bvGroup.setIntercept(true);
                    break;
                case ViewPagerBottomSheetBehavior.STATE_COLLAPSED:
                    bvGroup.setIntercept(false);
                    break;
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    }

    @Override
    public BgPresenter createPresenter() {
        return new BgPresenterImpl();
    }

    public final void refreshBottomFragments() {
        if (bottomFragments == null) return;
        for (BgBottomFragment fragment : bottomFragments) {
            // A page whose view the pager has not built yet takes the current spacing when it is.
            if (fragment.recyclerView != null) fragment.updateItemDecoration();
        }
    }

    @Override
    public void setRedoEnabled(boolean enable) {
        ctvTool.setRedoEnable(enable);
    }

    @Override
    public void onClose() {
        MobclickAgent.onEvent(getContext(), "bg_top_close");
        // Both ad outcomes leave the screen, so a failed or missing ad still lets the user close.
        AdManager.getInstance().showInterstitial(new AdCallback() {
            @Override
            public void onClosed() {
                BgFragment.this.pop();
            }

            @Override
            public void onFailed() {
                BgFragment.this.pop();
            }
        });
    }

    @Override
    public void setUndoEnabled(boolean enable) {
        ctvTool.setUndoEnable(enable);
    }

    @Override
    public Bitmap getDstBitmap() {
        return bvGroup.getDstBitmap();
    }

    @Override
    public void onSaved(String filePath) {
        if (isEditMode()) {
            // AppEvent 3 is posted only when editing an existing work, then 2 and 1 always, in
            // that order, before the result screen opens with the saved file.
            EventBus.getDefault().post(new AppEvent(3));
        }
        EventBus.getDefault().post(new AppEvent(2));
        EventBus.getDefault().post(new AppEvent(1));
        start(ResultFragment.newInstance(filePath));
    }

    @Override
    public Work getWork() {
        return bvGroup.getWork();
    }

    @Override
    public void onComplete() {
        MobclickAgent.onEvent(getContext(), "bg_top_complete");
        // Save runs whether the ad was closed or failed to show.
        AdManager.getInstance().showInterstitial(new AdCallback() {
            @Override
            public void onClosed() {
                presenter.save();
            }

            @Override
            public void onFailed() {
                presenter.save();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onGallerySelect(LocalMedia media) {
        // Pops the top of the fragment stack before the presenter loads the chosen image's path.
        pop();
        presenter.loadGalleryImage(media.getPath());
    }

    @Override
    public String getStickPath() {
        return bvGroup.getStickPath();
    }

    @Override
    public void onUndo() {
        MobclickAgent.onEvent(getContext(), "bg_top_undo");
        // Undo resets the background; redo restores the last background through
        // restoreLastBackground.
        bvGroup.resetBackground();
    }

    @Override
    public void onGalleryBgSet(String filePath) {
        MobclickAgent.onEvent(getContext(), "bg_set_bg", "gallery");
        bvGroup.setBgPath(filePath, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBanner(AppEvent event) {
        // Types 4 and 5 both refresh every built page's spacing; other event types are ignored.
        switch (event.type) {
            case 4:
                refreshBottomFragments();
                break;
            case 5:
                refreshBottomFragments();
                break;
        }
    }

    @Override
    public void onBgSelected(String filePath) {
        bvGroup.setBgPath(filePath, true);
    }

    @Override
    public void onRestoreSticks(String backgroundPath, List<Stick> sticks) {
        bvGroup.restoreSticks(backgroundPath, sticks);
    }

    @Override
    public String getBgPath() {
        return bvGroup.getBgPath();
    }
}
