/*
 * Shows the home grid. loadWorks reads every saved work from the database, newest first, appends
 * one item per ad, and replaces the adapter data. A click on the start card posts an
 * OpenPictureEvent. A click on a grid item opens WorkFragment for a work or the store page for an
 * ad. Between initView and onDestroy the fragment listens on the EventBus: events 1 and 2 refresh
 * the grid now, or set needsReload while hidden, and event 8 offers the rate dialog until a "rate"
 * value exists in the config preferences.
 */
package com.easy.cut.cut.cut.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ad.manager.model.bean.Ad;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.model.bean.MultiHomeWork;
import com.easy.cut.cut.cut.model.db.gen.CutWorkDao;
import com.easy.cut.cut.cut.ui.adapter.WorkAdapter;
import com.easy.cut.cut.cut.ui.dialog.RateDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.AppEvent;
import unnamed.BaseFragment;
import unnamed.CutWork;
import unnamed.DbManager;
import unnamed.OpenPictureEvent;
import unnamed.StoreUtils;

/**
 * Home screen: the card that starts a new cut and a grid of the saved works, newest first,
 * followed by the cross-promotion ads.
 */
public class HomeFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_work)
    public RecyclerView rvWork;

    /**
     * Holds works and ads in one list, and click positions index its data directly.
     */
    public WorkAdapter adapter;

    /**
     * Set when works change while another screen covers this one; onSupportVisible reloads.
     */
    public boolean needsReload = false;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);

        adapter = new WorkAdapter(new ArrayList<MultiHomeWork>());
        adapter.setOnItemClickListener(this);
        rvWork.setAdapter(adapter);
        loadWorks();
    }

    public final void loadWorks() {
        List<CutWork> works = DbManager.getDaoSession(getContext()).getCutWorkDao().queryBuilder()
                .orderDesc(CutWorkDao.Properties.Time)
                .list();
        List<MultiHomeWork> items = new ArrayList<>();
        for (CutWork work : works) {
            items.add(new MultiHomeWork(work));
        }
        // Ads go after all the works, so adding a work never moves an ad ahead of it.
        for (Ad ad : AdManager.getInstance().getAds()) {
            items.add(new MultiHomeWork(ad));
        }
        adapter.setNewData(items);
    }

    @OnClick(R.id.hcv_cut)
    public void cut() {
        EventBus.getDefault().post(new OpenPictureEvent());
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        MultiHomeWork item = adapter.getData().get(position);
        // Any type other than TYPE_WORK is treated as an ad, and that ad's package name is opened
        // in the store.
        if (item.getItemType() == MultiHomeWork.TYPE_WORK) {
            start(WorkFragment.newInstance(item.work.getId()));
        } else {
            StoreUtils.openStore(getContext(), item.ad.getPackageName());
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The flag is cleared before loading, so one reload covers any number of events received
        // while hidden.
        if (needsReload) {
            needsReload = false;
            loadWorks();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView; without it the bus would keep delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppEvent(AppEvent event) {
        switch (event.type) {
            // 1 and 2: a work was saved or deleted. WorkFragment posts 2 before it deletes, so
            // while covered the reload waits until this screen shows again.
            case 1:
            case 2:
                if (isHidden()) {
                    needsReload = true;
                } else {
                    loadWorks();
                }
                break;
            // 8: back from a result.
            case 8:
                // contains only checks that the key exists, whatever value was stored, so any
                // stored answer stops the dialog.
                if (!getContext().getSharedPreferences("config", Context.MODE_PRIVATE).contains("rate")) {
                    RateDialogFragment.newInstance().show(getChildFragmentManager(), "rate");
                }
                break;
        }
    }
}
