/*
 * Lets the user search for points of interest around a center coordinate passed in the launching
 * intent, and hands the tapped point's coordinates back to the caller. Pressing the keyboard's
 * search action calls performSearch, which resets paging, bumps a generation counter and empties
 * the results. It then calls startSearch, which fires an asynchronous query of up to 100 items
 * sorted around the center. Callbacks from an older generation are dropped, so only the latest
 * search fills allList, the list the adapter displays. Tapping an item returns RESULT_OK with a
 * "latLng" extra; a separate selection callback posts the item over EventBus when
 * poiSearchChangeFlag is set.
 */
package com.ixrazo.xlb.map

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.ixrazo.xlb.R
import com.ixrazo.xlb.adapter.PointSearchContentAdapter
import com.ixrazo.xlb.bean.eventbus.PoiItemChangeEvent
import com.ixrazo.xlb.contract.EmptyContract
import com.quaderel.mvplibrary.mvp.MvpActivity

import org.greenrobot.eventbus.EventBus

/**
 * 地图点位搜索
 *
 */
class MapLocationFlagActivity : MvpActivity<EmptyContract.EmptyPresenter>(), PoiSearchV2.OnPoiSearchListener,EmptyContract.IEmptyView {
    var searchEt: EditText? = null
    var searchContent:String = ""
    private var listContainer: FrameLayout? = null
    private lateinit var loadingView: View
    private lateinit var contentRv: androidx.recyclerview.widget.RecyclerView
    /**
     * Read from the "centerlatLng" intent extra; performSearch does nothing while it is null, and
     * each query is sorted around it.
     */
    private var centerlatLng: LatLng? = null
    /**
     * Next page to request. Page 0 shows the loading view and makes onPoiSearched replace results
     * instead of appending. It advances only after a non-empty page arrives.
     */
    private var pageNumber = 0
    private var poiSearchChangeFlag = false
    /**
     * The adapter receives this same list object, so results must be changed in place and then
     * notified; assigning a new list would leave the adapter showing the old one.
     */
    private val allList = ArrayList<PoiItemV2>()
    private var selectedPoiItem: PoiItemV2?=null
    private var adapter:PointSearchContentAdapter?=null
    private var poiSearchPointClick = false
    /**
     * Each request captures this value. For example, if search A runs as generation 1 and search B
     * as generation 2, a late reply to A carries 1 ≠ 2 and is ignored.
     */
    private var searchGeneration = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_map_location_flag
    }

    override fun initData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true)
            .statusBarView(findViewById<View>(R.id.v_statusBar)).init()
        centerlatLng = intent.getParcelableExtra("centerlatLng")
        findViewById<RelativeLayout>(R.id.close_rl).setOnClickListener { finish() }
        val etClearIv = findViewById<ImageView>(R.id.et_clear_iv)
        listContainer = findViewById<FrameLayout>(R.id.point_search_list_container)
        // Inflated with attachToRoot false and then added by hand, so it overlays the list inside
        // the container. It stays hidden until a first-page search starts.
        this.loadingView =
            LayoutInflater.from(context).inflate(com.quaderel.mvplibrary.R.layout.dialog_loading, listContainer, false)
        listContainer?.addView(loadingView)
        loadingView?.visibility = View.GONE
        contentRv = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.point_search_list)
        searchEt = findViewById<EditText>(R.id.search_poi_et)
        // Only toggles the clear icon; typing alone never starts a search.
        searchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!!.isNotEmpty()){
                    etClearIv.visibility = View.VISIBLE
                }else{
                    etClearIv.visibility = View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        searchEt?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The text is captured on every editor action, but only IME_ACTION_SEARCH runs a
                // search. Returning true consumes that action.
                searchContent = v?.text.toString()
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch()
                    return true
                }
                return false
            }
        })
    }

    override fun createPresenter(): EmptyContract.EmptyPresenter {
        return EmptyContract.EmptyPresenter()
    }

    private fun performSearch() {
        if (centerlatLng == null) {
            return
        }
        pageNumber = 0
        // Invalidates any request still in flight so its reply cannot mix into the new results.
        searchGeneration += 1
        allList.clear()
        // Notifies right after clearing, so the list never shows rows whose backing items are
        // already gone.
        adapter?.notifyDataSetChanged()
        val keyWord = if (TextUtils.isEmpty(searchContent)) "" else searchContent
        startSearch(keyWord)
    }
    /**
     * 开始进行poi搜索
     */
    private fun startSearch(searchKeyWord: String) {
        // Clamps a negative page back to the first page.
        if (pageNumber < 0) pageNumber = 0
        if (pageNumber == 0) {
            loadingView?.visibility = View.VISIBLE
            contentRv.visibility = View.GONE
        }


        // 构建PoiSearchV2.Query，
        val query = PoiSearchV2.Query(searchKeyWord, "", "")
        // 设置查询页码
        query.setPageNum(pageNumber)
        // 设置每页最多返回多少条poiItem
        query.setPageSize(100)
        // 以传入的中心点排序搜索结果
        centerlatLng?.let { query.location = LatLonPoint(it.latitude, it.longitude) }
        Log.i("onPoiSearched", "query" + Gson().toJson(query))
        try {
            val poiSearch = PoiSearchV2(context, query)
            // Captured per request so that both callbacks below can compare it with the current
            // counter.
            val generation = searchGeneration
            poiSearch.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
                override fun onPoiSearched(result: PoiResultV2?, code: Int) {
                    if (generation == searchGeneration) this@MapLocationFlagActivity.onPoiSearched(result, code)
                }

                override fun onPoiItemSearched(poiItem: PoiItemV2?, code: Int) {
                    if (generation == searchGeneration) this@MapLocationFlagActivity.onPoiItemSearched(poiItem, code)
                }
            })
            // Results arrive later through the listener above, not as a return value.
            poiSearch.searchPOIAsyn()
        } catch (e: AMapException) {
            Toast.makeText(context, "搜索初始化失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * On success with hits, a first page replaces the list and later pages append; duplicates are
     * skipped by equality. An empty first page for a non-empty keyword clears the list. Failure
     * codes leave the list unchanged and only hide the loading view.
     */
    override fun onPoiSearched(result: PoiResultV2?, code: Int) {
        loadingView?.visibility = View.GONE
        contentRv.visibility = View.VISIBLE
        Log.i("onPoiSearched", "onPoiSearched: " + result + "code:" + code)
        val newLatLng = centerlatLng!!
        var longitude = newLatLng.longitude
        Log.i("onPoiSearched", "longitude: " + longitude + "latitude:" + newLatLng.latitude)
        if (code == AMapException.CODE_AMAP_SUCCESS && result != null) {
            val pois = result.pois
            Log.i("onPoiSearched", "onPoiSearched: " + pois)
            if (pois.isNotEmpty()){
                if (pageNumber == 0) allList.clear()
                for (poi in pois) {
                    //判断集合中是否存在相同的数据
                    if(!allList.contains(poi)){
                        allList.add(poi)
                    }
                }
                updateAdapter()
                pageNumber += 1
            }else if (pois.isEmpty() && !TextUtils.isEmpty(searchContent) && pageNumber == 0) {
                allList.clear()
                updateAdapter()
            }
        }
    }

    /**
     * Single-item lookups are not used for results here; this only restores the list view.
     */
    override fun onPoiItemSearched(poiItem: PoiItemV2?, code: Int) {
        loadingView?.visibility = View.GONE
        contentRv.visibility = View.VISIBLE
    }

    /**
     * Creates the adapter and binds it to the recycler on the first results; later calls only
     * refresh it.
     */
    private fun updateAdapter() {
        if(adapter==null){
            adapter = PointSearchContentAdapter(context, allList,object :PointSearchContentAdapter.OnItemListener{
                override fun onItem(i: Int) {
                    // Records the selection and forwards it only while poiSearchChangeFlag is
                    // true.
                    selectedPoiItem = allList[i]
                    if (poiSearchChangeFlag) {
                        handleChangePoiItem()
                    }
                }
                override fun onClickItem(i: Int) {
                    val poiItemV2 = allList[i]
                    // Items without coordinates are ignored, so tapping them neither returns a
                    // result nor closes the screen.
                    if (poiItemV2.latLonPoint != null) {
                        poiSearchPointClick = true
                        var newLatLng = LatLng(poiItemV2.latLonPoint.latitude,poiItemV2.latLonPoint.longitude)
                        val intent = Intent()
                        intent.putExtra("latLng",newLatLng)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }

            },false)
            contentRv?.layoutManager = LinearLayoutManager(context)
            contentRv?.adapter = adapter
        }else{
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Serializes selectedPoiItem to JSON under the "chooseMap" key and posts it as an "EDIT_POI"
     * event.
     */
    fun handleChangePoiItem(){
        val map = HashMap<String,String>()
        map["chooseMap"] = Gson().toJson(selectedPoiItem)
        EventBus.getDefault().post(PoiItemChangeEvent("EDIT_POI",map))
    }
}
