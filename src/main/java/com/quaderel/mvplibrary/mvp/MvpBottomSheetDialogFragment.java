/*
 * Call order: onAttach stores the context, onCreate runs initBeforeView and then creates and
 * attaches the presenter, onCreateView inflates the sheet, and onViewCreated calls initData. The
 * presenter stays attached from onCreate to onDestroy. rootView is replaced each time onCreateView
 * runs.
 */
package com.quaderel.mvplibrary.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.base.IUiCallback;

/**
 * Bottom sheet with a presenter: the sheet's content is inflated from getLayoutId into rootView
 * and initData runs once it is in place.
 */
public abstract class MvpBottomSheetDialogFragment<P extends BasePresenter> extends BottomSheetDialogFragment
        implements IUiCallback {

    protected P mPresenter;
    protected View rootView;
    protected Context context;

    protected abstract P createPresent();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the presenter exists, so an override must not use mPresenter.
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
        // getLayoutId must name a real layout, because this class has no 0 case, unlike
        // MvpFragment. attachToRoot is false because the fragment's view is added by the
        // framework, not here.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super, once the inflated view is in place, so initData can look up child
        // views.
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
