/*
 * Declares an empty view interface and a presenter bound to it, adding nothing beyond their base
 * types.
 */
package com.ixrazo.xlb.contract;

import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;

public class MyFollowContract {
    public interface IMyFollowView extends BaseView {

    }

    public static   class MyFollowPresenter extends BasePresenter<IMyFollowView> {

    }
}
