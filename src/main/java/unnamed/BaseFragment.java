package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base screen fragment: inflates getLayoutId() under a status-bar spacer, binds the views, attaches
 * the presenter from createPresenter() (null = none) and cancels its tasks when destroyed.
 */
public class BaseFragment<T extends BasePresenter> extends SupportFragment implements BaseView {

    public T presenter;

    public List<Cancelable> tasks;

    /**
     * Null when a subclass builds and binds its own view in onCreateView.
     */
    public Unbinder unbinder;

    public int getLayoutId() {
        return 0;
    }

    /**
     * The window draws under a transparent status bar, so the content starts below a spacer of
     * that height.
     */
    public boolean isAddStatusBar() {
        return true;
    }

    public T createPresenter() {
        return null;
    }

    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        if (isAddStatusBar()) {
            LinearLayout root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(StatusBarUtils.Factory.create(getContext(), new ColorDrawable(Color.TRANSPARENT)));
            root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            view = root;
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = createPresenter();
        if (presenter != null)
            presenter.attachView(this);
        initView();
    }

    @Override
    public void showProgress() {
        ((BaseView) getActivity()).showProgress();
    }

    @Override
    public void hideProgress() {
        ((BaseView) getActivity()).hideProgress();
    }

    @Override
    public void addTask(Cancelable task) {
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        tasks.add(task);
    }

    @Override
    public void onDestroy() {
        // Same order as BaseMvpActivity: the view is detached before its tasks are canceled.
        if (presenter != null)
            presenter.detachView();
        if (tasks != null) {
            for (Cancelable task : tasks) {
                if (!task.isCanceled()) {
                    task.cancel();
                }
            }
            tasks = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
