/*
 * Base presenter that stores a view in attachView and drops it in detachView. Subclasses reach the
 * view through getView, which reads the weak reference.
 */
package com.quaderel.mvplibrary.base;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends BaseView> {

    /** V接口 */
    private V mView;

    /** 弱引用持有 View */
    protected WeakReference<V> mWeakReference;

    /** 生命周期  绑定 */
    public void attachView(V view){
        mView = view;
        mWeakReference = new WeakReference<>(mView);
    }

    /** 生命周期  解绑定 */
    public void detachView(){
        mView = null;
        if (mWeakReference!=null) {
            mWeakReference.clear();
            mWeakReference = null;
        }
    }

    /**
     * @return 弱引用中的 View，未绑定时为 null
     */
    public V getView() {
        if (mWeakReference!=null){
            return mWeakReference.get();
        }
        return null;
    }

    /** 已绑定 View 时返回 true */
    public boolean isViewAttached() {
        // Reads the strong field, which detachView nulls along with the weak reference.
        return mView != null;
    }
}
