/*
 * Declares a presenter and a view that add nothing to BasePresenter and BaseView.
 */
package com.ixrazo.xlb.contract;

import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;

public class EmptyContract {
    public static class EmptyPresenter extends BasePresenter<IEmptyView> {
    }

    public interface IEmptyView extends BaseView {

    }
}
