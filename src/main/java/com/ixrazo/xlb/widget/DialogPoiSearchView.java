/*
 * Shows a bottom panel that searches AMap points of interest around a stored longitude and
 * latitude and lists them page by page. A keyboard search action or updateLocation resets
 * pageNumber and allList, then startSearch sends an asynchronous PoiSearchV2 request whose result
 * comes back to onPoiSearched on this same object. Scrolling near the end of the list sends the
 * next page request, with isLoading and pageNumber keeping those requests in order. Tapping a row
 * passes its PoiItemV2 to the selection listener and hides the panel, and presses that start
 * outside dialog_content are not taken.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.PointSearchContentAdapter;

import java.util.ArrayList;

public class DialogPoiSearchView extends LinearLayout implements PoiSearchV2.OnPoiSearchListener {

    private Context mContext;
    private EditText searchEt;
    /**
     * Boxed so that null can mean no location yet. performSearch does nothing until both values
     * are set, either by the private location constructor or by updateLocation.
     */
    private Double longitude;
    private Double latitude;
    private RecyclerView contentRv;
    private FrameLayout listContainer;
    private View loadingView;
    private int containerId;
    private PointSearchContentAdapter adapter;

    /**
     * Holds every page loaded for the current search, in arrival order. The row position handed
     * back by the adapter indexes into this list when a row is chosen.
     */
    private ArrayList<PoiItemV2> allList = new ArrayList<>();

    private OnPoiSelectedListener listener;

    private onCloseListener onCloseListener;

    /**
     * Trimmed keyword from the last search action. The scroll listener reuses it so later pages
     * match the first.
     */
    private String searchContent = "";
    /**
     * Next page to request, counted from 0 (the search counts from 1). It is reset to 0 for a new
     * search and advanced only after a non-empty page arrives.
     */
    private int pageNumber = 0;
    /** True while a page request is waiting for its result. */
    private boolean isLoading = false;

    /**
     * Unlike the location constructor, this leaves longitude and latitude null, so no search can
     * run until updateLocation is called.
     */
    private DialogPoiSearchView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * The location is stored before initView, but initView does not search, so nothing loads until
     * a search action or updateLocation.
     */
    private DialogPoiSearchView(Context context, double longitude, double latitude) {
        super(context);
        this.mContext = context;
        this.longitude = longitude;
        this.latitude = latitude;
        initView();
    }

    public DialogPoiSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DialogPoiSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflated without a parent and then added, so the layout root's own params are ignored.
        // The LayoutParams set below on this view decide its placement.
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_point_select_bottom_sheet, null);
        addView(view);
        listContainer = (FrameLayout) view.findViewById(R.id.point_search_list_container);
        // The loading view sits in the same FrameLayout as the list. startSearch swaps the list
        // for it on a first page, and onPoiSearched swaps them back.
        loadingView = LayoutInflater.from(mContext).inflate(com.quaderel.mvplibrary.R.layout.dialog_loading, listContainer, false);
        listContainer.addView(loadingView);
        loadingView.setVisibility(GONE);
        contentRv = (RecyclerView) view.findViewById(R.id.point_search_list);
        searchEt = (EditText) view.findViewById(R.id.search_poi_et);
        contentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisItemPosition = layoutManager.findLastVisibleItemPosition();

                // Fires when the last visible row is within two of the end. For example, with 15
                // rows and row 13 visible, 13 >= 13 triggers the next page. isLoading keeps
                // repeated scroll events from sending the same page twice, and the count check
                // keeps an empty list from paging.
                if (!isLoading && layoutManager.getItemCount() > 0 && lastVisItemPosition >= layoutManager.getItemCount() - 2) {
                    startSearch(TextUtils.isEmpty(searchContent) ? "" : searchContent);
                }
            }
        });
        contentRv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return false;
            }
        });
        ImageView etClearIv = (ImageView) view.findViewById(R.id.et_clear_iv);

        setOrientation(VERTICAL);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.BOTTOM;
        setLayoutParams(layoutParams);
        setBackgroundColor(Color.TRANSPARENT);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field has text. Tapping it empties the
                // field, and this watcher then hides the icon again.
                etClearIv.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the keyboard's search action starts a search. Typing alone just toggles the clear
        // icon.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchContent = searchEt.getText().toString().trim();
                performSearch();
                return true;
            }
            return false;
        });

        view.findViewById(R.id.close_rl).setOnClickListener((v) -> {
            dismiss();
        });

        etClearIv.setOnClickListener((v) -> {
            searchEt.setText("");
        });

    }

    /**
     * Starts a fresh search from page 0. Without a location it returns before touching the list,
     * so earlier results stay on screen. Otherwise the list is cleared and the adapter refreshed
     * at once, so old rows vanish before the first page returns.
     */
    private void performSearch() {
        if (longitude == null || latitude == null) return;
        pageNumber = 0;
        allList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        startSearch(TextUtils.isEmpty(searchContent) ? "" : searchContent);
    }

    /**
     * Stores the new centre and reruns the current keyword around it. performSearch then repeats
     * the same reset of page and list.
     */
    public void updateLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;

        this.pageNumber = 0;
        this.allList.clear();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

        performSearch();
    }

    /**
     * Builds and sends one page request, and the result arrives later in onPoiSearched. The
     * loading view replaces the list only for page 0, so rows already shown stay visible while
     * later pages load.
     */
    private void startSearch(String keyword) {
        if (pageNumber < 0) pageNumber = 0;
        if (pageNumber == 0) {
            loadingView.setVisibility(VISIBLE);
            contentRv.setVisibility(GONE);
        }

        // A fixed pipe-separated list of category names that limits which kinds of places the
        // query returns.
        String categories = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|" +
                "体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|" +
                "科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施";
        PoiSearchV2.Query query = new PoiSearchV2.Query(
                keyword,
                categories,
                "");
        query.setLocation(new LatLonPoint(latitude, longitude));
        query.setDistanceSort(true);
        // pageNumber counts from 0 and the query counts from 1. After two non-empty pages
        // pageNumber is 2, so page 3 is requested.
        query.setPageNum(pageNumber + 1);
        query.setPageSize(15);

        if (longitude != null && latitude != null) {
            query.setLocation(new LatLonPoint(latitude, longitude));
            query.setDistanceSort(true);
        }

        try {
            PoiSearchV2 poiSearch = new PoiSearchV2(mContext, query);
            poiSearch.setOnPoiSearchListener(this);
            // Set only once the search object has been built, so a constructor failure caught
            // below does not mark a request as pending.
            isLoading = true;
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            Toast.makeText(mContext, "搜索初始化失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPoiSearched(PoiResultV2 result, int code) {
        // Cleared for every result, including failed and empty ones, so the scroll listener can
        // send a request again.
        isLoading = false;
        loadingView.setVisibility(GONE);
        contentRv.setVisibility(VISIBLE);

        if (code == AMapException.CODE_AMAP_SUCCESS && result != null) {
            ArrayList<PoiItemV2> pois = result.getPois();
            // A failed or empty page leaves pageNumber as it was, so the next scroll asks for that
            // same page again.
            if (pois != null && !pois.isEmpty()) {
                // Clearing here as well means only this search's first page remains at the start
                // of the list.
                if (pageNumber == 0) {
                    allList.clear();
                }
                allList.addAll(pois);
                updateAdapter();
                // Advanced only after the rows are added, so the next request asks for the page
                // after this one.
                pageNumber++;
            }
        }
    }

    /**
     * Sends one nearby request with an empty keyword and leaves pageNumber and isLoading
     * untouched. Because the listener is this object, its result still passes through
     * onPoiSearched.
     */
    private void performInitialSearch() {
        if (longitude == null || latitude == null) return;

        PoiSearchV2.Query query = new PoiSearchV2.Query("", "汽车服务|汽车销售|...");
        query.setLocation(new LatLonPoint(latitude, longitude));
        query.setDistanceSort(true);
        query.setPageSize(15);

        try {
            PoiSearchV2 poiSearch = new PoiSearchV2(mContext, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            Toast.makeText(mContext, "周边搜索失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Single-item lookups land here, and the panel only swaps the loading view back for the list.
     */
    @Override
    public void onPoiItemSearched(PoiItemV2 poiItem, int i) {
        loadingView.setVisibility(GONE);
        contentRv.setVisibility(VISIBLE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * The adapter and layout manager are built once, on the first non-empty page, and later pages
     * only trigger a refresh. A chosen row is read from allList at its position and passed to the
     * listener if one is set, and the panel hides either way.
     */
    private void updateAdapter() {
        if (adapter == null) {
            adapter = new PointSearchContentAdapter(mContext, allList, new PointSearchContentAdapter.OnItemListener() {
                @Override
                public void onItem(int position) {
                    if (listener != null) {
                        listener.onPoiSelected(allList.get(position));
                    }
                    dismiss();
                }

                @Override
                public void onClickItem(int position) {

                }
            }, true);
            contentRv.setLayoutManager(new LinearLayoutManager(mContext));
            contentRv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnPoiSelectedListener(OnPoiSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnCloseListener(onCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    /**
     * Hides the view and notifies the close listener. The view and its loaded results stay in
     * place, and show() makes them visible again.
     */
    public void dismiss() {
        setVisibility(GONE);
        onCloseListener(this);
    }

    /**
     * Forwards the close event only when a close listener has been set.
     */
    private void onCloseListener(DialogPoiSearchView dialogPoiSearchView) {
        if (onCloseListener != null) {
            onCloseListener.onClose(dialogPoiSearchView);
        }
    }

    /**
     * Presses that start inside the content area, or any press when dialog_content is not found,
     * go to the normal LinearLayout handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 按下点在内容区域外时不处理该事件
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = findViewById(R.id.dialog_content);

            if (view != null) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                float x = event.getRawX();
                float y = event.getRawY();

                // Compared in screen coordinates from getLocationOnScreen and getRawX/getRawY,
                // with the edges counted as inside. For content spanning x 0 to 1080, rawX 1080 is
                // inside and 1081 is outside.
                if (x < location[0] || x > location[0] + view.getWidth() ||
                        y < location[1] || y > location[1] + view.getHeight()) {
                    return false;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. Returning false for it means the rest of that gesture is
        // not sent to this view or its children, so the list and buttons react only to touches
        // that start inside dialog_content.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 检查触摸点是否在contentView外部
            View contentView = findViewById(R.id.dialog_content);
            if (contentView != null) {
                int[] location = new int[2];
                contentView.getLocationOnScreen(location);

                float x = ev.getRawX();
                float y = ev.getRawY();

                // 如果触摸在contentView外部，则不分发也不消费该事件
                if (x < location[0] || x > location[0] + contentView.getWidth() ||
                        y < location[1] || y > location[1] + contentView.getHeight()) {
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Told when dismiss hides the panel, receiving the panel itself.
     */
    public interface onCloseListener {
        void onClose(DialogPoiSearchView dialogPoiSearchView);
    }

    /**
     * Receives the point the user tapped in the result list.
     */
    public interface OnPoiSelectedListener {
        void onPoiSelected(PoiItemV2 poiItem);
    }

}
