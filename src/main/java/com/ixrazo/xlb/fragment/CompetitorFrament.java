/*
 * Loads a paged list of records of type "COMPETITOR" bounded by four map corner points and shows
 * them in a swipe-to-refresh RecyclerView, ordered by open_date. initData reads the company id,
 * the current position and the corners from preferences, wires the sort spinner and the refresh
 * gesture, then asks for the first page. loadMoreItems waits 500 ms before getCompetitor builds
 * the request from the shared direction, pageNumber and pageSize fields and hands it to the
 * presenter. Results come back through competitorPOST, which appends rows to AllList, posts the
 * total count on EventBus and swaps the list and empty views. A sort change and pull-to-refresh
 * both go through onRefresh, which empties the rows and restarts at page 0.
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
import com.ixrazo.xlb.bean.OrderParam;
import com.ixrazo.xlb.bean.eventbus.ListMessageEvent;
import com.ixrazo.xlb.contract.MapListCompetitorContract;
import com.ixrazo.xlb.map.MapCompetitorDetailActivity;
import com.ixrazo.xlb.requestbody.MapListCompetitorRequest;
import com.ixrazo.xlb.responsebody.MapListCompetitorPageReponse;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.widget.MapListSpinnerLinearLayout;
import com.quaderel.mvplibrary.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IListView so each page result arrives through competitorPOST or competitorPOSTFailed,
 * and OnRefreshListener for the pull gesture.
 */
public class CompetitorFrament extends MvpFragment<MapListCompetitorContract.MapListPresenter> implements MapListCompetitorContract.IListView, SwipeRefreshLayout.OnRefreshListener {

    private Context mContext;
    private int companyId;
    private LatLng latLngLocation;
    /**
     * Corners read in initData; the far points go out as the request's top corners and the near
     * points as its bottom corners.
     */
    private LatLng farLeft;
    private LatLng farRight;
    private LatLng nearLeft;
    private LatLng nearRight;

    private SwipeRefreshLayout srLayout;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView contentRv;
    private RelativeLayout contentNullLl;
    private MapListSpinnerLinearLayout spinnerOne;

    private MapListCompetitorAdapter mMapListCompetitorAdapter;

    /**
     * Holds only the page from the latest response; initRecyclerView reads it to choose what to
     * pass to updateList.
     */
    private List<MapListCompetitorDetail> newList = new ArrayList<>();
    /**
     * Accumulates every row received since the last refresh; onContentItem indexes it by adapter
     * position.
     */
    private List<MapListCompetitorDetail> AllList = new ArrayList<>();

    private boolean isLoading = false;
    /**
     * Sort direction for open_date; only "DESC" or "ASC" is ever assigned.
     */
    private String direction = "DESC";
    /**
     * Zero-based next page: the delayed runnable sends the current value and then increments it,
     * so after the first load it reads 1.
     */
    private int pageNumber = 0;
    private int pageSize = 10;

    /**
     * Set from whether the last page had rows, and handed to the adapter only when the adapter is
     * first built.
     */
    private boolean hasMore = true;

    private int totalElements;

    /**
     * Bound to the main looper and used to end the refresh indicator after onRefresh.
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

        final double latitude = MySPTool.getDouble(mContext, "latitude");
        final double longitude = MySPTool.getDouble(mContext, "longitude");
        // Current position, sent as lat_lng with every request.
        latLngLocation = new LatLng(latitude, longitude);

        final double farLeftLatitude = MySPTool.getDouble(mContext, "farLeftLatitude");
        final double farLeftLongitude = MySPTool.getDouble(mContext, "farLeftLongitude");
        final double farRightLatitude = MySPTool.getDouble(mContext, "farRightLatitude");
        final double farRightLongitude = MySPTool.getDouble(mContext, "farRightLongitude");
        final double nearLeftLatitude = MySPTool.getDouble(mContext, "nearLeftLatitude");
        final double nearLeftLongitude = MySPTool.getDouble(mContext, "nearLeftLongitude");
        final double nearRightLatitude = MySPTool.getDouble(mContext, "nearRightLatitude");
        final double nearRightLongitude = MySPTool.getDouble(mContext, "nearRightLongitude");

        farLeft = new LatLng(farLeftLatitude, farLeftLongitude);
        farRight = new LatLng(farRightLatitude, farRightLongitude);
        nearLeft = new LatLng(nearLeftLatitude, nearLeftLongitude);
        nearRight = new LatLng(nearRightLatitude, nearRightLongitude);

        srLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.sr_layout);
        srLayout.setOnRefreshListener(this);

        contentRv = (RecyclerView) rootView.findViewById(R.id.content_rv);
        contentNullLl = (RelativeLayout) rootView.findViewById(R.id.content_null_ll);

        spinnerOne = (MapListSpinnerLinearLayout) rootView.findViewById(R.id.list_spinner_one);

        List<String> data1 = new ArrayList<>();
        data1.add("开业时间从近到远");
        data1.add("开业时间从远到近");

        spinnerOne.setData(data1, 0);//初始化数值
        spinnerOne.setItemCount(2);
        // Position 0 selects DESC and every other position ASC; the list is then rebuilt so rows
        // in the old order are not mixed with the new ones.
        spinnerOne.setOnSpinnerItemClickListener(new MapListSpinnerLinearLayout.onSpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClick(int position) {
                Log.i("TAG", "onSpinnerItemClick---position---" + position);
                if (position == 0) {
                    direction = "DESC";
                } else {
                    direction = "ASC";
                }

                onRefresh();//转换方向后刷新一遍列表
            }
        });

        // The first load asks for page 0 with 10 rows in DESC order, matching spinner position 0.
        pageNumber = 0;
        pageSize = 10;
        direction = "DESC";
        loadMoreItems();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_competitor;
    }


    //加载更多
    private void loadMoreItems() {
        // new Handler() binds to the calling thread's looper; the request fires 500 ms later using
        // the field values current at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getCompetitor(direction, pageNumber, pageSize);
                // Incremented after the call, so a later loadMoreItems asks for the following
                // page.
                pageNumber++;
                isLoading = false;
            }
        }, 500);

    }

    //获取竞对页面列表数据
    private void getCompetitor(String direction, int pageNumber, int pageSize) {
        Log.i("TAG", "getCompetitor---pageNumber---" + pageNumber);
        Log.i("TAG", "getCompetitor---pageSize---" + pageSize);
        MapListCompetitorRequest request = new MapListCompetitorRequest();
        request.setCompany_id(companyId);
        request.setLat_lng(latLngLocation);
        request.setTop_left(farLeft);
        request.setTop_right(farRight);
        request.setBottom_left(nearLeft);
        request.setBottom_right(nearRight);
        // The type and the single open_date ordering are fixed; only direction and the page fields
        // differ between calls.
        request.setType("COMPETITOR");

        OrderParam orderParam = new OrderParam();
        orderParam.setProperty("open_date");
        orderParam.setDirection(direction);
        List<OrderParam> data = new ArrayList<>();
        data.add(orderParam);

        request.setOrders(data);

        request.setPage_number(pageNumber);
        request.setPage_size(pageSize);

        mPresenter.listCompetitorPOST(request);
    }

    @Override
    public void competitorPOST(MapListCompetitorPageReponse response) {
        // A null response leaves the rows, the count and the views untouched.
        if (response != null) {

            // response.data must be non-null here; the total is posted tagged "competitor" so
            // subscribers can show the count.
            totalElements = response.data.getTotal_elements();

            ListMessageEvent listMessageEvent= new ListMessageEvent();
            listMessageEvent.setType("competitor");
            listMessageEvent.setTotalElements(totalElements);

            EventBus.getDefault().post(listMessageEvent);

            newList = response.data.getContent();

            // A non-empty page is appended and keeps hasMore true; an empty or null page only
            // clears hasMore and never removes rows.
            if (newList != null && newList.size() > 0) {
                Log.i("TAG", "getCompetitor---newList-----size---" + newList.size());
                AllList.addAll(newList);
                hasMore = true;
            } else {
                hasMore = false;
            }

            // Visibility follows the accumulated rows, not the latest page: with 10 rows from page
            // 0 and an empty page 1, the list stays visible.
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
        Log.i("TAG", "competitorPOSTFailed-----------");
        initRecyclerView();
    }

    @Override
    public void onRefresh() {

        // This clears rows, rewinds to page 0 and loads it again.
        if (AllList != null && AllList.size() > 0) {
            AllList.clear();//清空数据
        }
        pageNumber = 0;

        // The adapter is null until the first response or failure; in that case only AllList is
        // cleared.
        if (mMapListCompetitorAdapter != null) {
            mMapListCompetitorAdapter.resetDatas();
            mMapListCompetitorAdapter.notifyDataSetChanged();
        }
        loadMoreItems();

        // The indicator stops on a fixed 1 s timer, whether or not the response has arrived.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                srLayout.setRefreshing(false);
            }
        }, 1000);

    }


    private void initRecyclerView() {
        // The first call builds the adapter from AllList and the current hasMore and attaches it;
        // later calls pass only the latest page to updateList, or null and false when that page
        // was empty.
        if (mMapListCompetitorAdapter == null) {
            mMapListCompetitorAdapter = new MapListCompetitorAdapter(context, AllList, this::onContentItem, hasMore);

            mLayoutManager = new LinearLayoutManager(context);
            contentRv.setLayoutManager(mLayoutManager);
            contentRv.setAdapter(mMapListCompetitorAdapter);
            contentRv.setItemAnimator(new DefaultItemAnimator());
        } else {

            if (newList != null && newList.size() > 0) {
                mMapListCompetitorAdapter.updateList(newList, true);
            } else {
                mMapListCompetitorAdapter.updateList(null, false);
            }

        }

        // Both overrides only delegate to super, so scrolling starts no load here.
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

    //内容item点击事件
    private void onContentItem(int position) {
        // Sends the id of the row at that position in AllList; the position must lie within
        // AllList.
        Intent intent = new Intent(requireActivity(), MapCompetitorDetailActivity.class);
        intent.putExtra("id", AllList.get(position).getId());
        startActivity(intent);
    }
}
