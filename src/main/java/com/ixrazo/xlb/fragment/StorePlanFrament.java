/*
 * Shows a paged list of store plans limited to the map area saved in preferences, which is a
 * centre point plus four corners, with a sort spinner and a follow-state filter. Every request
 * goes through loadMoreItems, which after 500 ms calls getStorePlan with the current pageNumber
 * and then advances it. The presenter answers in storePlanPOST, which appends the page to AllList
 * and creates or updates the adapter. A sort change, a filter change, a pull-to-refresh and a
 * MapStorePlanDetailActivity bus message each clear AllList and the adapter and restart from page
 * 0. The fragment is on EventBus from initData until onDestroy.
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.maps.model.LatLng;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapListStorePlanAdapter;
import com.ixrazo.xlb.bean.MapListStorePlanDetail;
import com.ixrazo.xlb.bean.MapListStorePlanPageBean;
import com.ixrazo.xlb.bean.OrderParam;
import com.ixrazo.xlb.bean.eventbus.ListMessageEvent;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.contract.MapListStorePlanContract;
import com.ixrazo.xlb.map.MapStorePlanDetailActivity;
import com.ixrazo.xlb.requestbody.MapListStorePlanRequest;
import com.ixrazo.xlb.responsebody.MapListStorePlanPageReponse;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.widget.MapListSpinnerLinearLayout;
import com.ixrazo.xlb.widget.MapListStorePlaneFilterLinearLayout;
import com.quaderel.mvplibrary.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>
 * （门店计划列表）
 *
 */
public class StorePlanFrament extends MvpFragment<MapListStorePlanContract.MapListPresenter> implements MapListStorePlanContract.IListView, SwipeRefreshLayout.OnRefreshListener {

    private Context mContext;

    private int companyId;
    /**
     * Latest page from storePlanPOST; initRecyclerView hands it to the adapter's updateList.
     */
    private List<MapListStorePlanDetail> newList = new ArrayList<>();
    /**
     * Accumulates every page since the last reset; onContentItem resolves clicked positions
     * against it.
     */
    private List<MapListStorePlanDetail> AllList = new ArrayList<>();
    /**
     * Follow states chosen in the filter; sent only when non-empty.
     */
    private List<String> followStateList = new ArrayList<>();
    private MapListStorePlanAdapter mMapListStorePlanAdapter;
    /**
     * lookIntroducedStoreFlag decides whether allow_look is sent at all, and lookStoreFlag is the
     * value sent.
     */
    private boolean lookIntroducedStoreFlag = false;
    private boolean lookStoreFlag = false;
    /**
     * Total from the latest response, forwarded to subscribers in a ListMessageEvent.
     */
    private int totalElements; //总计数

    /**
     * Centre and corner points read once in initData and sent unchanged with every page request.
     */
    private LatLng latLngLocation;
    private LatLng farLeft; //左上角点
    private LatLng farRight; //右上角点
    private LatLng nearLeft; //左下角点
    private LatLng nearRight; //右下角点
    private boolean isLoading = false;

    /**
     * Set together by the sort spinner; these defaults equal what spinner position 3 sets.
     */
    private String property = "create_time";//条件[distance,create_time,follow_time],distance	区域中心点距离,create_time	创建时间,follow_time	上次被跟进的时间
    private String direction = "DESC";//排序方式ASC|DESC

    /**
     * Zero-based index of the next page to request; loadMoreItems increments it after each request
     * and every reset sets it back to 0.
     */
    private int pageNumber = 0; //分页初始页
    private int pageSize = 10; //分页大小
    private RecyclerView contentRv;
    private RelativeLayout contentNullLl;
    //找到数据true，没找到false
    private boolean hasMore = true;

    private LinearLayoutManager mLayoutManager;

    private SwipeRefreshLayout srLayout;
    private MapListSpinnerLinearLayout spinnerOne;
    private MapListStorePlaneFilterLinearLayout spinnerTwo;
    private LinearLayout spinnerLl;

    // 刷新延迟
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected MapListStorePlanContract.MapListPresenter createPresent() {
        return new MapListStorePlanContract.MapListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = getActivity();
        companyId = MySPTool.getInt(mContext, "app_companyId");
        //注册eventBus
        EventBus.getDefault().register(this);
        // All five points come from preference keys that this fragment only reads, never writes.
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
        spinnerTwo = (MapListStorePlaneFilterLinearLayout) rootView.findViewById(R.id.list_spinner_two);
        spinnerLl = (LinearLayout) rootView.findViewById(R.id.spinner_ll);

        //排序选项
        List<String> strs = new ArrayList<>();
        strs.add("距离从远到近");
        strs.add("距离从近到远");
        strs.add("创建时间从远到近");
        strs.add("创建时间从近到远");
        strs.add("跟进时间从远到近");
        strs.add("跟进时间从近到远");
        spinnerOne.setData(strs, 3);
        spinnerOne.setItemCount(6);
        //排序监听器
        spinnerOne.setOnSpinnerItemClickListener(new MapListSpinnerLinearLayout.onSpinnerItemClickListener() {
            @Override
            public void onSpinnerItemClick(int position) {
                Log.i("TAG", "onSpinnerItemClick---position---" + position);
                // Positions follow the six labels above in order, e.g. position 1 gives distance
                // ASC and position 4 gives follow_time ASC; any other value falls back to
                // create_time DESC, and each choice reloads from page 0 through onRefresh.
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
                    case 4:
                        property = "follow_time";
                        direction = "ASC";
                        break;
                    case 5:
                        property = "follow_time";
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
        //筛选监听器
        spinnerTwo.setOnClickListener(new MapListStorePlaneFilterLinearLayout.OnClickStatusListener() {
            @Override
            public void onClick(List<String> checkedList, boolean lookIntroducedFlag, boolean lookFlag) {
                Log.i("TAG", "onSpinnerItemClick---lookIntroducedFlag---" + lookIntroducedFlag);
                Log.i("TAG", "onSpinnerItemClick---lookFlag---" + lookFlag);

                // The checked states replace the previous selection instead of adding to it, and
                // the list and adapter are then cleared so filtered results start again from page
                // 0.
                if (followStateList != null && followStateList.size() > 0) {
                    followStateList.clear();
                }
                followStateList.addAll(checkedList);
                lookIntroducedStoreFlag = lookIntroducedFlag;
                lookStoreFlag = lookFlag;
                if (AllList != null && AllList.size() > 0) {
                    AllList.clear();
                }
                if (mMapListStorePlanAdapter != null) {
                    mMapListStorePlanAdapter.resetDatas();
                    mMapListStorePlanAdapter.notifyDataSetChanged();
                }
                pageNumber = 0;
                pageSize = 10;
                loadMoreItems();
            }
        });
        pageNumber = 0;
        pageSize = 10;
        loadMoreItems();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_plan;
    }


    private void loadMoreItems() {
        // new Handler() binds to the calling thread's looper, so callers must be on a thread that
        // has one. The request uses pageNumber before the increment: after a reset to 0 it fetches
        // page 0 and leaves pageNumber at 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getStorePlan(pageNumber, pageSize);
                pageNumber++;
                isLoading = false;
            }
        }, 500);
    }

    private void getStorePlan(int pageNumber, int pageSize) {
        Log.i("TAG", "storePlanPOST---" + "pageNumber---" + pageNumber);
        Log.i("TAG", "storePlanPOST---" + "pageSize---" + pageSize);
        //参数
        MapListStorePlanRequest request = new MapListStorePlanRequest();
        request.setCompany_id(companyId);
        request.setLat_lng(latLngLocation);
        request.setTop_left(farLeft);
        request.setTop_right(farRight);
        request.setBottom_left(nearLeft);
        request.setBottom_right(nearRight);
        OrderParam param = new OrderParam();
        param.setProperty(property);
        param.setDirection(direction);
        List<OrderParam> strings = new ArrayList<>();
        strings.add(param);
        request.setOrders(strings);
        // An empty filter leaves follow_states unset instead of sending an empty list.
        if (followStateList != null && followStateList.size() > 0) {
            request.setFollow_states(followStateList);
        }
        // allow_look is set only when lookIntroducedStoreFlag is true and carries lookStoreFlag;
        // otherwise the field is left unset.
        if (lookIntroducedStoreFlag) {
            request.setAllow_look(lookStoreFlag);
        }
        request.setPage_number(pageNumber);
        request.setPage_size(pageSize);
        mPresenter.listStorePlanPOST(request);
    }

    /**
     * 门店计划分页list
     *
     * @param result
     */
    @Override
    public void storePlanPOST(MapListStorePlanPageReponse result) {
        if (result != null) {
            totalElements = result.data.getTotal_elements();
            //显示弹窗条目
            ListMessageEvent event = new ListMessageEvent();
            event.setType("storePlan");
            event.setTotalElements(totalElements);
            EventBus.getDefault().post(event);
            newList = result.data.getContent();
            // A non-empty page is appended, e.g. a first page of 10 items takes AllList from 0 to
            // 10; an empty page adds nothing and sets hasMore to false.
            if (newList != null && newList.size() > 0) {
                Log.i("TAG", "storePlanPOST---newList-----" + "size---" + newList.size());
                AllList.addAll(newList);
                hasMore = true;
            } else {
                hasMore = false;
            }
            // Visibility follows the accumulated list, so an empty page after earlier results
            // keeps the list shown.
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

    /**
     * 失败
     */
    @Override
    public void storePlanPOSTFailed(Throwable e) {
        // Runs the same setup as a successful response, so the adapter and layout manager exist
        // even when the first request fails.
        initRecyclerView();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Restarts at page 0 without touching pageSize; the spinner is hidden after a fixed 1 s
        // whether or not the response has arrived.
        if (AllList != null && AllList.size() > 0) {
            AllList.clear();
        }
        pageNumber = 0;
        if (mMapListStorePlanAdapter != null) {
            mMapListStorePlanAdapter.resetDatas();
            mMapListStorePlanAdapter.notifyDataSetChanged();
        }
        loadMoreItems();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                srLayout.setRefreshing(false);
            }
        }, 1000); // 延时1s，取消刷新图标
    }

    private void initRecyclerView() {
        // The adapter is built once from AllList and hasMore; afterwards each response goes to
        // updateList, either with the new page and true or with null and false when the page was
        // empty.
        if (mMapListStorePlanAdapter == null) {
            //创建MapListStorePlanAdapter适配器
            mMapListStorePlanAdapter = new MapListStorePlanAdapter(context, AllList, this::onContentItem, hasMore);

            // 设置layoutManager为线性布局LinearLayoutManager,控制recyclerView的滚动方向
            mLayoutManager = new LinearLayoutManager(context);
            contentRv.setLayoutManager(mLayoutManager);

            // 适配器绑定RecycleView
            contentRv.setAdapter(mMapListStorePlanAdapter);
            // 设置RecycleView加入或移除项的默认动画
            contentRv.setItemAnimator(new DefaultItemAnimator());
        } else {
            //加载更多后向list添加列表数据
            if (newList != null && newList.size() > 0) {
                mMapListStorePlanAdapter.updateList(newList, true);
            } else {
                mMapListStorePlanAdapter.updateList(null, false);
            }
        }
        //设置RecycleView滚动监听
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void onContentItem(final int position) {
        // Clicks are ignored while nothing is loaded; otherwise the detail screen opens with the
        // clicked plan's id under the storePlanId extra.
        if (AllList == null || AllList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(mContext, MapStorePlanDetailActivity.class);
        intent.putExtra("storePlanId", AllList.get(position).getId());
        startActivity(intent);
    }

    /**
     * eventBus
     *
     * @param event
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getMessage())) {
            //判断是否刷新
            if ("MapStorePlanDetailActivity".equals(event.getMessage())) {
                //调用刷新
                AllList.clear();
                if (mMapListStorePlanAdapter != null) {
                    mMapListStorePlanAdapter.resetDatas();
                    mMapListStorePlanAdapter.notifyDataSetChanged();
                }
                pageNumber = 0;
                pageSize = 10;
                loadMoreItems();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    //实现IListView接口方法
    @Override
    public void listStoreSitePOST(MapListStorePlanPageReponse result) {

    }

}
