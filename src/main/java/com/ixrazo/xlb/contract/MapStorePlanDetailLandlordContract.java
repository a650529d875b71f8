/*
 * Empty contract: the view and presenter add nothing beyond what BaseView and BasePresenter
 * supply.
 */
package com.ixrazo.xlb.contract;

import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;

public class MapStorePlanDetailLandlordContract {

    public interface IListView extends BaseView {

    }

    public static class MapListPresenter extends BasePresenter<MapStorePlanDetailLandlordContract.IListView> {

    }

}
