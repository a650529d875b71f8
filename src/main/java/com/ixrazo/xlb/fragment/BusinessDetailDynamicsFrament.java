/*
 * Shows the activity records of one business as a list, filtered by a row of radio-button tabs.
 * initData reads the business id from the host MapBusinessDetailActivity, binds the adapter to
 * mList and asks the presenter for the records. The reply arrives in businessDynamicsPOST, which
 * copies every record into mAllList and sorts them by type into three per-tab lists. A tab change
 * copies one of those lists into mList, which the adapter renders, and switches between the list
 * and an empty-state view. An EventBus message re-sends the request, so the registration in
 * initData must be matched by the unregister in onDestroy.
 */
package com.ixrazo.xlb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapBusinessDetailDynamicsAdapter;
import com.ixrazo.xlb.bean.MapBusinessDetailDynamicsBean;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.contract.MapBusinessDetailDynamicsContract;
import com.ixrazo.xlb.map.MapBusinessDetailActivity;
import com.ixrazo.xlb.requestbody.MapBusinessDetailDynamicsRequest;
import com.ixrazo.xlb.responsebody.MapBusinessDetailDynamicsReponse;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.widget.DividerItemDecoration;
import com.quaderel.mvplibrary.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BusinessDetailDynamicsFrament extends MvpFragment<MapBusinessDetailDynamicsContract.MapListPresenter> implements MapBusinessDetailDynamicsContract.IListView {
    private Context mContext;
    private int businessId;
    private int companyId;

    private RadioGroup dynamicsRg;
    private NestedScrollView contentNullSv;
    private RecyclerView rv;
    private MapBusinessDetailDynamicsAdapter mAdapter;
    /**
     * mList is the only list the adapter sees; the other four are caches, and the on-screen rows
     * change only by copying one of them into mList.
     */
    private final List<MapBusinessDetailDynamicsBean> mList = new ArrayList<>();
    private final List<MapBusinessDetailDynamicsBean> mAllList = new ArrayList<>();
    private final List<MapBusinessDetailDynamicsBean> mFollowList = new ArrayList<>();
    private final List<MapBusinessDetailDynamicsBean> mChangeList = new ArrayList<>();
    private final List<MapBusinessDetailDynamicsBean> mOperateList = new ArrayList<>();

    @Override
    protected MapBusinessDetailDynamicsContract.MapListPresenter createPresent() {
        return new MapBusinessDetailDynamicsContract.MapListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = getActivity();
        companyId = MySPTool.getInt(mContext, "app_companyId");

        // From here until onDestroy unregisters it, onEvent can fire and reload the list at any
        // time.
        EventBus.getDefault().register(this);

        // The cast requires the host to be MapBusinessDetailActivity; with no activity attached,
        // businessId stays 0 and the request is sent with id 0.
        if (getActivity() != null) {
            businessId = ((MapBusinessDetailActivity) getActivity()).getData();
        }

        dynamicsRg = rootView.findViewById(R.id.dynamics_rg);
        contentNullSv = rootView.findViewById(R.id.content_null_sv);
        rv = rootView.findViewById(R.id.content_rv);

        // The adapter keeps this mList reference, so updates must mutate mList in place and call
        // notifyDataSetChanged rather than assign a new list.
        mAdapter = new MapBusinessDetailDynamicsAdapter(mContext, mList);
        // A span count of 1 lays the rows out as a single column.
        rv.setLayoutManager(new GridLayoutManager(mContext,1));
        rv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
        rv.setAdapter(mAdapter);

        // Fires the network request; rows appear only once the presenter calls
        // businessDynamicsPOST.
        initList();

        // Each branch copies the matching cached list into mList. When that cache is empty, mList
        // is left as it was and only hidden behind the empty-state view.
        dynamicsRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.all_rb) {
                    if (mAllList != null && mAllList.size() > 0){
                        mList.clear();
                        mList.addAll(mAllList);
                        mAdapter.notifyDataSetChanged();

                        contentNullSv.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                    } else {
                        rv.setVisibility(View.GONE);
                        contentNullSv.setVisibility(View.VISIBLE);
                    }
                } else if (checkedId == R.id.follow_rb) {
                    if (mFollowList != null && mFollowList.size() > 0){
                        mList.clear();
                        mList.addAll(mFollowList);
                        mAdapter.notifyDataSetChanged();

                        contentNullSv.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                    } else {
                        rv.setVisibility(View.GONE);
                        contentNullSv.setVisibility(View.VISIBLE);
                    }
                } else if (checkedId == R.id.change_rb) {
                    if (mChangeList != null && mChangeList.size() > 0){
                        mList.clear();
                        mList.addAll(mChangeList);
                        mAdapter.notifyDataSetChanged();

                        contentNullSv.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                    } else {
                        rv.setVisibility(View.GONE);
                        contentNullSv.setVisibility(View.VISIBLE);
                    }
                } else if (checkedId == R.id.operate_rb) {
                    if (mOperateList != null && mOperateList.size() > 0){
                        mList.clear();
                        mList.addAll(mOperateList);
                        mAdapter.notifyDataSetChanged();

                        contentNullSv.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                    } else {
                        rv.setVisibility(View.GONE);
                        contentNullSv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * The request carries only the business id, and the same call serves both the first load and
     * event-driven reloads.
     */
    private void initList() {
        MapBusinessDetailDynamicsRequest request = new MapBusinessDetailDynamicsRequest();
        request.setId(businessId);
        mPresenter.businessDynamicsPOST(request);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business_detail_dynamics;
    }

    /**
     * A failed request leaves the current rows and view visibility as they were.
     */
    @Override
    public void businessDynamicsPOSTFailed(Throwable error) {

    }

    @Override
    public void businessDynamicsPOST(MapBusinessDetailDynamicsReponse bean) {
        if (bean != null){
            // The raw cast is unchecked, so the elements are assumed to be
            // MapBusinessDetailDynamicsBean; a different type would fail at the loop below.
            List<MapBusinessDetailDynamicsBean> list = (List) bean.data;
            if (list != null && list.size() > 0) {
                // At first every record is shown; the tab check further down may then narrow mList
                // to the selected type.
                mList.clear();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();

                contentNullSv.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);

                // All four caches are cleared before being refilled, so a reload replaces records
                // instead of appending duplicates.
                mAllList.clear();
                mAllList.addAll(list);
                mFollowList.clear();
                mChangeList.clear();
                mOperateList.clear();
                // Records whose type matches none of the three strings stay only in mAllList. For
                // example, FOLLOW_RECORD, AUDIT_RECORD and an unknown type give all 3, follow 1,
                // change 0, operate 1.
                for (MapBusinessDetailDynamicsBean item : list) {
                    if ("FOLLOW_RECORD".equals(item.getType())) {
                        mFollowList.add(item);
                    } else if ("CHANGE_RECORD".equals(item.getType())) {
                        mChangeList.add(item);
                    } else if ("AUDIT_RECORD".equals(item.getType())) {
                        mOperateList.add(item);
                    }
                }
                // Keep the checked filter tab in step with the rows on screen.
                int checkedId = dynamicsRg.getCheckedRadioButtonId();
                // With the all tab checked, or no tab checked, shown stays null and the full list
                // set above remains on screen.
                List<MapBusinessDetailDynamicsBean> shown = null;
                if (checkedId == R.id.follow_rb) {
                    shown = mFollowList;
                } else if (checkedId == R.id.change_rb) {
                    shown = mChangeList;
                } else if (checkedId == R.id.operate_rb) {
                    shown = mOperateList;
                }
                if (shown != null) {
                    if (shown.size() > 0) {
                        mList.clear();
                        mList.addAll(shown);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The selected tab has no records of its type, so the empty-state view
                        // replaces the list even though mList still holds all records.
                        rv.setVisibility(View.GONE);
                        contentNullSv.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // An empty or null data list shows the empty-state view and leaves the caches
                // untouched; a null bean changes nothing.
                rv.setVisibility(View.GONE);
                contentNullSv.setVisibility(View.VISIBLE);
            }
        }
    }

    //接收事件
    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        // Only the exact message BUSINESS_DISTRICT_FOLLOW_RECORD triggers a reload; any other or
        // empty message is ignored.
        if (messageEvent != null && !TextUtils.isEmpty(messageEvent.getMessage())) {
            if ("BUSINESS_DISTRICT_FOLLOW_RECORD".equals(messageEvent.getMessage())) {
                initList();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
