/*
 * Shows a paged, pull-to-refresh list of business plans for the company saved in preferences,
 * limited to the map area whose centre and four corners were also saved there. initData reads
 * those values, sets up the sort spinner and the state filter, and starts the first load. Every
 * request goes through loadMoreItems, which waits 500 ms, sends the current page through the
 * presenter and then advances pageNumber. The presenter answers through businessPlanPOST or
 * businessPlanPOSTFailed, which append to AllList, publish the total on EventBus and create or
 * update the adapter. A sort change, a filter change, a pull-down or a MessageEvent from the
 * detail screen clears AllList and restarts at page 0.
 */
package com.ixrazo.xlb.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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
import com.ixrazo.xlb.adapter.MapListBusinessPlanAdapter;
import com.ixrazo.xlb.bean.MapListBusinessPlanDetail;
import com.ixrazo.xlb.bean.MapListBusinessPlanPageBean;
import com.ixrazo.xlb.bean.OrderParam;
import com.ixrazo.xlb.bean.eventbus.ListMessageEvent;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.contract.MapListBusinessPlanContract;
import com.ixrazo.xlb.map.MapBusinessDetailActivity;
import com.ixrazo.xlb.requestbody.MapListBusinessPlanRequest;
import com.ixrazo.xlb.responsebody.MapListBusinessPlanPageReponse;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.widget.MapListBusinessPlaneFilterLinearLayout;
import com.ixrazo.xlb.widget.MapListSpinnerLinearLayout;
import com.quaderel.mvplibrary.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements IListView so the presenter's results arrive here, and OnRefreshListener so srLayout's
 * pull-down calls onRefresh.
 */
public class BusinessPlanFrament extends MvpFragment<MapListBusinessPlanContract.MapListPresenter> implements MapListBusinessPlanContract.IListView,
        SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout srLayout;
    private MapListSpinnerLinearLayout spinnerOne;
    private MapListBusinessPlaneFilterLinearLayout spinnerTwo;
    private LinearLayout spinnerLl;

    private RecyclerView contentRv;
    private RelativeLayout contentNullLl;

    private LinearLayoutManager mLayoutManager;
    private MapListBusinessPlanAdapter mMapListBusinessPlanAdapter;

    private Context mContext;
    /**
     * Holds only the content of the most recent successful page; initRecyclerView hands it to an
     * existing adapter, so it must be assigned before that call.
     */
    private List<MapListBusinessPlanDetail> newList = new ArrayList<>();
    /**
     * Holds every item loaded since the last reset, in page order. The adapter is built over this
     * list, and onContentItem indexes it by row position, so it has to stay in step with the rows
     * shown.
     */
    private List<MapListBusinessPlanDetail> AllList = new ArrayList<>();
    /**
     * Set true by the scroll listener and cleared when the response or failure of the request
     * arrives.
     */
    private boolean isLoading = false;

    private int companyId;
    /**
     * Centre and corner points are read once in initData and sent unchanged with every page
     * request, so later changes to the saved values are not seen by this fragment instance.
     */
    private LatLng latLngLocation;
    private LatLng farLeft;
    private LatLng farRight;
    private LatLng nearLeft;
    private LatLng nearRight;

    /**
     * The defaults, create_time DESC, match spinner entry 3, which initData preselects.
     */
    private String property = "create_time";
    private String direction = "DESC";
    /*商机状态*/
    private List<String> businessStateList = new ArrayList<>();
    /*商机开发状态*/
    private List<String> businessDevelopStateList = new ArrayList<>();

    /**
     * Index of the next page to request. loadMoreItems sends the current value and then increments
     * it, so after the first load it is 1 and the next scroll load asks for page 1.
     */
    private int pageNumber = 0;
    private int pageSize = 10;
    /**
     * Becomes false once a response returns an empty page, which stops the scroll listener from
     * asking for more. The adapter receives it only when it is created.
     */
    private boolean hasMore = true;
    /**
     * Total reported for the current query, forwarded to other listeners as a ListMessageEvent of
     * type businessPlan.
     */
    private int totalElements;

    /**
     * Bound to the main Looper and used only to end the refresh spinner.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected MapListBusinessPlanContract.MapListPresenter createPresent() {
        return new MapListBusinessPlanContract.MapListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = getActivity();
        companyId = MySPTool.getInt(mContext, "app_companyId");
        // Paired with the unregister call in onDestroy; onEvent receives MessageEvent only while
        // registered.
        EventBus.getDefault().register(this);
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
        spinnerTwo = (MapListBusinessPlaneFilterLinearLayout) rootView.findViewById(R.id.list_spinner_two);
        spinnerLl = (LinearLayout) rootView.findViewById(R.id.spinner_ll);

        List<String> titles = new ArrayList<>();
        titles.add("距离从远到近");
        titles.add("距离从近到远");
        titles.add("创建时间从远到近");
        titles.add("创建时间从近到远");
        // Index 3 is create_time DESC, the same order the fields start with, so the spinner and
        // the first load agree.
        spinnerOne.setData(titles, 3);
        spinnerOne.setItemCount(4);
        spinnerOne.setOnSpinnerItemClickListener(new MapListSpinnerLinearLayout.onSpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClick(int position) {
                Log.i("TAG", "onSpinnerItemClick---position---" + position);
                // Maps the spinner position to a sort order; for example, position 1 gives
                // distance ASC, and any position outside 0 to 3 falls back to create_time DESC.
                // onRefresh then reloads from page 0 with that order.
                switch (position) {
                    case 0:
                        property = "distance";
                        direction = "DESC";
                        break;
                    case 1:
                        property = "distance";
                        direction = "ASC";
                        break;
                    case 2:
                        property = "create_time";
                        direction = "ASC";
                        break;
                    case 3:
                        property = "create_time";
                        direction = "DESC";
                        break;
                    default:
                        property = "create_time";
                        direction = "DESC";
                        break;
                }
                onRefresh();
            }
        });
        spinnerTwo.setOnClickListener(new MapListBusinessPlaneFilterLinearLayout.OnClickStatusListener() {
            @Override
            public void onClick(List<String> businessStateList, List<String> businessDevelopStateList) {
                // The stored filters are replaced, not merged: they are emptied and refilled from
                // the widget's lists. An empty selection therefore drops that filter from later
                // requests.
                if (BusinessPlanFrament.this.businessStateList != null && BusinessPlanFrament.this.businessStateList.size() > 0) {
                    BusinessPlanFrament.this.businessStateList.clear();
                }
                if (BusinessPlanFrament.this.businessDevelopStateList != null && BusinessPlanFrament.this.businessDevelopStateList.size() > 0) {
                    BusinessPlanFrament.this.businessDevelopStateList.clear();
                }

                BusinessPlanFrament.this.businessStateList.addAll(businessStateList);
                BusinessPlanFrament.this.businessDevelopStateList.addAll(businessDevelopStateList);
                // A filter change starts over. The accumulated items and adapter rows are
                // discarded and paging restarts at 0, but unlike onRefresh the refresh spinner is
                // not touched.
                if (AllList != null && AllList.size() > 0) {
                    AllList.clear();
                }
                if (mMapListBusinessPlanAdapter != null) {
                    mMapListBusinessPlanAdapter.resetDatas();
                    mMapListBusinessPlanAdapter.notifyDataSetChanged();
                }
                pageNumber = 0;
                pageSize = 10;
                loadMoreItems();
            }
        });

        // First load of page 0 with the default order and no filters.
        pageNumber = 0;
        pageSize = 10;
        loadMoreItems();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business_plan;
    }

    private void loadMoreItems() {
        // new Handler() binds to the Looper of the calling thread. pageNumber is read when the
        // runnable runs, not when it is posted, so a reset to 0 made within the 500 ms still
        // applies. Each call posts its own runnable, and each one sends the current page and then
        // increments the counter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getBusinessPlan(pageNumber, pageSize);
                pageNumber++;
            }
        }, 500);
    }

    /**
     * 获取商机列表信息
     */
    private void getBusinessPlan(int pageNumbers, int pageSizes) {
        Log.i("TAG", "getBusinessPlan---pageNumber---" + pageNumbers);
        Log.i("TAG", "getBusinessPlan---pageSize---" + pageSizes);
        MapListBusinessPlanRequest request = new MapListBusinessPlanRequest();
        request.setCompany_id(companyId);
        request.setLat_lng(latLngLocation);
        request.setTop_left(farLeft);
        request.setTop_right(farRight);
        request.setBottom_left(nearLeft);
        request.setBottom_right(nearRight);
        OrderParam orderParam = new OrderParam();
        orderParam.setProperty(property);
        orderParam.setDirection(direction);
        List<OrderParam> orderParamList = new ArrayList<>();
        orderParamList.add(orderParam);
        request.setOrders(orderParamList);
        // States and schedules are set on the request only when at least one value is selected;
        // with empty lists the setters are not called.
        if (businessStateList != null && businessStateList.size() > 0) {
            request.setStates(businessStateList);
        }
        if (businessDevelopStateList != null && businessDevelopStateList.size() > 0) {
            request.setSchedules(businessDevelopStateList);
        }
        request.setPage_number(pageNumbers);
        request.setPage_size(pageSizes);
        // The request is asynchronous; its result comes back through businessPlanPOST or
        // businessPlanPOSTFailed.
        mPresenter.listBusinessPlanPOST(request);
    }

    @Override
    public void businessPlanPOST(MapListBusinessPlanPageReponse response) {
        // Cleared first, so the scroll listener may ask for another page even when this response
        // carries no items.
        isLoading = false;
        if (response != null) {
            MapListBusinessPlanPageBean data = response.data;
            totalElements = data.getTotal_elements();
            // Posted on every non-null response, including empty pages, so listeners always see
            // the latest total.
            ListMessageEvent listMessageEvent = new ListMessageEvent();
            listMessageEvent.setType("businessPlan");
            listMessageEvent.setTotalElements(totalElements);
            EventBus.getDefault().post(listMessageEvent);
            newList = data.getContent();
            // 判断是否还有更多数据
            if (newList != null && newList.size() > 0) {
                Log.i("TAG", "getBusinessPlan---newList-----size---" + newList.size());
                // Pages are appended in the order responses arrive. With a page size of 10,
                // AllList holds 20 items after pages 0 and 1, and row 15 maps to AllList index 15.
                AllList.addAll(newList);
                hasMore = true;
            } else {
                hasMore = false;
            }
            // The empty view replaces the list only when nothing has been loaded at all. An empty
            // later page keeps the earlier items visible.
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
    public void businessPlanPOSTFailed(Throwable e) {
        // newList still holds the last successful page, so it is not passed to an existing adapter
        // again.
        isLoading = false;
        // Only a failure before any adapter exists builds one, over the possibly empty AllList.
        // The visibility of the list and the empty view is left as it was.
        if (mMapListBusinessPlanAdapter == null) {
            initRecyclerView();
        }
    }

    @Override
    public void onRefresh() {
        // 下拉刷新，重置数据列表
        if (AllList != null && AllList.size() > 0) {
            AllList.clear();
        }
        // pageSize is left unchanged here; the code only ever sets it to 10.
        pageNumber = 0;
        if (mMapListBusinessPlanAdapter != null) {
            mMapListBusinessPlanAdapter.resetDatas();
            mMapListBusinessPlanAdapter.notifyDataSetChanged();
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
        // The adapter is built once, over AllList, which by then already contains the first page.
        // Later calls pass only the new page, or null with false to show that no more data is
        // available.
        if (mMapListBusinessPlanAdapter == null) {
            //设置适配器
            mMapListBusinessPlanAdapter = new MapListBusinessPlanAdapter(context, AllList, this::onContentItem, hasMore);

            //设置布局管理器
            mLayoutManager = new LinearLayoutManager(context);
            contentRv.setLayoutManager(mLayoutManager);
            contentRv.setAdapter(mMapListBusinessPlanAdapter);
            //设置增加或删除条目的动画
            contentRv.setItemAnimator(new DefaultItemAnimator());
        } else {
            if (newList != null && newList.size() > 0) {
                mMapListBusinessPlanAdapter.updateList(newList, true);
            } else {
                //没有更多数据，显示没有更多数据提示
                mMapListBusinessPlanAdapter.updateList(null, false);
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
                // 未在加载且已滚动到底部时，加载下一页
                if (!isLoading && hasMore && !recyclerView.canScrollVertically(1)) {
                    isLoading = true;
                    loadMoreItems();
                }
            }
        });

    }

    /**
     * position indexes AllList, so it must match the adapter's row order. The detail screen
     * receives the item id as businessId.
     */
    private void onContentItem(int position) {
        Intent intent = new Intent(mContext, MapBusinessDetailActivity.class);
        intent.putExtra("businessId", AllList.get(position).getId());
        startActivity(intent);
    }

    /**
     * 收到详情页发出的消息后重新加载列表
     */
    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        // Only a message equal to MapBusinessDetailActivity triggers a reload from page 0. A null
        // event or any other message is ignored.
        if (messageEvent != null && !TextUtils.isEmpty(messageEvent.getMessage()) &&
                "MapBusinessDetailActivity".equals(messageEvent.getMessage())) {
            pageNumber = 0;
            pageSize = 10;
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }
}
