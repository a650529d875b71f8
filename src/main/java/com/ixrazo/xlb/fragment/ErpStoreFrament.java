/*
 * Loads a paged list of records bounded by four map corner points, optionally filtered by state
 * strings and ordered by opening_time, and shows them in a swipe-to-refresh RecyclerView. initData
 * reads the company id, the current position and the corners from preferences, wires a sort
 * spinner, a state filter and the refresh gesture, then requests page 0. loadMoreItems waits 500
 * ms before getErpStore builds the request from the shared direction, pageNumber, pageSize and
 * statusList fields and passes it to the presenter. Results come back through erpStorePOST, which
 * appends rows to AllList, posts the total count on EventBus tagged "erpStore" and swaps the list
 * and empty views. A sort change, a filter change and pull-to-refresh each clear the rows and
 * restart at page 0.
 */
package com.ixrazo.xlb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.maps.model.LatLng;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapListErpStoreAdapter;
import com.ixrazo.xlb.bean.MapListErpStoreDetail;
import com.ixrazo.xlb.bean.OrderParam;
import com.ixrazo.xlb.bean.eventbus.ListMessageEvent;
import com.ixrazo.xlb.contract.MapListErpStoreContract;
import com.ixrazo.xlb.requestbody.MapListErpStoreRequest;
import com.ixrazo.xlb.responsebody.MapListErpStorePageReponse;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.widget.MapListErpStoreFilterLinearLayout;
import com.ixrazo.xlb.widget.MapListSpinnerLinearLayout;
import com.quaderel.mvplibrary.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements IListView so page results arrive through erpStorePOST or erpStorePOSTFailed, and
 * OnRefreshListener for the pull gesture.
 */
public class ErpStoreFrament extends MvpFragment<MapListErpStoreContract.MapListPresenter> implements MapListErpStoreContract.IListView, SwipeRefreshLayout.OnRefreshListener {

    private Context mContext;
    private int companyId;
    private LatLng latLngLocation;
    /**
     * Corners read in initData; the far points become the request's top corners and the near
     * points its bottom corners.
     */
    private LatLng farLeft;
    private LatLng farRight;
    private LatLng nearLeft;
    private LatLng nearRight;

    private SwipeRefreshLayout srLayout;
    private LinearLayoutManager mLayoutManager;
    private LinearLayout spinnerLl;
    private MapListSpinnerLinearLayout spinnerOne;
    private MapListErpStoreFilterLinearLayout spinnerTwo;

    private RecyclerView contentRv;
    private RelativeLayout contentNullLl;

    private MapListErpStoreAdapter mMapListErpStoreAdapter;

    /**
     * Holds only the page from the latest response, which initRecyclerView passes on to
     * updateList.
     */
    private List<MapListErpStoreDetail> newList = new ArrayList<>();
    /**
     * Accumulates every row since the last reset by a sort change, a filter change or a refresh.
     */
    private List<MapListErpStoreDetail> AllList = new ArrayList<>();

    private boolean isLoading = false;

    /**
     * Holds the states last chosen in spinnerTwo; when it is empty, getErpStore sends the states
     * field as null, which means no filter.
     */
    List<String> statusList = new ArrayList<>();

    /**
     * Sort direction for opening_time; only "DESC" or "ASC" is ever assigned.
     */
    private String direction = "DESC";
    /**
     * Zero-based next page: the delayed runnable sends the current value and then increments it,
     * so 0 becomes 1 after the first load.
     */
    private int pageNumber = 0;
    private int pageSize = 10;

    /**
     * Reflects whether the last page had rows; it reaches the adapter only when the adapter is
     * first created.
     */
    private boolean hasMore = true;

    private int totalElements;

    /**
     * Main-looper handler that ends the refresh indicator after onRefresh.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    @Override
    protected MapListErpStoreContract.MapListPresenter createPresent() {
        return new MapListErpStoreContract.MapListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = getActivity();
        companyId = MySPTool.getInt(mContext, "app_companyId");

        final double latitude = MySPTool.getDouble(mContext, "latitude");
        final double longitude = MySPTool.getDouble(mContext, "longitude");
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
        spinnerTwo = (MapListErpStoreFilterLinearLayout) rootView.findViewById(R.id.list_spinner_two);
        spinnerLl = (LinearLayout) rootView.findViewById(R.id.spinner_ll);

        List<String> data1 = new ArrayList<>();
        data1.add("开业时间从近到远");
        data1.add("开业时间从远到近");

        spinnerOne.setData(data1, 0);//初始化数值
        spinnerOne.setItemCount(2);
        // Changing the order restarts paging through onRefresh without touching statusList, so the
        // active state filter stays in force.
        spinnerOne.setOnSpinnerItemClickListener(new MapListSpinnerLinearLayout.onSpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClick(int position) {
                Log.i("TAG", "onSpinnerItemClick---position---" + position);
                // Here position 0 gives DESC and any other position gives ASC.
                if (position == 0) {
                    direction = "DESC";
                } else {
                    direction = "ASC";
                }
                onRefresh();//转换方向后刷新一遍列表
            }
        });

        // A filter change resets the rows, the adapter and paging to page 0 with size 10, but
        // unlike onRefresh it does not touch the refresh indicator.
        spinnerTwo.setOnClickListener(new MapListErpStoreFilterLinearLayout.OnClickStatusListener() {
            @Override
            public void onClick(List<String> data) {
                Log.i("TAG", "spinnerTwo ItemClick------");

                // data must be non-null because addAll is called on it; clearing first means only
                // the latest choice is kept, so picking two states after three leaves two.
                if (statusList != null && statusList.size() > 0) {
                    statusList.clear();
                }
                statusList.addAll(data);

                if (AllList != null && AllList.size() > 0) {
                    AllList.clear();
                }
                if (mMapListErpStoreAdapter != null) {
                    mMapListErpStoreAdapter.resetDatas();
                    mMapListErpStoreAdapter.notifyDataSetChanged();
                }

                pageNumber = 0;
                pageSize = 10;
                loadMoreItems();

            }
        });


        // First load starts from page 0 and size 10 with the default DESC order.
        pageNumber = 0;
        pageSize = 10;
        loadMoreItems();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_erpstore;
    }


    //加载更多
    private void loadMoreItems() {
        // new Handler() binds to the calling thread's looper; the request fires 500 ms later using
        // the direction, page and filter values current at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getErpStore(direction, pageNumber, pageSize);
                // Incremented after the call, so the next loadMoreItems asks for the following
                // page.
                pageNumber++;
                isLoading = false;
            }
        }, 500);

    }

    //获取ERP门店列表数据
    private void getErpStore(String direction, int pageNumber, int pageSize) {
        Log.i("TAG", "getErpStore---pageNumber---" + pageNumber);
        Log.i("TAG", "getErpStore---pageSize---" + pageSize);
        MapListErpStoreRequest request = new MapListErpStoreRequest();
        request.setCompany_id(companyId);
        request.setLat_lng(latLngLocation);
        request.setTop_left(farLeft);
        request.setTop_right(farRight);
        request.setBottom_left(nearLeft);
        request.setBottom_right(nearRight);

        OrderParam orderParam = new OrderParam();
        // Orders only by opening_time in the chosen direction; this request sets no type field.
        orderParam.setProperty("opening_time");
        orderParam.setDirection(direction);
        List<OrderParam> data = new ArrayList<>();
        data.add(orderParam);

        request.setOrders(data);

        // An empty or null filter is sent as null rather than as an empty list.
        if (statusList != null && statusList.size() > 0) {
            request.setStates(statusList);
        } else {
            request.setStates(null);
        }

        // For example, the first load sends page 0 with size 10, which asks for the first ten
        // rows.
        request.setPage_number(pageNumber);
        request.setPage_size(pageSize);

        mPresenter.listErpStorePOST(request);
    }

    @Override
    public void erpStorePOST(MapListErpStorePageReponse response) {
        Log.i("TAG", "erpStorePOST--------成功---");
        // A null response leaves the rows, the count and the views as they were.
        if (response != null) {
            // response.data must be non-null here; the total is posted for subscribers on every
            // successful page.
            totalElements = response.data.getTotal_elements();

            ListMessageEvent listMessageEvent = new ListMessageEvent();
            listMessageEvent.setType("erpStore");
            listMessageEvent.setTotalElements(totalElements);
            EventBus.getDefault().post(listMessageEvent);

            newList = response.data.getContent();

            // A non-empty page is appended and keeps hasMore true; an empty or null page only sets
            // hasMore false and never removes rows.
            if (newList != null && newList.size() > 0) {
                Log.i("TAG", "getErpStore---newList-----size---" + newList.size());
                AllList.addAll(newList);

                hasMore = true;
            } else {
                hasMore = false;
            }


            // Visibility follows the accumulated rows: if a filter change empties AllList and the
            // new page 0 is empty, the empty placeholder replaces the list.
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
    public void erpStorePOSTFailed(Throwable e) {
        Log.i("TAG", "erpStorePOSTFailed--------------");
        initRecyclerView();
    }

    @Override
    public void onRefresh() {
        Log.i("TAG", "onRefresh()------");

        // This clears rows, rewinds to page 0 and loads it again, as the filter change does.
        if (AllList != null && AllList.size() > 0) {
            AllList.clear();//清空数据
        }

        pageNumber = 0;

        // The adapter is null until the first response or failure arrives; in that case only
        // AllList is cleared.
        if (mMapListErpStoreAdapter != null) {
            mMapListErpStoreAdapter.resetDatas();
            mMapListErpStoreAdapter.notifyDataSetChanged();
        }
        loadMoreItems();

        // The indicator stops on a fixed 1 s timer, independent of when the response arrives.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                srLayout.setRefreshing(false);
            }
        }, 1000);

    }


    private void initRecyclerView() {

        // The first call builds the adapter from AllList and hasMore and attaches it with a
        // vertical LinearLayoutManager; later calls pass only the newest page to updateList, or
        // null and false when that page was empty.
        if (mMapListErpStoreAdapter == null) {
            mMapListErpStoreAdapter = new MapListErpStoreAdapter(context, AllList, this::onContentItem, hasMore);

            mLayoutManager = new LinearLayoutManager(context);
            contentRv.setLayoutManager(mLayoutManager);
            contentRv.setAdapter(mMapListErpStoreAdapter);
            contentRv.setItemAnimator(new DefaultItemAnimator());
        } else {

            if (newList != null && newList.size() > 0) {
                mMapListErpStoreAdapter.updateList(newList, true);
            } else {
                mMapListErpStoreAdapter.updateList(null, false);
            }
        }

        // Both overrides only call super, so scrolling starts no further page load here.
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
    }
}
