/*
 * Tab of the store plan detail screen that inflates fragment_store_plan_detail_home and only reads
 * the company id in initData. It creates the landlord contract's presenter but sends no request
 * with it.
 */
package com.ixrazo.xlb.fragment;

import android.content.Context;
import android.os.Bundle;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.contract.MapStorePlanDetailLandlordContract;
import com.ixrazo.xlb.utils.MySPTool;
import com.quaderel.mvplibrary.mvp.MvpFragment;

public class StorePlanDetailLookFrament extends MvpFragment<MapStorePlanDetailLandlordContract.MapListPresenter> implements MapStorePlanDetailLandlordContract.IListView {
    private Context mContext;
    private int companyId;

    @Override
    protected MapStorePlanDetailLandlordContract.MapListPresenter createPresent() {
        return new MapStorePlanDetailLandlordContract.MapListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = getActivity();
        companyId = MySPTool.getInt(mContext, "app_companyId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_plan_detail_home;
    }

}
