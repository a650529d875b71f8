/*
 * Runs the presenter setup inside BaseActivity.onCreate, before super.onCreate and initData, so
 * subclasses can use mPresenter from initData on. The screen must implement BaseView: the cast is
 * unchecked and otherwise fails at runtime with ClassCastException.
 */
package com.quaderel.mvplibrary.mvp;

import android.os.Bundle;

import com.quaderel.mvplibrary.base.BaseActivity;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;

/**
 * Creates the presenter and attaches this screen (its view) before initData runs; detaches it
 * on destroy, so late replies are dropped.
 */
public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    public void initBeforeView(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        mPresenter.attachView((BaseView) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
