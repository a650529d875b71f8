/*
 * Shows a pull-to-refresh list of collaborative competitors for the company and map area saved in
 * preferences, sorted by open_date. initData reads the company id, centre and four map corners,
 * sets up a two-entry sort spinner and starts the first load. loadMoreItems waits 500 ms, then
 * sends the current direction and page through the presenter. The presenter answers through
 * competitorPOST or competitorPOSTFailed, which append the page to AllList, publish the total on
 * EventBus and create or update the adapter. Changing the sort or pulling down clears AllList and
 * reloads from page 0.
 */
package com.ixrazo.xlb.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.maps.model.LatLng;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapListCompetitorAdapter;
import com.ixrazo.xlb.bean.MapListCompetitorDetail;
import com.ixrazo.xlb.bean.MapListCompetitorPageBean;
import com.ixrazo.xlb.bean.OrderParam;
import com.ixrazo.xlb.bean.eventbus.ListMessageEvent;
import com.ixrazo.xlb.contract.MapListCompetitorContract;
import com.ixrazo.xlb.map.MapCollaborativeDetailActivity;
import com.ixrazo.xlb.requestbody.MapListCompetitorRequest;
import com.ixrazo.xlb.responsebody.MapListCompetitorPageReponse;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.widget.MapListSpinnerLinearLayout;
import com.quaderel.mvplibrary.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IListView so the presenter's results arrive here, and OnRefreshListener so srLayout's
 * pull-down calls onRefresh.
 */
public class CollaborativeFrament extends MvpFragment<MapListCompetitorContract.MapListPresenter> implements MapListCompetitorContract.IListView,
        SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout srLayout;
    private MapListSpinnerLinearLayout spinnerOne;

    private RecyclerView contentRv;
    private RelativeLayout contentNullLl;

    private LinearLayoutManager mLayoutManager;
    private MapListCompetitorAdapter mMapListCompetitorAdapter;

    private Context mContext;
    /**
     * Holds only the last successful page's content; initRecyclerView hands it to an existing
     * adapter.
     */
    private List<MapListCompetitorDetail> newList = new ArrayList<>();
    /**
     * Holds every item loaded since the last reset. The adapter is built over it, and
     * onContentItem indexes it by row position.
     */
    private List<MapListCompetitorDetail> AllList = new ArrayList<>();
    /**
     * Cleared inside loadMoreItems right after the request is sent, not when its response arrives.
     */
    private boolean isLoading = false;

    private int companyId;
    private LatLng latLngLocation;
    private LatLng farLeft;
    private LatLng farRight;
    private LatLng nearLeft;
    private LatLng nearRight;

    /**
     * Direction for the open_date sort; DESC matches spinner entry 0, which is preselected.
     */
    private String direction = "DESC";

    /**
     * Index of the next page; loadMoreItems sends the current value and then increments it.
     */
    private int pageNumber = 0;
    private int pageSize = 10;
    /**
     * Set from each response, but passed to the adapter only when the adapter is first created.
     */
    private boolean hasMore = true;
    /**
     * Total reported by the server, forwarded as a ListMessageEvent of type collaborative.
     */
    private int totalElements;

    /**
     * Bound to the main Looper and used only to end the refresh spinner.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected MapListCompetitorContract.MapListPresenter createPresent() {
        return new MapListCompetitorContract.MapListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = getActivity();
        companyId = MySPTool.getInt(mContext, "app_companyId");
        // Centre and corner points are read once here and sent unchanged with every request.
        double latitude = MySPTool.getDouble(mContext, "latitude");
        double longitude = MySPTool.getDouble(mContext, "longitude");
        latLngLocation = new LatLng(latitude, longitude);

        double farLeftLatitude = MySPTool.getDouble(mContext, "farLeftLatitude");
        double farLeftLongitude = MySPTool.getDouble(mContext, "farLeftLongitude");
        double farRightLatitude = MySPTool.getDouble(mContext, "farRightLatitude");
        double farRightLongitude = MySPTool.getDouble(mContext, "farRightLongitude");
        double nearLeftLatitude = MySPTool.getDouble(mContext, "nearLeftLatitude");
        double nearLeftLongitude = MySPTool.getDouble(mContext, "nearLeftLongitude");
        double nearRightLatitude = MySPTool.getDouble(mContext, "nearRightLatitude");
        double nearRightLongitude = MySPTool.getDouble(mContext, "nearRightLongitude");
        farLeft = new LatLng(farLeftLatitude, farLeftLongitude);
        farRight = new LatLng(farRightLatitude, farRightLongitude);
        nearLeft = new LatLng(nearLeftLatitude, nearLeftLongitude);
        nearRight = new LatLng(nearRightLatitude, nearRightLongitude);

        srLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.sr_layout);
        srLayout.setOnRefreshListener(this);

        contentRv = (RecyclerView) rootView.findViewById(R.id.content_rv);
        contentNullLl = (RelativeLayout) rootView.findViewById(R.id.content_null_ll);
        spinnerOne = (MapListSpinnerLinearLayout) rootView.findViewById(R.id.list_spinner_one);

        List<String> titles = new ArrayList<>();
        titles.add("开业时间从近到远");
        titles.add("开业时间从远到近");
        // Preselects entry 0, which matches the DESC direction used for the first load.
        spinnerOne.setData(titles, 0);
        spinnerOne.setItemCount(2);
        spinnerOne.setOnSpinnerItemClickListener(new MapListSpinnerLinearLayout.onSpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClick(int position) {
                Log.i("TAG", "onSpinnerItemClick---position---" + position);
                // Position 0 sorts DESC. Every other position, including 1, sorts ASC. onRefresh
                // then restarts at page 0 with that direction.
                if (position == 0) {
                    direction = "DESC";
                } else {
                    direction = "ASC";
                }
                onRefresh();
            }
        });

        pageNumber = 0;
        pageSize = 10;
        // Reset here so the first load uses DESC, in step with the preselected spinner entry.
        direction = "DESC";
        loadMoreItems();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collaborative;
    }

    private void loadMoreItems() {
        // new Handler() binds to the calling thread's Looper. direction and pageNumber are read
        // when the runnable runs, after the 500 ms delay, so changes made in between apply.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getCollaborative(direction, pageNumber, pageSize);
                pageNumber++;
                // At this point the request has only been sent, so isLoading is false while the
                // response is still pending.
                isLoading = false;
            }
        }, 500);
    }

    /**
     * 获取同行列表信息
     */
    private void getCollaborative(String directions, int pageNumbers, int pageSizes) {
        Log.i("TAG", "getCollaborative---pageNumber---" + pageNumbers);
        Log.i("TAG", "getCollaborative---pageSize---" + pageSizes);
        MapListCompetitorRequest request = new MapListCompetitorRequest();
        request.setCompany_id(companyId);
        request.setLat_lng(latLngLocation);
        request.setTop_left(farLeft);
        request.setTop_right(farRight);
        request.setBottom_left(nearLeft);
        request.setBottom_right(nearRight);
        // Every request carries the type COLLABORATIVE and sorts on open_date; only the direction
        // comes from the spinner.
        request.setType("COLLABORATIVE");
        OrderParam orderParam = new OrderParam();
        orderParam.setProperty("open_date");
        orderParam.setDirection(directions);
        List<OrderParam> orderParamList = new ArrayList<>();
        orderParamList.add(orderParam);
        request.setOrders(orderParamList);
        request.setPage_number(pageNumbers);
        request.setPage_size(pageSizes);
        // The request is asynchronous; its result comes back through competitorPOST or
        // competitorPOSTFailed.
        mPresenter.listCompetitorPOST(request);
    }

    @Override
    public void competitorPOST(MapListCompetitorPageReponse response) {
        if(response!=null){
            MapListCompetitorPageBean data = response.data;
            totalElements = data.getTotal_elements();
            // Posted on every non-null response, empty pages included, so listeners always see the
            // latest total.
            ListMessageEvent listMessageEvent = new ListMessageEvent();
            listMessageEvent.setType("collaborative");
            listMessageEvent.setTotalElements(totalElements);
            EventBus.getDefault().post(listMessageEvent);
            newList = data.getContent();
            // 判断是否还有更多数据
            if (newList != null && newList.size() > 0) {
                Log.i("TAG", "getCollaborative---newList-----size---" + newList.size());
                // Each non-empty page is appended, so AllList keeps growing until onRefresh clears
                // it.
                AllList.addAll(newList);
                hasMore = true;
            } else {
                hasMore = false;
            }
            // The empty view shows only when no item has been loaded since the last reset.
            if (AllList != null && AllList.size() > 0) {
                srLayout.setVisibility(View.VISIBLE);
                contentNullLl.setVisibility(View.GONE);
            } else {
                srLayout.setVisibility(View.GONE);
                contentNullLl.setVisibility(View.VISIBLE);
            }
            initRecyclerView();
        }
    }

    @Override
    public void competitorPOSTFailed(Throwable e) {
        Log.i("TAG", "collaborativePOSTFailed-----------");
        // A failure still runs initRecyclerView, so on the first load the RecyclerView gets an
        // adapter over the current AllList. The visibility of the list and empty view is left
        // unchanged.
        initRecyclerView();
    }

    @Override
    public void onRefresh() {
        // 下拉刷新，重置数据列表
        if (AllList != null && AllList.size() > 0) {
            AllList.clear();
        }
        // Only the page index is reset; the direction chosen in the spinner is kept for the
        // reload.
        pageNumber = 0;
        if (mMapListCompetitorAdapter != null) {
            mMapListCompetitorAdapter.resetDatas();
            mMapListCompetitorAdapter.notifyDataSetChanged();
        }
        loadMoreItems();
        // The spinner stops after a fixed 1000 ms, whether or not the response has arrived.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 更新完成
                srLayout.setRefreshing(false);
            }
        }, 1000);
    }

    private void initRecyclerView() {
        // The adapter is created once, over AllList. Later calls pass only the new page, or null
        // with false to show that no more data is available.
        if (mMapListCompetitorAdapter == null) {
            //设置适配器
            mMapListCompetitorAdapter = new MapListCompetitorAdapter(context, AllList, this::onContentItem, hasMore);

            //设置布局管理器
            mLayoutManager = new LinearLayoutManager(context);
            contentRv.setLayoutManager(mLayoutManager);
            contentRv.setAdapter(mMapListCompetitorAdapter);
            //设置增加或删除条目的动画
            contentRv.setItemAnimator(new DefaultItemAnimator());
        } else {
            if (newList != null && newList.size() > 0) {
                mMapListCompetitorAdapter.updateList(newList, true);
            } else {
                //没有更多数据，显示没有更多数据提示
                mMapListCompetitorAdapter.updateList(null, false);
            }
        }


        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void onContentItem(int position) {
        // requireActivity throws IllegalStateException if the fragment is no longer attached. The
        // detail screen gets the item id under the key id, and position indexes AllList.
        Intent intent = new Intent(requireActivity(), MapCollaborativeDetailActivity.class);
        intent.putExtra("id", AllList.get(position).getId());
        startActivity(intent);
    }

}
