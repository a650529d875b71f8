/*
 * Follows the same order as the bottom sheet base, with two differences: a layout id of 0 leaves
 * inflation to the subclass, and initData waits for onActivityCreated. On creation, onAttach
 * stores the context, onCreate runs initBeforeView and then creates and attaches the presenter,
 * and onCreateView inflates. onDestroy detaches the presenter after super.
 */
package com.quaderel.mvplibrary.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.base.IUiCallback;

/**
 * Creates and attaches the presenter in onCreate, inflates getLayoutId into rootView (a subclass
 * returning 0 builds its own view in onCreateView) and calls initData once the view exists.
 * initData runs from onActivityCreated, which every fragment passes even when its own
 * onViewCreated does not call super.
 */
public abstract class MvpFragment<P extends BasePresenter> extends Fragment implements IUiCallback {

    protected P mPresenter;
    protected View rootView;
    protected Context context;

    protected abstract P createPresent();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored here so subclasses have a context from attach onward, including in
        // initBeforeView.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before createPresent, so an override cannot use mPresenter yet.
        initBeforeView(savedInstanceState);
        mPresenter = createPresent();
        // The cast is unchecked: a subclass that does not implement BaseView fails here with
        // ClassCastException.
        mPresenter.attachView((BaseView) this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // When getLayoutId is 0 nothing is inflated, and rootView is returned as it stands.
        if (getLayoutId() != 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called once the view exists and the host activity's onCreate has finished, so initData
        // can reach both rootView's children and the activity.
        initData(savedInstanceState);
    }

    @Override
    public void initBeforeView(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
