/*
 * Runs one keyword search against two sources at once: a paged backend query sent through the
 * presenter, and an AMap POI search. Each of the two result callbacks sets its own finish flag,
 * and the results panel appears only after both flags are set. Search terms are saved to a history
 * list in MySPTool. The stored list keeps the oldest term first, while the list held in memory is
 * reversed so the newest term shows first. Tapping a backend result posts a SearchMessageEvent on
 * EventBus and closes the screen; tapping a POI returns it to the caller as the "poiData" extra.
 */
package com.ixrazo.xlb.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapSearchContentAdapter;
import com.ixrazo.xlb.adapter.MapSearchHistoryAdapter;
import com.ixrazo.xlb.adapter.SearchPOIContentAdapter;
import com.ixrazo.xlb.bean.FlagPlantInfoShortPageBean;
import com.ixrazo.xlb.bean.SearchContentDetail;
import com.ixrazo.xlb.bean.eventbus.SearchMessageEvent;
import com.ixrazo.xlb.contract.MapSearchContract;
import com.ixrazo.xlb.requestbody.FlagPlantInfoShortPageRequest;
import com.ixrazo.xlb.responsebody.FlagPlantInfoShortPageReponse;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.widget.DialogSearchDeleteView;
import com.ixrazo.xlb.widget.JustCenterSpaceDecoration;
import com.quaderel.mvplibrary.mvp.MvpActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MapPointSearchActivity extends MvpActivity<MapSearchContract.MapSearchPresenter> implements MapSearchContract.ISearchView, View.OnClickListener, PoiSearchV2.OnPoiSearchListener {
    private EditText searchEt;
    private ImageView deleteIv;
    private LinearLayout deleteAllLl;
    private LinearLayout searchHistoryLl;
    private NestedScrollView contentLl;
    private ImageView etClearIv;
    private RecyclerView contentRv;
    private RecyclerView searchHistoryRv;
    private TextView  tv_mapEmptyMsg,tv_poiMapEmptyMsg;
    private MapSearchContentAdapter mMapSearchContentAdapter;
    private MapSearchHistoryAdapter mMapSearchHistoryAdapter;
    private LinearLayoutManager mLayoutManager;
    private Context mContext;
    /**
     * Held in display order (newest first). The history click handler reads from this list by
     * adapter position, so it must stay in the same order the adapter shows.
     */
    private List<String> searchArrayList = new ArrayList<>();
    private String searchContent;
    private RecyclerView rv_poiMap;
    private int companyId;
    private List<SearchContentDetail> newList = new ArrayList<>();
    private boolean isLoading = false;
    /**
     * Sent as paging values to the backend query; the keyboard search path resets them to 0 and 20
     * before each request.
     */
    private int pageNumber = 0;
    private int pageSize = 20;
    private SearchPOIContentAdapter mSearchPOIContentAdapter;
    /**
     * Set to true by onPoiSearched and searchContentPOST, and read and cleared by
     * showResultLayout.
     */
    boolean isPOIFinish = false;
    boolean isMapFinish = false;

    @Override
    protected MapSearchContract.MapSearchPresenter createPresenter() {
        return new MapSearchContract.MapSearchPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = this;
        // The company id read here is sent with every backend search request.
        companyId = MySPTool.getInt(this, "app_companyId");
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_point_search;
    }

    private void init() {
        findViewById(R.id.back_ll).setOnClickListener(this);
        findViewById(R.id.search_ll).setOnClickListener(this);
        searchEt = findViewById(R.id.search_et);
        deleteIv = findViewById(R.id.delete_iv);
        deleteAllLl = findViewById(R.id.delete_all_ll);
        searchHistoryLl = findViewById(R.id.search_history_ll);
        contentLl = findViewById(R.id.content_ll);
        etClearIv = findViewById(R.id.et_clear_iv);
        deleteIv.setOnClickListener(this);
        etClearIv.setOnClickListener(this);
        findViewById(R.id.delete_all_tv).setOnClickListener(this);
        findViewById(R.id.complete_tv).setOnClickListener(this);
        contentRv = findViewById(R.id.content_rv);
        tv_mapEmptyMsg = findViewById(R.id.tv_mapEmptyMsg);
        tv_poiMapEmptyMsg = findViewById(R.id.tv_poiMapEmptyMsg);
        rv_poiMap = findViewById(R.id.rv_poiMap);
        searchHistoryRv = findViewById(R.id.search_history_rv);
        searchEt.addTextChangedListener(new TextChange());
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContent = v.getText().toString().trim();
                    Log.i("TAG", "onEditorAction---content---" + searchContent);
                    if (!TextUtils.isEmpty(searchContent)) {
                        // Reloaded from storage because the in-memory list is reversed; in storage
                        // order, index 0 is the oldest term.
                        searchArrayList = MySPTool.loadListString(mContext);
                        // A new term evicts the oldest entry once 16 are stored. For example, with
                        // 16 entries, index 0 is dropped and the new term becomes the 16th, so the
                        // stored list never exceeds 16.
                        if (!searchArrayList.contains(searchContent)) {
                            if (searchArrayList != null) {
                                if (searchArrayList.size() == 16) {
                                    searchArrayList.remove(0);
                                }
                            }
                            searchArrayList.add(searchContent);
                        } else {
                            // A repeated term is moved to the end, making it the most recent
                            // without creating a duplicate.
                            searchArrayList.remove(searchContent);
                            searchArrayList.add(searchContent);
                        }
                        MySPTool.saveListString(mContext, searchArrayList);
                        deleteIv.setVisibility(View.VISIBLE);
                        deleteAllLl.setVisibility(View.GONE);
                        mMapSearchHistoryAdapter.setIsDelete(false);
                        searchHistoryRv.setVisibility(View.VISIBLE);
                        contentLl.setVisibility(View.GONE);
                        // Reversed only after saving, so storage stays oldest-first while the
                        // adapter gets newest-first.
                        Collections.reverse(searchArrayList);
                        mMapSearchHistoryAdapter.setData(searchArrayList);
                        mMapSearchHistoryAdapter.notifyDataSetChanged();
                        searchHistoryLl.setVisibility(View.GONE);

                        // A keyboard search always starts again from the first page.
                        pageNumber = 0;
                        pageSize = 20;
                        showLoadingDialog();
                        requestMapData();
                    }
                    return true;
                }
                return false;
            }

        });

        //拿到历史数据
        searchArrayList = MySPTool.loadListString(mContext);
        if (searchArrayList != null && searchArrayList.size() > 0) {
            deleteIv.setVisibility(View.VISIBLE);
        } else {
            deleteIv.setVisibility(View.GONE);
            searchHistoryRv.setVisibility(View.GONE);
        }
        // Turns the stored oldest-first order into the newest-first order used for display.
        Collections.reverse(searchArrayList);
        mMapSearchHistoryAdapter = new MapSearchHistoryAdapter(searchArrayList, position -> onItemDelete(position));
        // Shows history terms in a two-column grid.
        searchHistoryRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        searchHistoryRv.setAdapter(mMapSearchHistoryAdapter);

        //搜索结果
        mMapSearchContentAdapter = new MapSearchContentAdapter(this, new ArrayList<>(), position -> onContentItem(position));
        mLayoutManager = new LinearLayoutManager(this);
        contentRv.setLayoutManager(mLayoutManager);
        contentRv.setAdapter(mMapSearchContentAdapter);
        contentRv.setItemAnimator(new DefaultItemAnimator());
        contentRv.addItemDecoration(new JustCenterSpaceDecoration(MapPointSearchActivity.this, 0f, 0.5f, 44f, R.color.color_map_template_bottom_line));

        mSearchPOIContentAdapter = new SearchPOIContentAdapter(this, new ArrayList<>(), poiItemV2 -> onPoiContentItem(poiItemV2));
        rv_poiMap.setAdapter(mSearchPOIContentAdapter);
        rv_poiMap.addItemDecoration(new JustCenterSpaceDecoration(MapPointSearchActivity.this, 0f, 0.5f, 34f, R.color.color_map_template_bottom_line));




        //历史记录详情搜索
        mMapSearchHistoryAdapter.setOnItemClickListener(position -> {
            // The position maps directly onto the reversed list. This path reruns the search
            // without changing the history order.
            searchContent = searchArrayList.get(position);
            if (!TextUtils.isEmpty(searchContent)) {
                // Setting non-empty text fires TextChange, which shows the clear icon.
                searchEt.setText(searchContent);
                searchEt.setSelection(searchContent.length());
                searchHistoryLl.setVisibility(View.GONE);
                showLoadingDialog();
                requestMapData();
            }
        });
    }

    /**
     * The position is the displayed index, so the item is removed from the reversed list first.
     */
    private void onItemDelete(int position) {
        searchArrayList.remove(position);
        //这个是有动画效果的notify
        mMapSearchHistoryAdapter.notifyItemRemoved(position);
        // Reverses the list back to storage order (oldest first) before saving it.
        if (searchArrayList != null && searchArrayList.size() > 0) {
            Collections.reverse(searchArrayList);
            MySPTool.saveListString(mContext, searchArrayList);
        } else {
            deleteIv.setVisibility(View.GONE);
            deleteAllLl.setVisibility(View.GONE);
            searchHistoryRv.setVisibility(View.GONE);
        }
        // Restores display order after saving. An empty list is unchanged by this.
        Collections.reverse(searchArrayList);
        // Rebinds the rows from the removed index onward, so the remaining rows report their new
        // positions in click and delete callbacks.
        mMapSearchHistoryAdapter.notifyItemRangeChanged(position, searchArrayList.size());
    }

    /**
     * Copies the id, type and state of the tapped backend result into an event for any EventBus
     * subscriber, then closes the screen.
     */
    private void onContentItem(int position) {
        SearchMessageEvent event = new SearchMessageEvent();
        String id = mMapSearchContentAdapter.getItemList().get(position).getId();
        String type = mMapSearchContentAdapter.getItemList().get(position).getType();
        String state = mMapSearchContentAdapter.getItemList().get(position).getState();
        event.setId(id);
        event.setType(type);
        event.setState(state);
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Hands the chosen POI back to the launching activity with RESULT_OK.
     */
    private void onPoiContentItem(PoiItemV2 poiItem) {
        Intent poiIntent = new Intent();
        poiIntent.putExtra("poiData", poiItem);
        setResult(Activity.RESULT_OK, poiIntent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_ll) {
            finish();
        } else if (v.getId() == R.id.search_ll) {
            // This mirrors the keyboard search path, with two differences: it keeps the current
            // pageNumber and pageSize, and it does not hide the results panel before the request.
            searchContent = searchEt.getText().toString().trim();
            if (!TextUtils.isEmpty(searchContent)) {
                searchHistoryLl.setVisibility(View.GONE);
                searchArrayList = MySPTool.loadListString(mContext);
                if (!searchArrayList.contains(searchContent)) {
                    if (searchArrayList != null) {
                        if (searchArrayList.size() == 16) {
                            searchArrayList.remove(0);
                        }
                    }
                    searchArrayList.add(searchContent);
                } else {
                    searchArrayList.remove(searchContent);
                    searchArrayList.add(searchContent);
                }
                MySPTool.saveListString(mContext, searchArrayList);
                deleteIv.setVisibility(View.VISIBLE);
                deleteAllLl.setVisibility(View.GONE);
                mMapSearchHistoryAdapter.setIsDelete(false);
                searchHistoryRv.setVisibility(View.VISIBLE);
                Collections.reverse(searchArrayList);
                mMapSearchHistoryAdapter.setData(searchArrayList);
                mMapSearchHistoryAdapter.notifyDataSetChanged();

                showLoadingDialog();
                requestMapData();
            }
        } else if (v.getId() == R.id.et_clear_iv) {
            searchEt.setText("");
            etClearIv.setVisibility(View.GONE);
        } else if (v.getId() == R.id.delete_iv) {
            deleteIv.setVisibility(View.GONE);
            deleteAllLl.setVisibility(View.VISIBLE);
            mMapSearchHistoryAdapter.setIsDelete(true);
            mMapSearchHistoryAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.complete_tv) {
            deleteIv.setVisibility(View.VISIBLE);
            deleteAllLl.setVisibility(View.GONE);
            mMapSearchHistoryAdapter.setIsDelete(false);
            mMapSearchHistoryAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.delete_all_tv) {
            showDeleteDialog();
        }
    }


    /**
     * 按关键字分页搜索地图内容
     */
    private void getSearchContent(String keyword,int page_number,int page_size) {
        FlagPlantInfoShortPageRequest mQueryParam = new FlagPlantInfoShortPageRequest();
        mQueryParam.setCompany_id(companyId);
        LatLng top_left = new LatLng(53.55, 73.66);
        LatLng top_right = new LatLng(53.55, 135.05);
        LatLng bottom_left = new LatLng(3.86, 73.66);
        LatLng bottom_right = new LatLng(3.86, 135.05);
        double latitude = MySPTool.getDouble(this, "latitude");
        double longitude = MySPTool.getDouble(this, "longitude");
        LatLng lat_lng = new LatLng(latitude, longitude);
        mQueryParam.setLat_lng(lat_lng);
        mQueryParam.setTop_left(top_left);
        mQueryParam.setTop_right(top_right);
        mQueryParam.setBottom_left(bottom_left);
        mQueryParam.setBottom_right(bottom_right);
        mQueryParam.setKeyword(keyword);
        mQueryParam.setPage_number(page_number);
        mQueryParam.setPage_size(page_size);
        mPresenter.searchContentPOST(mQueryParam);
    }

    @Override
    public void searchContentPOST(FlagPlantInfoShortPageReponse deviceCategoryPageResponse) {
        Log.e("searchContentPOST", ">>>>" + (deviceCategoryPageResponse != null ? deviceCategoryPageResponse.code : null));
        if (deviceCategoryPageResponse != null) {
            FlagPlantInfoShortPageBean bean = deviceCategoryPageResponse.data;
            newList = bean.getContent();
            Log.i("TAG", "searchContentPOST-----------" + (newList != null ? newList.size() : 0));
            if (newList != null && newList.size() > 0) {
                contentRv.setVisibility(View.VISIBLE);
                tv_mapEmptyMsg.setVisibility(View.GONE);
                mMapSearchContentAdapter.updateList(newList, searchEt.getText().toString());
            }else{
                contentRv.setVisibility(View.GONE);
                tv_mapEmptyMsg.setVisibility(View.VISIBLE);
                // Shows the "not found" template with the query text put in place of %s and
                // coloured blue.
                setTextWithColoredDynamicValue(tv_mapEmptyMsg,"本地图内找不到%s的结果",searchEt.getText().toString(),"#1A6AFF");
            }

            // Marks the backend half as finished whether or not it found results.
            isMapFinish = true;
            showResultLayout();
        }
    }

    @Override
    public void searchContentPOSTFailed(Throwable e) {
        e.printStackTrace();
        hideLoadingDialog();
    }

    @Override
    public void onPoiSearched(PoiResultV2 poiResultV2, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS && poiResultV2 != null && !poiResultV2.getPois().isEmpty()) {
            Log.e("onPoiSearched", ">>>>");
            rv_poiMap.setVisibility(View.VISIBLE);
            mSearchPOIContentAdapter.updateList(poiResultV2.getPois(), searchEt.getText().toString());
            tv_poiMapEmptyMsg.setVisibility(View.GONE);
        }else{
            Log.e("onPoiSearched",">>>>1111");
            rv_poiMap.setVisibility(View.GONE);
            tv_poiMapEmptyMsg.setVisibility(View.VISIBLE);
            setTextWithColoredDynamicValue(tv_poiMapEmptyMsg,"本地图内找不到%s的结果",searchEt.getText().toString(),"#1A6AFF");
        }

        isPOIFinish = true;
        showResultLayout();
    }

    /**
     * 地图内容与POI两个请求都返回后才显示结果
     */
    public  synchronized void showResultLayout(){
        if (isPOIFinish && isMapFinish){
            hideLoadingDialog();
            contentLl.setVisibility(View.VISIBLE);
            isPOIFinish = false;
            isMapFinish = false;

            Window window = getWindow();
            if (window != null) {
                // Keeps the soft keyboard hidden once results are on screen.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }

    }

    @Override
    public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {

    }

    /**
     * Starts both searches together. The backend query uses the trimmed searchContent, while the
     * POI query uses the raw text in the field.
     */
    private void requestMapData(){
        getSearchContent(searchContent, pageNumber, pageSize);

        //高德地图POI搜索
                PoiSearchV2.Query query = new PoiSearchV2.Query(searchEt.getText().toString(), "", "");
                query.setPageNum(1);
                query.setPageSize(20);
                try {
                    PoiSearchV2 poiSearch = new PoiSearchV2(mContext, query);
                    poiSearch.setOnPoiSearchListener(this);
                    poiSearch.searchPOIAsyn();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // A failure to start the POI search is reported as an empty result, so
                    // isPOIFinish is still set and the backend result can still be shown.
                    onPoiSearched(null, -1);
                }
    }


    class TextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // When the field is emptied, including through the clear icon, the results are hidden
            // and the history panel comes back.
            if (searchEt.getText().length() > 0) {
                etClearIv.setVisibility(View.VISIBLE);
            } else {
                contentLl.setVisibility(View.GONE);
                searchHistoryLl.setVisibility(View.VISIBLE);
                etClearIv.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * On confirm, removes the "searchArrayKey" preference and hides the history views.
     * searchArrayList and the adapter data are not cleared here.
     */
    private void showDeleteDialog() {
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySPTool.remove(mContext, "searchArrayKey");
                deleteIv.setVisibility(View.GONE);
                deleteAllLl.setVisibility(View.GONE);
                searchHistoryRv.setVisibility(View.GONE);
            }
        });
    }

    protected void showInfoDialog(View.OnClickListener onClickListener) {
        DialogSearchDeleteView.Builder builder = new DialogSearchDeleteView.Builder(this);
        builder.setButtonConfirm("确定", onClickListener);
        DialogSearchDeleteView dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Formats the template, then colours the first place where dynamicValue appears. For
     * "本地图内找不到%s的结果" with "abc", the match starts at 7 and ends at 10. If the value also appears
     * earlier inside the template text, that earlier span is coloured instead. An empty value
     * matches at 0 and gives an empty span. Color.parseColor throws IllegalArgumentException if
     * the hex string is malformed.
     */
    public void setTextWithColoredDynamicValue(TextView textView, String template, String dynamicValue, String colorHex) {
        // 使用String.format方法替换占位符
        String formattedText = String.format(template, dynamicValue);

        // 创建SpannableString对象
        SpannableString spannableString = new SpannableString(formattedText);

        // 设置Span
        int start = formattedText.indexOf(dynamicValue);
        if (start != -1) {
            int end = start + dynamicValue.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(colorHex));
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置文本到TextView
        textView.setText(spannableString);
    }
}
