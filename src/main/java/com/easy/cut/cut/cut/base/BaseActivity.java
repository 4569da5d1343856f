/*
 * Base screen for the app's activities. onCreate sends a recreated activity back to MainActivity,
 * applies the screen config and registers the activity with MyApp. It then calls the subclass
 * hooks in a fixed order: initPresenter, view binding, initViews, initData. A single loading
 * dialog fragment, found by its class-name tag, backs showProgress and hideProgress. Cancelable
 * tasks collected through addTask are cancelled and dropped in onDestroy, which also unregisters
 * the activity, and resume and pause are forwarded to the analytics agent.
 */
package com.easy.cut.cut.cut.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;

import butterknife.ButterKnife;

import com.easy.cut.cut.cut.ui.MainActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import unnamed.ActivitySetup;
import unnamed.BaseView;
import unnamed.Cancelable;
import unnamed.LoadingDialog;
import unnamed.ScreenConfig;

public abstract class BaseActivity extends SupportActivity implements BaseView {

    /**
     * Created lazily by addTask; null means no task was added yet or onDestroy already cleared it.
     */
    public List<Cancelable> tasks;

    /**
     * 初始化Presenter
     */
    public abstract void initPresenter();

    /**
     * 返回布局id
     */
    public abstract int getLayoutId();

    @Override
    public void showProgress() {
        // The -1 is passed through unused, since the base showLoading ignores its argument.
        showLoading(-1);
    }

    @Override
    public void hideProgress() {
        this.dismissLoadingDialog();
    }

    public final void dismissLoadingDialog() {
        // Uses the same simple-class-name tag as showLoadingDialog, so it finds the dialog that
        // method opened.
        LoadingDialog loadingDialog = (LoadingDialog) this.getSupportFragmentManager().findFragmentByTag(LoadingDialog.class.getSimpleName());
        if (loadingDialog != null) {
            if (loadingDialog.getDialog().isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    public void showLoading(int data) {
        showLoadingDialog();
    }

    public final void showLoadingDialog() {
        LoadingDialog baseDialog = (LoadingDialog) getSupportFragmentManager().findFragmentByTag(LoadingDialog.class.getSimpleName());
        // Adds a new dialog only when none is attached or the attached one is not showing, so
        // repeated calls while it is visible do not stack dialogs.
        if (baseDialog == null || (baseDialog != null && !baseDialog.getDialog().isShowing())) {
            LoadingDialog.newInstance().show(getSupportFragmentManager(), LoadingDialog.class.getSimpleName());
        }
    }

    public void initData(){

    }

    public void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //被系统回收后重建时，回到主界面
        if (savedInstanceState != null) {
            // Setup below still runs for this activity; NEW_TASK together with CLEAR_TASK clears
            // the existing task before MainActivity starts.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        ActivitySetup.prepare(this);
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind below, which looks up views in it.
        setContentView(getLayoutId());
        ScreenConfig.Builder screenConfig = ScreenConfig.Companion.with(this);
        screenConfig.setEnabled(true);
        screenConfig.build().apply();
        MyApp.getInstance().addActivity(this);
        // The presenter is created before views are bound, so initPresenter must not touch bound
        // view fields.
        initPresenter();
        ButterKnife.bind(this);
        initViews();
        initData();

        //设置空的VmPolicy，不检测文件Uri暴露
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        UMGameAgent.init(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApp.getInstance().removeActivity(this);
        if (tasks != null) {
            // Only tasks not yet cancelled get cancel(); the list is then nulled so a later
            // addTask starts a fresh one.
            for (Cancelable task : tasks) {
                if (!task.isCanceled()) {
                    task.cancel();
                }
            }
            tasks = null;
        }
    }

    @Override
    public void addTask(Cancelable task) {
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        tasks.add(task);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
