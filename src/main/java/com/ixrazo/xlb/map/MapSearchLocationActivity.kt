/*
 * Lets the user type a keyword, runs a paged AMap POI search for it and returns the chosen place
 * to the calling activity. Pressing the keyboard's search action calls autoRefresh on the page
 * layout, whose refresh callback calls performSearch; that reads the field text and the layout's
 * page index and starts an async query in getData. Results arrive in onPoiSearched, which feeds
 * them to the page layout and so to the RecyclerView set up in initView. Each row highlights the
 * current keyword, and tapping a row ends the activity with that item as its result. onCreate must
 * run initView and initListener after the binding is inflated, since both use mViewBinding.
 */
package com.ixrazo.xlb.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.ixrazo.xlb.R
import com.ixrazo.xlb.adapter.PointSearchContentAdapter
import com.ixrazo.xlb.contract.EmptyContract
import com.ixrazo.xlb.databinding.ActivityMapSearchLocationBinding
import com.ixrazo.xlb.databinding.LayoutPointSearchDialogItemBinding
import com.quaderel.mvplibrary.mvp.MvpActivity

class MapSearchLocationActivity : MvpActivity<EmptyContract.EmptyPresenter>(),
    PoiSearchV2.OnPoiSearchListener, EmptyContract.IEmptyView {
    private var listContainer: FrameLayout? = null
    private var pageNumber: Int = 0
    private var contentRv: RecyclerView? = null
    private var centerlatLng: LatLng? = null
    var searchContent = ""
    var mViewBinding: ActivityMapSearchLocationBinding? = null
    private var loadingView: View? = null
    private var adapter: PointSearchContentAdapter? = null
    private val allList = ArrayList<PoiItemV2>()

    override fun getLayoutId(): Int {
        return R.layout.activity_map_search_location
    }

    override fun createPresenter(): EmptyContract.EmptyPresenter {
        return EmptyContract.EmptyPresenter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityMapSearchLocationBinding.inflate(layoutInflater)
        setContentView(mViewBinding!!.root)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarView(mViewBinding?.vStatusBar).init()

        initView()
        initListener()
    }

    fun initListener() {
        mViewBinding?.tvCancel?.setOnClickListener {
            finish()
        }
        mViewBinding?.searchPoiEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Shows the clear icon only while the field holds text; clearing it through ivEtClear
            // fires this again and hides the icon.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    mViewBinding?.ivEtClear?.visibility = View.VISIBLE
                } else {
                    mViewBinding?.ivEtClear?.visibility = View.GONE
                }

            }

            override fun afterTextChanged(s: Editable?) {}
        })
        mViewBinding?.ivEtClear?.setOnClickListener {
            mViewBinding?.searchPoiEt?.setText("")
        }
        mViewBinding?.searchPoiEt?.setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, event ->
            searchContent = textView?.text.toString()
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Starts a refresh on the page layout, whose onRefresh callback below runs
                    // performSearch, so the query goes through the layout's paging.
                    mViewBinding?.page?.autoRefresh()
                    val manager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Hides the keyboard only when some view in the window has focus.
                    if (currentFocus != null) {
                        manager.hideSoftInputFromWindow(
                            mViewBinding?.searchPoiEt?.windowToken, 0
                        )
                    }
                    // Returning true marks the search action as handled; any other editor action
                    // returns false and keeps its default handling.
                    true
                }
                else -> {
                    false
                }
            }
        })
        mViewBinding?.page?.onRefresh {
            performSearch()
        }
    }

    fun initView() {
        mViewBinding?.searchPoiEt?.requestFocus()
        mViewBinding?.rvSearchLocation?.linear()?.setup {
            addType<PoiItemV2> {
                R.layout.layout_point_search_dialog_item
            }
            onBind {
                val itemBinding = getBinding<LayoutPointSearchDialogItemBinding>()
                val item = getModel<PoiItemV2>()
                itemBinding.poiPointNameTv.text = item.title
                // Replaces the plain title set above with a copy whose keyword matches are
                // colored.
                setTitleWithHighlight(item.title, itemBinding.poiPointNameTv)
                itemBinding.poiPointAddressTv.text = item.provinceName + item.cityName + item.adName + item.snippet

            }
            // Sends the tapped POI back under the extra "poiData" with RESULT_OK and closes, so
            // the caller reads the place from the result Intent.
            onClick(R.id.content_ll){
                val item = getModel<PoiItemV2>(layoutPosition)
                val data = Intent()
                data.putExtra("poiData", item)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    fun performSearch() {
        val keyword = mViewBinding?.searchPoiEt?.text.toString()
        // Uses the page layout's current index as the page number, so load-more fetches the next
        // page of the same keyword.
        getData(keyword, mViewBinding?.page?.index!!)
    }

    fun getData(keyword: String, pageNumber: Int) {
        // The query is built from the keyword alone and asks for 30 results per page.
        val query = PoiSearchV2.Query(keyword, "", "")
        query.pageNum = pageNumber
        query.pageSize = 30
        val poisearch = PoiSearchV2(context, query)
        poisearch.setOnPoiSearchListener(this)
        try {
            // Runs asynchronously and reports through onPoiSearched on this activity, registered
            // just above.
            poisearch.searchPOIAsyn()
        } catch (e: AMapException) {
            e.printStackTrace()
        }
    }

    /**
     * getData only calls searchPOIAsyn, whose results come to onPoiSearched, so this single-item
     * callback has no work.
     */
    override fun onPoiItemSearched(item: PoiItemV2?, code: Int) {
    }


    /**
     * Only code 1000 with a non-null result adds data and finishes the refresh; any other code
     * finishes the refresh or load-more as failed.
     */
    override fun onPoiSearched(result: PoiResultV2?, code: Int) {
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null) {
                // The lambda tells the layout whether more pages may follow: a page with no POIs
                // marks the end of the list.
                if (mViewBinding?.page?.index == 1) {
                    mViewBinding?.page?.addData(result.pois.toMutableList()) {
                        result.pois.isNotEmpty()
                    }
                } else {
                    mViewBinding?.page?.addData(result.pois) {
                        result.pois.isNotEmpty()
                    }
                }
                mViewBinding?.page?.finishRefresh()
            }
        } else {
            mViewBinding?.page?.finish(false)
        }
    }

    //设置高亮显示
    fun setTitleWithHighlight(data: String, tv: TextView) {
        val highLightTxt = mViewBinding?.searchPoiEt?.text?.toString() ?: ""
        // An empty keyword would match at every index, so the plain title is shown instead.
        if (highLightTxt.isEmpty()) {
            tv.text = data
            return
        }
        val sString = SpannableString(data)
        var iNextStart = 0// 高亮的起始点
        // 获取高亮的位置
        val iStart = data.indexOf(highLightTxt, iNextStart)
        if (iStart != -1) {
            iNextStart = iStart + highLightTxt.length
            sString.setSpan(ForegroundColorSpan(Color.parseColor("#1B85FF")), iStart, iNextStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Continues from the end of the previous match, so matches never overlap and the loop
        // stops once indexOf returns -1.
        var iEnd = data.indexOf(highLightTxt, iNextStart)
        while (iEnd != -1) {
            iNextStart = iEnd + highLightTxt.length
            sString.setSpan(ForegroundColorSpan(Color.parseColor("#1B85FF")), iEnd, iNextStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            iEnd = data.indexOf(highLightTxt, iNextStart)
        }
        tv.text = sString
    }
}
