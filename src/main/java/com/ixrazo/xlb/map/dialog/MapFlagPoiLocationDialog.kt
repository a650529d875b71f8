/*
 * Shows a bottom sheet over a live map that lists points of interest around a center point, one
 * page at a time with ten per request, using the page view's index as the page number. The center
 * first comes from the fragment arguments. It may later be replaced by the shared activity view
 * model or by the result of MapLocationFlagActivity, and each replacement reloads the list. A
 * refresh calls getData, which starts an asynchronous search whose results arrive in onPoiSearched
 * and are added to the list. Tapping a row records it in selectedIndex and lastIndex and asks the
 * OnListener to move the map, and the row's mark passes the chosen item on.
 */
package com.ixrazo.xlb.map.dialog

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ixrazo.xlb.R
import com.ixrazo.xlb.databinding.DialogMapFlagPoiLocationBinding
import com.ixrazo.xlb.databinding.ItemPointSearchDialogContentBinding
import com.ixrazo.xlb.map.MapLocationFlagActivity
import com.ixrazo.xlb.map.dialog.viewmodel.MapFlagPoiLocationViewModel
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.show

/**
 * Acts as its own listener for both the POI search and the geocoder, so their results come back to
 * this instance's callbacks.
 */
class MapFlagPoiLocationDialog : DialogFragment() , PoiSearchV2.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener{
    /**
     * Set in onCreateDialog and cleared in onDestroyView, so later accesses use safe calls and
     * results that arrive late change nothing.
     */
    var mViewBinding : DialogMapFlagPoiLocationBinding? = null
    /**
     * Must be non-null whenever getData or onRegeocodeSearched runs, because both unwrap it with
     * !!.
     */
    var centerlatLng : LatLng? = null

    private var onListener : OnListener? = null

    // 传给地图移动回调的弹窗高度
    private var lastDraggedHeight: Int = 0

    var geocoderSearch: GeocodeSearch?=null

    val mViewModel : MapFlagPoiLocationViewModel by activityViewModels()

    var firstItem : PoiItemV2? = null

    /**
     * -1 means no row is selected; otherwise it is the adapter position drawn with the selected
     * background and the mark.
     */
    var selectedIndex = -1
    var lastIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // as? yields null when the key is missing or holds another Parcelable type.
            centerlatLng = it.getParcelable<Parcelable>("centerlatLng") as? LatLng
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.TransparentBottomDialog)
        mViewBinding = DialogMapFlagPoiLocationBinding.inflate(layoutInflater)
        dialog.setContentView(mViewBinding!!.root)


        dialog.window?.apply {

            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND) // 清除无效的遮罩

            //控制弹窗的背景透明度，不透明 - 默认值, 完全透明 ,黑色不透明1，黑色半透明.5，黑色全透明0
            setDimAmount(0.0f)
            //设置背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 设置对话框位置为底部
            setGravity(Gravity.BOTTOM)

            // 允许弹窗外的触摸事件传递到下层（地图）
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            // With FLAG_NOT_TOUCH_MODAL, touches outside the window reach the map below instead of
            // being consumed by the dialog.
            addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            // 设置弹窗布局参数
            val params = attributes
            // Uses the system display metrics, so on a screen 2400 pixels tall the window is 1080
            // pixels high.
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // 弹窗宽度占满屏幕
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // 弹窗高度占屏幕高度的45%
            params.height = (screenHeight * 0.45f).toInt()
            // 应用布局参数
            attributes = params
        }

        // Outside touches therefore move the map without closing the sheet, while back still
        // cancels and reaches onCancel.
        dialog.setCanceledOnTouchOutside(false)

        // 设置对话框内容视图的 padding 来避开导航栏
        ViewCompat.setOnApplyWindowInsetsListener(mViewBinding!!.root) { v, insets ->
            val navigationBars =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // The bottom padding equals the navigation bar inset, and the insets are returned
            // unconsumed.
            v.setPadding(
                0,
                0,
                0,
                navigationBars.bottom
            )
            insets
        }

        // Wires up the list and starts the first refresh around the center read from the
        // arguments.
        initView()

        initSub()

        return dialog
    }



    companion object {
        fun newInstance(centerlatLng: LatLng): MapFlagPoiLocationDialog {
            val dialog = MapFlagPoiLocationDialog()
            val args = Bundle()
            // This key must match the one read in onCreate.
            args.putParcelable("centerlatLng", centerlatLng)
            dialog.arguments = args
            return dialog
        }
    }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel is reported to the listener like the close button, and onDismiss also reaches
        // the listener through its override.
        dismiss()
        onListener?.topRightClose()
    }

    fun initSub() {
        // Observed with the fragment as lifecycle owner, so every new point replaces the center
        // and reloads the list.
        mViewModel.pointLatLng.observe(this) {
            centerlatLng = it
            //需要先设置页码
            mViewBinding?.page?.index = 1
            // With index 1, onRefresh clears the old selection and getData asks for the first page
            // around the new center.
            mViewBinding?.page?.autoRefresh()
        }

    }
    fun initView() {
        mViewBinding?.closeRl?.setOnClickListener {
            dismiss()
            onListener?.topRightClose()
        }

        mViewBinding?.searchPoiEt?.setOnClickListener {
            val mapPOIActivity = Intent(requireContext(), MapLocationFlagActivity::class.java)
            // The current center goes to the search activity, and its reply is handled by
            // searchPOIResult.
            mapPOIActivity.putExtra("centerlatLng", centerlatLng)
            searchPOIResult.launch(mapPOIActivity)
        }

        mViewBinding?.pointSearchList?.linear()?.setup {
            addType<PoiItemV2>(R.layout.item_point_search_dialog_content)
            onBind {
                val models = getModel<PoiItemV2>()
                val binding = getBinding<ItemPointSearchDialogContentBinding>()
                binding.apply {
                    // An empty title marks an address-only item, such as the one
                    // onRegeocodeSearched builds, whose formatted address is kept in provinceName.
                    if (models.title == ""){
                        poiPointNameTv.text = "[位置]"
                        poiPointAddressTv.text = models.provinceName
                    }else{
                        poiPointNameTv.text = models.title
                        //地址：省、市、区 + 详细地址
                        poiPointAddressTv.text = models.provinceName + models.cityName +
                                models.adName + models.snippet
                    }

                    // notifyItemChanged rebinds a row, so this comparison is what moves the
                    // highlight and the mark between rows.
                    if (layoutPosition == selectedIndex) {
                        contentLl.setBackgroundResource(R.drawable.dialog_point_search_selected_item_bg)
                        // 选中的样式设置
                        markTv.show()
                    } else {
                        contentLl.setBackgroundResource(R.color.transparent)
                        markTv.gone()
                        // 未选中的样式设置
                    }

                }
            }

            onClick(R.id.content_ll) {
                // 更新选中的 position
                lastIndex = selectedIndex
                selectedIndex = layoutPosition
                if (lastIndex != -1) notifyItemChanged(lastIndex) // 取消上个选中的项的样式
                notifyItemChanged(selectedIndex) // 更新当前选中的项的样式
                val latLonPoint = getModel<PoiItemV2>(selectedIndex).latLonPoint
                // Converts the search service's point into the map's LatLng type for the listener.
                val goalLatLng = com.amap.api.maps.model.LatLng(latLonPoint.latitude, latLonPoint.longitude)
                onListener?.moveTo(goalLatLng, lastDraggedHeight)
            }

            onFastClick(R.id.mark_tv) {
                // The mark is only visible on the selected row, so selectedIndex points at the
                // tapped row's item.
                onListener?.onMarkClick(getModel<PoiItemV2>(selectedIndex))
            }
        }



        mViewBinding?.page?.apply {
            onRefresh {
                // On a refresh (page 1), positions from the previous list no longer match the new
                // results, so the selection is cleared.
                if (index == 1) {
                    selectedIndex = -1
                    lastIndex = -1
                }
                // The keyword is empty, so the search goes by location only.
                getData("", index)

            }
        }
        mViewBinding?.page?.autoRefresh()

        try {
            geocoderSearch = GeocodeSearch(requireContext())
            geocoderSearch?.setOnGeocodeSearchListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun getData(keyword: String, pageNumber: Int) {
        val query: PoiSearchV2.Query = PoiSearchV2.Query(keyword, "", "")
        query.location = LatLonPoint(centerlatLng!!.latitude, centerlatLng!!.longitude)
        query.pageNum = pageNumber
        // Ten results per page, and pageNum picks which page.
        query.pageSize = 10
        centerlatLng?.let {
            query.location = LatLonPoint(centerlatLng!!.latitude, centerlatLng!!.longitude)
        }

        val poiSearch: PoiSearchV2 = PoiSearchV2(this.context, query)
        // Results are limited to a circular bound with a radius of 1500 around the center.
        poiSearch.setBound(PoiSearchV2.SearchBound(LatLonPoint(centerlatLng!!.latitude, centerlatLng!!.longitude), 1500))
        poiSearch.setOnPoiSearchListener(this)
        try {
            // Runs asynchronously, and the result arrives in onPoiSearched. A thrown AMapException
            // is only logged.
            poiSearch.searchPOIAsyn()
        } catch (e: AMapException) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Async callbacks that arrive after this point find a null binding and do nothing.
        mViewBinding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal, including the close button and a cancel, reaches the listener here.
        onListener?.onDismiss()
    }

    fun setOnListener(listener: OnListener?) {
        onListener = listener
    }

    // 定义回调接口
    interface OnListener {

        fun topRightClose()
        fun onMarkClick(point : PoiItemV2)

        fun onDismiss()

        /**
         * Called for a row tap and for a point picked in the search activity, with
         * lastDraggedHeight as the height.
         */
        fun moveTo(latLng: LatLng, remainingScreenHeight: Int)
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onPoiItemSearched(result: PoiItemV2?, rCode: Int) {

    }

    /**
     * POI信息查询回调方法
     */
    override fun onPoiSearched(result: PoiResultV2?, rCode: Int) {

        //添加对应的数据
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
            mViewBinding?.page?.apply {
                // Page 1 hands the adapter a mutable copy of the results, and later pages pass the
                // list as it is.
                if (this.index == 1){
                    val allData : MutableList<PoiItemV2> = result.pois.toMutableList()
                    // The has-more lambda is true while a page returns items. For example, if page
                    // 3 returns zero POIs, no page 4 is requested.
                    addData(allData) { result.pois.isNotEmpty() }
                }else{
                    this.addData(result.pois) { result.pois.isNotEmpty() }
                }

            }
            mViewBinding?.page?.finishRefresh()
        } else {
            // A failed code or a null result ends the refresh or load as failed.
            mViewBinding?.page?.finish(false)
        }


    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if ((result != null)&&(result.regeocodeAddress != null) && (result.regeocodeAddress.formatAddress != null)) {
                // 获取格式化地址
                val formatAddress: String? = result.regeocodeAddress.formatAddress
                // Builds an untitled item at the center that carries the formatted address and
                // adCode, then reloads from page 1.
                firstItem = PoiItemV2(null, LatLonPoint(centerlatLng!!.latitude, centerlatLng!!.longitude), "", "")
                firstItem!!.provinceName = formatAddress
                firstItem?.adCode = result.regeocodeAddress.adCode
                mViewBinding?.page?.index = 1
                mViewBinding?.page?.autoRefresh()

            }
        }
    }




    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    val searchPOIResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // The picked point becomes the new center, the list reloads around it and the map is
            // moved there.
            centerlatLng = result.data?.getParcelableExtra("latLng")
            mViewBinding?.page?.autoRefresh()
            onListener?.let {
                it.moveTo(centerlatLng!!, lastDraggedHeight)
            }
        }
    }


}
