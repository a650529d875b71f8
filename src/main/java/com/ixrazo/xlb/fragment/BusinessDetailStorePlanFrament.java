/*
 * Lists the planned store sites tied to one business and opens a site's detail screen when a row
 * is tapped. initData takes the business id from the host MapBusinessDetailActivity, binds the
 * adapter to mList and asks the presenter for the sites, filtered by that id and a fixed list of
 * states. The reply in businessPlanDetailStoreSitePOST replaces mList, updates the count label and
 * switches between the list and an empty-state view. A DeleteStorePlan EventBus message re-sends
 * the same request, which is why initData registers and onDestroy unregisters.
 */
package com.ixrazo.xlb.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapBusinessDetailStorePlanAdapter;
import com.ixrazo.xlb.bean.MapListStorePlanDetail;
import com.ixrazo.xlb.bean.MapListStorePlanPageBean;
import com.ixrazo.xlb.bean.eventbus.BusinessDetailMessageEvent;
import com.ixrazo.xlb.contract.MapBusinessDetailStorePlanContract;
import com.ixrazo.xlb.map.MapBusinessDetailActivity;
import com.ixrazo.xlb.map.MapStorePlanDetailActivity;
import com.ixrazo.xlb.responsebody.MapListStorePlanPageReponse;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.widget.DividerItemDecoration;
import com.quaderel.mvplibrary.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BusinessDetailStorePlanFrament extends MvpFragment<MapBusinessDetailStorePlanContract.MapListPresenter> implements MapBusinessDetailStorePlanContract.IListView {
    private Context mContext;
    private int businessId;
    private int companyId;

    private RadioGroup dynamicsRg;
    private NestedScrollView contentNullSv;
    private TextView storePlanNumberTv;
    private RecyclerView rv;
    private MapBusinessDetailStorePlanAdapter mAdapter;
    /**
     * The adapter keeps this reference, so the contents are replaced in place and never by
     * assigning a new list.
     */
    private final List<MapListStorePlanDetail> mList = new ArrayList<>();

    @Override
    protected MapBusinessDetailStorePlanContract.MapListPresenter createPresent() {
        return new MapBusinessDetailStorePlanContract.MapListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = getActivity();
        companyId = MySPTool.getInt(mContext, "app_companyId");

        EventBus.getDefault().register(this);

        if (getActivity() != null) {
            // The cast requires the host to be MapBusinessDetailActivity; without an activity,
            // businessId stays 0.
            businessId = ((MapBusinessDetailActivity) getActivity()).getData();
        }

        dynamicsRg = rootView.findViewById(R.id.dynamics_rg);
        contentNullSv = rootView.findViewById(R.id.content_null_sv);
        storePlanNumberTv = rootView.findViewById(R.id.store_plan_number_tv);
        rv = rootView.findViewById(R.id.content_rv);

        mAdapter = new MapBusinessDetailStorePlanAdapter(mContext, mList);
        rv.setLayoutManager(new GridLayoutManager(mContext,1));
        rv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
        rv.setAdapter(mAdapter);

        initList();

        // A tap passes the row's fid to MapStorePlanDetailActivity as the storeSiteId extra.
        mAdapter.setOnItemClickListener(new MapBusinessDetailStorePlanAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MapListStorePlanDetail itemEntity) {
                Intent intent = new Intent(mContext, MapStorePlanDetailActivity.class);
                intent.putExtra("storeSiteId", itemEntity.getFid());
                startActivity(intent);
            }
        });
    }

    private void initList() {
        // The request body is a map with two keys: business_plan_ids, a one-element list holding
        // businessId, and states, a list of 13 state names that the request is filtered by.
        List<Integer> businessPlanIds = new ArrayList<>();
        businessPlanIds.add(businessId);
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("business_plan_ids", businessPlanIds);
        List<String> states = Stream.of("INIT", "PENDING_FIRST_AUDIT", "FIRST_AUDIT", "PENDING_SECOND_AUDIT", "SECOND_AUDIT"
                , "STORE_SIGNED", "STORE_DOUBLE_SIGNED", "PENDING_CONSTRUCTION", "CONSTRUCTING", "COMPLETE_CONSTRUCT", "OPENED", "CLOSED", "TERMINATED")
                .collect(Collectors.toList());
        mMap.put("states", states);
        mPresenter.businessPlanDetailStoreSitePOST(mMap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business_detail_store_plan;
    }

    /**
     * A failed request leaves the current rows, the label and view visibility unchanged.
     */
    @Override
    public void businessPlanDetailStorePlanPOSTFailed(Throwable error) {

    }

    @Override
    public void businessPlanDetailStoreSitePOST(MapListStorePlanPageReponse bean) {
        if (bean != null){
            // Only the page's content list is read here.
            MapListStorePlanPageBean pageBean = bean.data;
            List<MapListStorePlanDetail> list = pageBean.getContent();
            if (list != null && list.size() > 0) {
                // The label counts the rows in this response, for example 3 sites gives 规划铺位(3).
                storePlanNumberTv.setText("规划铺位("+list.size()+")");
                mList.clear();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();

                contentNullSv.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            } else {
                // With no rows, the count label keeps its previous text while the empty-state view
                // is shown.
                rv.setVisibility(View.GONE);
                contentNullSv.setVisibility(View.VISIBLE);
            }
        }
    }

    //接收事件
    @Subscribe
    public void onEvent(BusinessDetailMessageEvent businessDetailMessageEvent) {
        // Only the exact message DeleteStorePlan reloads the list; other or empty messages are
        // ignored.
        if (businessDetailMessageEvent != null && !TextUtils.isEmpty(businessDetailMessageEvent.getMsg())) {
            if ("DeleteStorePlan".equals(businessDetailMessageEvent.getMsg())) {
                initList();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initData so EventBus stops delivering to this fragment once
        // it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
