/*
 * Lists the landlords of a store plan, taking its data from the host MapStorePlanDetailActivity;
 * no presenter call is made here. initData registers with EventBus, finds the views and makes the
 * add row open MapAddLandlordActivity. The list stays unfilled until a MessageEvent with the text
 * "StorePlanDetailActivity" arrives. onEvent then pulls the landlord list and the add-landlord
 * JSON from the activity and builds a fresh adapter, whose item click opens the same screen in
 * edit mode. The EventBus registration from initData is undone in onDestroy.
 */
package com.ixrazo.xlb.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapStorePlanDetailLandlordAdapter;
import com.ixrazo.xlb.bean.LandlordBean;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.contract.MapStorePlanDetailLandlordContract;
import com.ixrazo.xlb.map.MapAddLandlordActivity;
import com.ixrazo.xlb.map.MapStorePlanDetailActivity;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.utils.ViewUtils;
import com.quaderel.mvplibrary.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StorePlanDetailLandlordFrament extends MvpFragment<MapStorePlanDetailLandlordContract.MapListPresenter> implements MapStorePlanDetailLandlordContract.IListView {
    private Context mContext;
    private int companyId;
    /**
     * Replaced by the activity's list on each matching event; a null from the activity is treated
     * as empty.
     */
    private List<LandlordBean> landlordList = new ArrayList<>();
    /**
     * JSON passed to the adapter along with the list.
     */
    private String addLandlordContentJson;
    private NestedScrollView contentNullSv;
    private RecyclerView rv;
    private LinearLayout addLandlordLl;
    private MapStorePlanDetailLandlordAdapter mAdapter;

    @Override
        protected MapStorePlanDetailLandlordContract.MapListPresenter createPresent() {
        return new MapStorePlanDetailLandlordContract.MapListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = getActivity();
        companyId = MySPTool.getInt(mContext, "app_companyId");

        //注册事件
        EventBus.getDefault().register(this);

        contentNullSv = rootView.findViewById(R.id.content_null_sv);
        rv = rootView.findViewById(R.id.content_rv);

        addLandlordLl = rootView.findViewById(R.id.add_landlord_ll);
        // Opens the add screen with org_id as a string, the store plan id (an int) as point_id, and
        // isFromDetail set to true.
        addLandlordLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "正在调整======" + getActivity());
                if (getActivity() != null) {
                    MapStorePlanDetailActivity activity = (MapStorePlanDetailActivity) getActivity();

                    Intent intent = new Intent(mContext, MapAddLandlordActivity.class);
                    intent.putExtra("org_id", String.valueOf(activity.getOrgId()));
                    // Integer.parseInt needs getStorePlanId to return a decimal integer string;
                    // null or other text throws NumberFormatException before the screen opens.
                    intent.putExtra("point_id", Integer.parseInt(activity.getStorePlanId()));
                    intent.putExtra("isFromDetail", true);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_plan_detail_landlord;
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread; the view changes below
     * rely on the event being posted from the main thread.
     */
    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        if (null == messageEvent || TextUtils.isEmpty(messageEvent.getMessage())) return;
        // Only this message text triggers a refresh; any other text is ignored.
        if ("StorePlanDetailActivity".equals(messageEvent.getMessage())) {
            // If the activity is gone, the previous landlordList and JSON are reused.
            if (getActivity() != null) {
                MapStorePlanDetailActivity activity = (MapStorePlanDetailActivity) getActivity();
                landlordList = activity.getLandlordList();
                addLandlordContentJson = activity.getAddLandlordContentJson();
            }
            if (landlordList == null || landlordList.isEmpty()) {
                Log.i("TAG", "--------landlordList----size()---null-");
                rv.setVisibility(View.GONE);
                contentNullSv.setVisibility(View.VISIBLE);
            } else {
                Log.i("TAG", "--------landlordList----size()----" + landlordList.size());
                // Each event builds a new adapter, layout manager and click listener instead of
                // updating the old adapter.
                mAdapter = new MapStorePlanDetailLandlordAdapter(mContext, landlordList, addLandlordContentJson);
                rv.setLayoutManager(new GridLayoutManager(context, 1));
                rv.setAdapter(mAdapter);
                contentNullSv.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);

                mAdapter.setOnItemClickListener(new MapStorePlanDetailLandlordAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(LandlordBean item) {
                        if (getActivity() != null) {
                            MapStorePlanDetailActivity activity = (MapStorePlanDetailActivity) getActivity();

                            Intent intent = new Intent(mContext, MapAddLandlordActivity.class);
                            intent.putExtra("org_id", String.valueOf(activity.getOrgId()));
                            // Same extras as the add row plus isEdit and the clicked landlord as
                            // dataDic, so the add screen opens in edit mode.
                            intent.putExtra("point_id", Integer.parseInt(activity.getStorePlanId()));
                            intent.putExtra("isFromDetail", true);
                            intent.putExtra("isEdit", true);
                            // Copying into a HashMap makes the extra a Serializable value whatever
                            // Map type convertToMap returns.
                            intent.putExtra("dataDic", new HashMap<>(ViewUtils.convertToMap(item)));
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
