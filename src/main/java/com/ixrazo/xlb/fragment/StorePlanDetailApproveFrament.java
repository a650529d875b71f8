/*
 * Shows a store plan's approval history as a list with two tabs, filled by two presenter requests.
 * initData reads the plan and apply ids from the host MapStorePlanDetailActivity, binds the
 * RecyclerView to mList, wires the tab listener and then calls initList. The STORE_PLAN response
 * is cached in mApproveList and also fills mList unless the final-review tab is checked. The
 * STORE_APPLY response is only cached in mFinalReviewList. Switching tabs copies the matching
 * cache into mList, which is the list handed to the adapter.
 */
package com.ixrazo.xlb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapStorePlanDetailApproveAdapter;
import com.ixrazo.xlb.bean.MapStorePlanDetailApproveBean;
import com.ixrazo.xlb.contract.MapStorePlanDetailApproveContract;
import com.ixrazo.xlb.map.MapStorePlanDetailActivity;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailApproveRequest;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailApproveReponse;
import com.ixrazo.xlb.utils.MySPTool;
import com.quaderel.mvplibrary.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StorePlanDetailApproveFrament extends MvpFragment<MapStorePlanDetailApproveContract.MapListPresenter> implements MapStorePlanDetailApproveContract.IListView {
    private Context mContext;
    private int companyId;
    private String storePlanId;
    private String store_plan_id;
    private String store_apply_fid;
    /**
     * Backing list of the adapter; it is final and only cleared and refilled in place, so
     * notifyDataSetChanged sees the new rows.
     */
    private final List<MapStorePlanDetailApproveBean> mList = new ArrayList<>();
    /**
     * Cache for the approve tab, appended to by each non-empty STORE_PLAN response.
     */
    private final List<MapStorePlanDetailApproveBean> mApproveList = new ArrayList<>();
    /**
     * Cache for the final-review tab, replaced by each non-empty STORE_APPLY response.
     */
    private final List<MapStorePlanDetailApproveBean> mFinalReviewList = new ArrayList<>();
    private RadioGroup dynamicsRg;
    private NestedScrollView contentNullSv;
    private RecyclerView rv;
    private MapStorePlanDetailApproveAdapter mAdapter;

    @Override
    protected MapStorePlanDetailApproveContract.MapListPresenter createPresent() {
        return new MapStorePlanDetailApproveContract.MapListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = getActivity();
        companyId = MySPTool.getInt(mContext, "app_companyId");
        if (getActivity() != null){
            // The cast assumes the host is MapStorePlanDetailActivity; any other host throws
            // ClassCastException. If getActivity is null, the ids stay null.
            MapStorePlanDetailActivity activity = (MapStorePlanDetailActivity) getActivity();
            storePlanId = activity.getStoreSiteId();
            store_plan_id = activity.getStorePlanId();
            store_apply_fid = activity.getStore_apply_fid();
        }
        dynamicsRg = rootView.findViewById(R.id.dynamics_rg);
        contentNullSv = rootView.findViewById(R.id.content_null_sv);
        rv = rootView.findViewById(R.id.content_rv);
        mAdapter = new MapStorePlanDetailApproveAdapter(mContext, mList);
        // A one-span grid lays the rows out as a single vertical column.
        rv.setLayoutManager(new GridLayoutManager(context, 1));
        rv.setAdapter(mAdapter);

        dynamicsRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_approve) {
                    //没有查到审核进行的申请
                    if(mApproveList == null || mApproveList.size() <= 0){
                        rv.setVisibility(View.GONE);
                        contentNullSv.setVisibility(View.VISIBLE);
                        return;
                    }
                    mList.clear();
                    mList.addAll(mApproveList);
                    mAdapter.notifyDataSetChanged();
                    contentNullSv.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                }else if (checkedId == R.id.rb_finalReview) {
                    //没有查到审核进行的申请
                    if(mFinalReviewList == null || mFinalReviewList.size() <= 0){
                        rv.setVisibility(View.GONE);
                        contentNullSv.setVisibility(View.VISIBLE);
                        return;
                    }
                    mList.clear();
                    mList.addAll(mFinalReviewList);
                    mAdapter.notifyDataSetChanged();
                    contentNullSv.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                }
            }
        });
        // Called last, after the views and the listener exist, because the response callbacks
        // touch dynamicsRg, rv and contentNullSv.
        initList();
    }

    /**
     * Sends two independent requests. The first fills the approve cache, and the visible list
     * unless the final-review tab is picked. The second only fills the final-review cache, which is
     * seen once that tab is picked. In both, business_key repeats the fid.
     */
    private void initList() {
        Log.e("StorePlanDetailApproveFrament",store_plan_id+"<<>>"+store_apply_fid);
        MapStorePlanDetailApproveRequest request = new MapStorePlanDetailApproveRequest();
        request.setFid(store_plan_id);
        request.setProcess_definition_key("STORE_PLAN");
        // String.valueOf on a null String resolves to the Object overload, so a null store_plan_id
        // sends fid as null but business_key as the text "null".
        request.setBusiness_key(String.valueOf(store_plan_id));
        mPresenter.storePlanApprovePOST(request);

        //包含门店立项
        HashMap<String,Object> map = new HashMap<>();
        map.put("fid",store_apply_fid);
        map.put("process_definition_key","STORE_APPLY");
        map.put("business_key",store_apply_fid);
        mPresenter.storePlanApprovePOST2(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_plan_detail_approve;
    }

    @Override
    public void storePlanApprovePOST(MapStorePlanDetailApproveReponse response) {
        if(response != null){
            List<MapStorePlanDetailApproveBean> data = response.data;
            // Read when the response arrives, not when the request was sent, so a tab switch in
            // between decides whether the visible list is touched.
            boolean finalReviewShown = dynamicsRg.getCheckedRadioButtonId() == R.id.rb_finalReview;
            if (data != null && !data.isEmpty()) {
                mApproveList.addAll(data);
                // With the final-review tab showing, the rows are only cached; picking the approve
                // tab later copies them into mList.
                if (finalReviewShown) {
                    return;
                }
                mList.clear();
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
                contentNullSv.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                return;
            }
            // Empty or missing data shows the empty view unless the final-review tab is checked;
            // rv keeps its current visibility.
            if (!finalReviewShown) {
                contentNullSv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void storePlanApprovePOST2(MapStorePlanDetailApproveReponse response) {
        if(response != null){
            List<MapStorePlanDetailApproveBean> data = response.data;
            if (data != null && !data.isEmpty()) {
                // An empty or null response leaves the previous cache as it was instead of
                // clearing it.
                mFinalReviewList.clear();
                mFinalReviewList.addAll(data);
            }
        }
    }

    @Override
    public void storePlanApprovePOSTFailed(Throwable e) {
        // Shows the empty view whichever tab is checked, without hiding rv.
        contentNullSv.setVisibility(View.VISIBLE);
    }
}
