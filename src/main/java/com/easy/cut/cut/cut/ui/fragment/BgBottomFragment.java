/*
 * One page of the background picker: a 4-column grid of backgrounds for a single category.
 * newInstance stores the category's childId and title as arguments. When the view is created, the
 * grid is built and the presenter is asked to load that category. The presenter reports back
 * through showBackgrounds, showError and updateItem. A tap either hands the choice to the parent's
 * OnBgItemClickListener or, for a remote item, asks the presenter to download it.
 */
package com.easy.cut.cut.cut.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easy.cut.cut.cut.R;
import com.easy.cut.cut.cut.model.bean.Background;
import com.easy.cut.cut.cut.ui.adapter.BgAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.BaseFragment;
import unnamed.BgBottomPresenter;
import unnamed.BgBottomPresenterImpl;
import unnamed.BgBottomView;
import unnamed.SpaceItemDecoration;
import unnamed.ToastUtils;

public class BgBottomFragment extends BaseFragment<BgBottomPresenter> implements BgBottomView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Replaced on every view creation; the presenter's results land here through showBackgrounds
     * and updateItem.
     */
    public BgAdapter adapter;

    /**
     * May be null; gallery and local taps then only log the analytics event.
     */
    public OnBgItemClickListener listener;

    public interface OnBgItemClickListener{
        void onLocalBgSelected(String path);
        void onGalleryBgSelected();
    }

    /**
     * The arguments carry both values to initRecyclerView, which passes them to loadCategory, so
     * they survive the fragment being recreated.
     */
    public static BgBottomFragment newInstance(int childId,String title){
        BgBottomFragment fragment = new BgBottomFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("childId", childId);
        bundle.putString("title",title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isAddStatusBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bg_bottom;
    }

    @Override
    public BgBottomPresenter createPresenter() {
        return new BgBottomPresenterImpl();
    }

    public final void initRecyclerView() {
        adapter = new BgAdapter(new ArrayList<>());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Spacing depends on whether ads are shown at this moment; updateItemDecoration applies
        // the same choice later when that changes.
        int paddingDimen = AdManager.getInstance().isShowAd()?R.dimen.bg_recycler_view_padding_ad:R.dimen.bg_recycler_view_padding;
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), paddingDimen));
        recyclerView.setAdapter(adapter);
        //关闭动画效果
        recyclerView.setItemAnimator(null);
        adapter.setOnItemClickListener(this);
        // Starts the load only after the adapter and listener exist, so results have somewhere to
        // go.
        presenter.loadCategory(getArguments().getInt("childId"),getArguments().getString("title"));
    }

    /**
     * Called by BgFragment when ad-related events arrive, to swap in the spacing for the current
     * ad state.
     */
    public void updateItemDecoration(){
        int paddingDimen = AdManager.getInstance().isShowAd()?R.dimen.bg_recycler_view_padding_ad:R.dimen.bg_recycler_view_padding;
        int count = recyclerView.getItemDecorationCount();
        for(int i=0;i<count;i++){
            recyclerView.removeItemDecorationAt(i);
        }
        recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), paddingDimen));
    }

    @Override
    public void showError() {
        ToastUtils.show(R.string.bg_download_error);
    }

    @Override
    public void showBackgrounds(List<Background> backgrounds) {
        // Replaces the whole list, so a repeated load does not duplicate items.
        adapter.replaceData(backgrounds);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, which showBackgrounds last replaced.
        Background background = (Background) adapter.getData().get(position);
        // item type: 1 gallery, 2 local, 3 remote
        switch (background.getItemType()) {
            case Background.TYPE_GALLERY:
                MobclickAgent.onEvent(getContext(),"bg_bottom_click_bg","type:gallery");
                if (listener != null) {
                    listener.onGalleryBgSelected();
                }
                break;
            case Background.TYPE_BG_LOCAL:
                MobclickAgent.onEvent(getContext(),"bg_bottom_click_bg","type:local");
                if (listener != null) {
                    listener.onLocalBgSelected(background.localPath);
                }
                break;
            case Background.TYPE_BG_REMOTE:
                MobclickAgent.onEvent(getContext(),"bg_bottom_click_bg","type:remote");
                // No listener call here; the presenter gets the item and its position so it can
                // later refresh that cell through updateItem.
                presenter.downloadBg(background, position);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a rebuilt view gets a fresh adapter and reloads its
        // category.
        initRecyclerView();
    }

    public void setOnBgItemClickListener(OnBgItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public void updateItem(int position) {
        // Redraws only the cell at this position, for example after its download.
        adapter.notifyItemChanged(position);
    }
}
