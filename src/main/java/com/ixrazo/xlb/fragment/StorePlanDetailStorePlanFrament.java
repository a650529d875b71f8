/*
 * Loads the dynamic records of one store plan and lets a RadioGroup switch between all of them and
 * three subsets picked by record type. initData reads the plan id from the hosting
 * MapStorePlanDetailActivity, binds the adapter to mList and sends the request.
 * storePlanDynamicsPOST copies the response into mAllList and sorts it into the follow, change and
 * operate lists. The radio listener then copies whichever list is chosen into mList. Two EventBus
 * messages trigger a reload, and the fragment is registered on the bus from initData until
 * onDestroy.
 */
package com.ixrazo.xlb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapStorePlanDetailDynamicsAdapter;
import com.ixrazo.xlb.bean.MapStorePlanDetailDynamicsBean;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.contract.MapStorePlanDetailDynamicsContract;
import com.ixrazo.xlb.map.MapStorePlanDetailActivity;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailDynamicsRequest;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailDynamicsReponse;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.widget.DividerItemDecoration;
import com.quaderel.mvplibrary.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>
 * （我的计划中”我的门店计划“的二级动态Frament）
 *
 */
public class StorePlanDetailStorePlanFrament extends MvpFragment<MapStorePlanDetailDynamicsContract.MapListPresenter> implements MapStorePlanDetailDynamicsContract.IListView {
    private Context mContext;

    private int companyId;

    /**
     * Empty-state view; either this or rv is shown, and the response handler and radio listener
     * switch between them.
     */
    private NestedScrollView contentNullSv;
    private RecyclerView rv;
    /**
     * Bound to mList, which is final and only ever cleared and refilled in place, so every change
     * ends with notifyDataSetChanged.
     */
    private MapStorePlanDetailDynamicsAdapter mAdapter;
    //当前显示的list
    private final List<MapStorePlanDetailDynamicsBean> mList = new ArrayList<>();
    //全部list
    private final List<MapStorePlanDetailDynamicsBean> mAllList = new ArrayList<>();
    //跟进list
    private final List<MapStorePlanDetailDynamicsBean> mFollowList = new ArrayList<>();
    //变更list
    private final List<MapStorePlanDetailDynamicsBean> mChangeList = new ArrayList<>();
    //操作list
    private final List<MapStorePlanDetailDynamicsBean> mOperateList = new ArrayList<>();

    //门店计划详情id
    private String storePlanId;

    private RadioGroup dynamicsRg;

    @Override
    protected MapStorePlanDetailDynamicsContract.MapListPresenter createPresent() {
        return new MapStorePlanDetailDynamicsContract.MapListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = getActivity();
        companyId = MySPTool.getInt(mContext,"app_companyId");
        //注册eventBus
        EventBus.getDefault().register(this);
        // storePlanId stays null when no activity is attached; otherwise the cast requires the
        // host to be MapStorePlanDetailActivity and throws ClassCastException for any other
        // activity.
        if (getActivity() != null) {
            MapStorePlanDetailActivity activity = (MapStorePlanDetailActivity) getActivity();
            storePlanId = activity.getStoreSiteId();
        }
        // Views and the adapter are assigned before initList sends the request, because
        // storePlanDynamicsPOST writes to mList, mAdapter, rv and contentNullSv.
        dynamicsRg = (RadioGroup) rootView.findViewById(R.id.dynamics_rg);
        contentNullSv = (NestedScrollView) rootView.findViewById(R.id.content_null_sv);
        rv = (RecyclerView) rootView.findViewById(R.id.content_rv);
        //设置adapter
        mAdapter = new MapStorePlanDetailDynamicsAdapter(mContext, mList);
        rv.setLayoutManager(new GridLayoutManager(mContext, 1));
        rv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
        rv.setAdapter(mAdapter);

        //初始化list
        initList();

        // Each button copies its prepared list into mList; e.g. with 5 records of which 2 are
        // FOLLOW_RECORD, checking follow_rb shows those 2, while an empty category only swaps in
        // the empty view and leaves mList as it was.
        dynamicsRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.all_rb) {
                    if (mAllList != null && mAllList.size() > 0) {
                        mList.clear();
                        mList.addAll(mAllList);
                        mAdapter.notifyDataSetChanged();
                        contentNullSv.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                    } else {
                        rv.setVisibility(View.GONE);
                        contentNullSv.setVisibility(View.VISIBLE);
                    }
                } else if (i == R.id.follow_rb) {
                    if (mFollowList != null && mFollowList.size() > 0) {
                        mList.clear();
                        mList.addAll(mFollowList);
                        mAdapter.notifyDataSetChanged();
                        contentNullSv.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                    } else {
                        rv.setVisibility(View.GONE);
                        contentNullSv.setVisibility(View.VISIBLE);
                    }
                } else if (i == R.id.change_rb) {
                    if (mChangeList != null && mChangeList.size() > 0) {
                        mList.clear();
                        mList.addAll(mChangeList);
                        mAdapter.notifyDataSetChanged();
                        contentNullSv.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                    } else {
                        rv.setVisibility(View.GONE);
                        contentNullSv.setVisibility(View.VISIBLE);
                    }
                } else if (i == R.id.operate_rb) {
                    if (mOperateList != null && mOperateList.size() > 0) {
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

    //初始化list
    private void initList(){
        // Sends storePlanId as fid; the answer comes back through storePlanDynamicsPOST or
        // storePlanDynamicsPOSTFailed, and each call rebuilds the lists from the new response.
        MapStorePlanDetailDynamicsRequest request = new MapStorePlanDetailDynamicsRequest();
        request.setFid(storePlanId);
        mPresenter.storePlanDynamicsPOST(request);
    }

    /**
     * 返回一个用于显示界面的布局id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_plan_detail_dynamics;
    }

    /**
     * 门店计划动态
     *
     * @param result
     */
    @Override
    public void storePlanDynamicsPOST(MapStorePlanDetailDynamicsReponse result) {
        Log.e("AUDIT_RECORD",  "storePlanDynamicsPOST");
        // A null result leaves every list and view unchanged.
        if (result != null) {
            List<MapStorePlanDetailDynamicsBean> list = result.data;
            // On a non-empty response mList shows every record whichever radio button is checked,
            // and the category lists are cleared first so repeated loads do not duplicate entries.
            if (list != null && list.size() > 0) {
                mList.clear();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                contentNullSv.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                mAllList.clear();
                mAllList.addAll(list);
                mFollowList.clear();
                mChangeList.clear();
                mOperateList.clear();
                // A record whose type matches none of the three strings stays only in mAllList, so
                // it appears under all_rb and nowhere else.
                for (MapStorePlanDetailDynamicsBean bean : list) {
                    if ("FOLLOW_RECORD".equals(bean.getType())) {
                        mFollowList.add(bean);
                    } else if ("CHANGE_RECORD".equals(bean.getType())) {
                        mChangeList.add(bean);
                    } else if ("AUDIT_RECORD".equals(bean.getType())){
                        mOperateList.add(bean);
                    }
                }

                Log.e("AUDIT_RECORD",  mOperateList.size()+"<<<<<");
            } else {
                // On an empty list only the views change; mAllList and the category lists keep
                // their contents from the previous response.
                rv.setVisibility(View.GONE);
                contentNullSv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 失败
     *
     * @param e
     */
    @Override
    public void storePlanDynamicsPOSTFailed(Throwable e) {

    }

    /**
     * eventBus
     *
     * @param event
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        // Either of the two messages reloads the dynamics; any other message is ignored.
        if (event != null && !TextUtils.isEmpty(event.getMessage())) {
            //收到添加跟进成功后，重新加载list数据
            if ("STORE_PLAN_FOLLOW_RECORD".equals(event.getMessage())) {
                initList();
            }
            if ("UPDATE_POINT_FOLLOW".equals(event.getMessage())){
                initList();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus stops delivering events once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
