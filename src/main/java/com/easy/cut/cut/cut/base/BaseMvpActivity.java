/*
 * Adds a typed presenter to BaseActivity: initPresenter, run during onCreate, creates it and
 * attaches this view, and onDestroy detaches it before the base teardown; a null presenter is
 * skipped.
 */
package com.easy.cut.cut.cut.base;

import unnamed.BasePresenter;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity {

    public T presenter;

    public abstract T createPresenter();

    @Override
    public void initPresenter() {
        presenter = createPresenter();
        if (presenter != null)
            presenter.attachView(BaseMvpActivity.this);
    }

    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }
}
