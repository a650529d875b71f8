/*
 * Lets the user search places through the AMap POI search and pick one, which is returned to the
 * caller as JSON. init wires the views and starts a search with an empty keyword; startSearch
 * sends an asynchronous paged query whose callback fills AllList and calls initRecyclerView, which
 * builds the adapter on the first results and afterwards hands each new page to it. pageNumber,
 * searchContent, hasMore and AllList are shared by the editor action, scroll-to-bottom loading and
 * swipe refresh. A new keyword or a refresh resets pageNumber to 0 and clears AllList before
 * searching, while loading more increments pageNumber.
 */
package com.ixrazo.xlb.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.google.gson.Gson;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.PointSearchContentAdapter;
import com.ixrazo.xlb.bean.eventbus.SearchMessageEvent;
import com.quaderel.mvplibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地图上的搜索框
 */
public class MapPoiSearchDialogActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private Context mContext;

    private List<String> searchArrayList = new ArrayList<>();

    private LinearLayout searchHistoryLl;
    private RecyclerView searchHistoryRv;
    private LinearLayout deleteAllLl;
    private TextView deleteAllTv;
    private ImageView deleteIv;

    private LinearLayout contentLl;
    private RecyclerView contentRv;
    private PointSearchContentAdapter pointSearchContentAdapter;
    private LinearLayoutManager mLayoutManager;
    private ArrayList<PoiItemV2> itemList;
    /**
     * Holds the most recent page returned by the search; initRecyclerView passes it to the adapter
     * once the adapter exists.
     */
    private ArrayList<PoiItemV2> newList = new ArrayList<>();
    /**
     * Every result shown, in list order; the adapter is built over this list and onItemClick
     * indexes into it, so adapter positions must line up with it.
     */
    private ArrayList<PoiItemV2> AllList = new ArrayList<>();

    //没有搜索结果
    private RelativeLayout contentNullLl;
    private ImageView etClearIv;
    private EditText searchEt;
    private TextView completeTv;

    /**
     * Keyword of the current search; load-more and refresh reuse it, and TextChange resets it to
     * empty when the field is cleared.
     */
    private String searchContent = "";
    private Double longitude;
    private Double latitude;

    /**
     * Set while a load-more is pending, so repeated scroll callbacks at the bottom start only one
     * delayed request.
     */
    private boolean isLoading = false;
    /**
     * Zero-based page index; startSearch sends pageNumber + 1 to the search.
     */
    private int pageNumber = 0;
    private int pageSize = 15;
    /**
     * Set from the size of the latest non-empty page and given to the adapter when it is built.
     */
    private boolean hasMore = true;

    private SwipeRefreshLayout srLayout;
    /**
     * Bound to the main looper, so the refresh's delayed search and setRefreshing run on the UI
     * thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());


    @Override
    public void initData(Bundle savedInstanceState) {
        // Shows the activity as a full-width sheet anchored at the bottom, sized to its content
        // and using the bottom animation; init runs only after the window is set up.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        mContext = this;
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_point_select_bottom_sheet;
    }

    /**
     * Builds one page of results at the current pageNumber and pageSize; the query reads
     * pageNumber here, so later changes affect only the next request. pageNumber counts from 0,
     * the search's pages from 1.
     */
    private void startSearch(String keyWord) {
        Log.i("TAG", "Builder: " + keyWord);
        PoiSearchV2.Query query = null;
        query = new PoiSearchV2.Query(keyWord, "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", "");
        query.setPageNum(pageNumber + 1);
        query.setPageSize(pageSize);

        // With a location, results are ordered by distance from it. init stores a value from the
        // intent for each coordinate, defaulting to 0.0, so this branch runs once init has filled
        // the fields.
        if (longitude != null && latitude != null) {
            query.setLocation(new LatLonPoint(latitude, longitude));
            query.setDistanceSort(true);
        }
        PoiSearchV2 poiSearch = null;
        try {
            poiSearch = new PoiSearchV2(mContext, query);
            poiSearch.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResultV2 poiResultV2, int i) {
                    Log.i("SEARCH_TAG", "onPoiSearched: " + i);
                    // Any non-success code is ignored: there is no toast and no change to the
                    // list.
                    if (i == AMapException.CODE_AMAP_SUCCESS) {
                        if (newList != null && !newList.isEmpty()) {
                            newList.clear();
                        }

                        ArrayList<PoiItemV2> list = poiResultV2.getPois();
                        if (list != null && !list.isEmpty()) {
                            // newList takes the result list itself. The first page fills AllList, over
                            // which the adapter is built; later pages reach AllList through the
                            // adapter's updateList, so the full list grows page by page.
                            newList = list;
                            // A page shorter than 15 items is taken as the last one. For example,
                            // 9 results set hasMore to false, while a full page of 15 keeps it
                            // true.
                            if (list.size() < 15) {
                                hasMore = false;
                            } else {
                                hasMore = true;
                            }
                            if (pointSearchContentAdapter == null) {
                                AllList.addAll(list);
                            }
                            Log.i("TAG", "searchPoi" + new Gson().toJson(list));
                            initRecyclerView();
                        } else {
                            // An empty page leaves AllList and the adapter unchanged and only
                            // shows a toast.
                            Toast.makeText(mContext, "未找到相关地点", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {

                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // A failure to create the search is rethrown unchecked, so it propagates out of
            // startSearch.
            throw new RuntimeException(e);
        }
    }

    private void init() {
        findViewById(R.id.dialog_point_select_bottom_sheet_control).setOnClickListener(this);
        findViewById(R.id.close_rl).setOnClickListener(this);
        srLayout = findViewById(R.id.sr_layout);
        srLayout.setOnRefreshListener(this);
        // getDoubleExtra returns 0.0 for a missing extra, so both fields hold a number after this.
        longitude = getIntent().getDoubleExtra("longitude", 0.0);
        latitude = getIntent().getDoubleExtra("latitude", 0.0);
        etClearIv = findViewById(R.id.et_clear_iv);
        searchEt = findViewById(R.id.search_poi_et);
        searchEt.addTextChangedListener(new TextChange());
        contentRv = findViewById(R.id.point_search_list);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // pageNumber goes back to 0, so the new keyword is requested from its first
                    // page.
                    if (pageNumber != 0) {
                        pageNumber = 0;
                    }
                    // A new keyword lists its own places only.
                    AllList.clear();
                    searchContent = view.getText().toString().trim();
                    Log.i("TAG", "onEditorAction: " + searchContent);
                    startSearch(searchContent);
                    // Returning true consumes the search action.
                    return true;
                }
                return false;
            }
        });
        etClearIv.setOnClickListener(this);
        // The first search runs with an empty keyword and the category filter, before the user
        // types anything.
        startSearch("");
    }

    /**
     * Ends the activity with the chosen place serialized by Gson under the extra chooseMap and
     * RESULT_OK. Positions outside AllList are ignored.
     */
    private void onItemClick(int position) {
        if (position < 0 || position >= AllList.size()) {
            return;
        }
        PoiItemV2 poiData = AllList.get(position);
        Intent intent = new Intent();
        intent.putExtra("chooseMap", new Gson().toJson(poiData));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onContentItem(int position) {
        SearchMessageEvent event = new SearchMessageEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * The close row and the sheet's control view both finish without setting a result, so the
     * caller receives RESULT_CANCELED.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_rl) {
            finish();
        } else if (view.getId() == R.id.dialog_point_select_bottom_sheet_control) {
            finish();
        } else if (view.getId() == R.id.et_clear_iv) {
            // Clearing the text fires TextChange, which also empties searchContent; the list keeps
            // its current results.
            searchEt.setText("");
            etClearIv.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the clear icon visible only while the field has text. Once the field is emptied it
     * forgets the keyword, so later refreshes and page loads search with an empty keyword until a
     * new search is submitted.
     */
    class TextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (searchEt.getText().length() > 0) {
                etClearIv.setVisibility(View.VISIBLE);
            } else {
                searchContent = "";
                etClearIv.setVisibility(View.GONE);
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Called from the search callback after each non-empty page. The first call builds the adapter
     * over AllList with the current hasMore and attaches it to the list. Later calls pass newList
     * to updateList, and the null/false branch applies when newList is empty.
     */
    private void initRecyclerView() {
        if (pointSearchContentAdapter == null) {
            pointSearchContentAdapter = new PointSearchContentAdapter(this, AllList, new PointSearchContentAdapter.OnItemListener() {
                @Override
                public void onItem(int i) {
                    onItemClick(i);
                }

                @Override
                public void onClickItem(int index) {
                }
            }, hasMore);
            mLayoutManager = new LinearLayoutManager(this);
            contentRv.setLayoutManager(mLayoutManager);
            contentRv.setAdapter(pointSearchContentAdapter);
            contentRv.setItemAnimator(new DefaultItemAnimator());
        } else {
            if (newList.size() > 0) {
                pointSearchContentAdapter.updateList(newList, true);
            } else {
                pointSearchContentAdapter.updateList(null, false);
            }
        }

        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down, and that
                // is what triggers loading the next page.
                if (!isLoading && !recyclerView.canScrollVertically(1)) {
                    isLoading = true;
                    loadMoreItems();
                }
            }

        });
    }

    /**
     * After 500 ms, increments pageNumber and requests that page, so each load asks for the page
     * after the last one shown.
     */
    private void loadMoreItems() {
        // new Handler() binds to the calling thread's looper, which is the UI thread here because
        // this runs from a scroll callback. isLoading is cleared right after the request is sent,
        // not when its result arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNumber++;
                startSearch(searchContent);
                isLoading = false;
            }
        }, 500);
    }

    /**
     * Empties AllList and shows the empty list at once. After 1000 ms it repeats the current
     * keyword from page 1 and hides the refresh spinner. When the adapter already exists, the
     * reloaded page reaches AllList through updateList rather than addAll.
     */
    @Override
    public void onRefresh() {
        if (AllList != null && !AllList.isEmpty()) {
            AllList.clear();
        }
        pageNumber = 0;
        if (pointSearchContentAdapter == null) {
            pointSearchContentAdapter = new PointSearchContentAdapter(this, AllList, new PointSearchContentAdapter.OnItemListener() {
                @Override
                public void onItem(int i) {
                    onItemClick(i);
                }

                @Override
                public void onClickItem(int index) {
                }
            }, hasMore);
            mLayoutManager = new LinearLayoutManager(this);
            contentRv.setLayoutManager(mLayoutManager);
            contentRv.setAdapter(pointSearchContentAdapter);
            contentRv.setItemAnimator(new DefaultItemAnimator());
        } else {
            pointSearchContentAdapter.notifyDataSetChanged();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startSearch(searchContent);
                srLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        if (pointSearchContentAdapter != null) {
            // Resets the adapter's selection to -1 before the activity is torn down.
            pointSearchContentAdapter.setSelectedIndex(-1);
        }
        super.onDestroy();
    }
}
