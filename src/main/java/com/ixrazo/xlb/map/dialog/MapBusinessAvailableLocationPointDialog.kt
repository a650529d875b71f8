/*
 * A bottom dialog lists points of interest within 1500 metres of a center coordinate, found with
 * AMap's PoiSearchV2 and shown in a paged list. The center comes from the fragment arguments, from
 * the result of MapLocationFlagActivity, or from the shared view model's pointLatLng. Each change
 * of center refreshes the page layout, which calls getData, and the results come back through
 * onPoiSearched. Dragging the root changes the window height, which is kept in lastDraggedHeight,
 * posted to the activity-scoped view model and passed with every map move. Row taps and the mark
 * button reach the host only after setOnListener has been called.
 */
package com.ixrazo.xlb.map.dialog

import android.annotation.SuppressLint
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
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ixrazo.xlb.R
import com.ixrazo.xlb.databinding.DialogBusinessAvailableLocationPointBottomSheetBinding
import com.ixrazo.xlb.databinding.ItemPointSearchDialogContentBinding
import com.ixrazo.xlb.map.MapLocationFlagActivity
import com.ixrazo.xlb.map.dialog.viewmodel.MapBusinessAvailableLocationTypesViewModel
import com.ixrazo.xlb.utils.ktext.dpToPx
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.show

/**
 * The dialog is its own POI search listener, so every search started in getData reports back to
 * onPoiSearched on this instance.
 */
class MapBusinessAvailableLocationPointDialog : DialogFragment(), PoiSearchV2.OnPoiSearchListener {

    companion object {
        /**
         * The coordinate is stored under the "centerlatLng" key, which onCreate reads back when
         * the fragment is created.
         */
        fun newInstance(centerlatLng: LatLng): MapBusinessAvailableLocationPointDialog {
            val dialog = MapBusinessAvailableLocationPointDialog()
            val bundle = Bundle().apply {
                putParcelable("centerlatLng", centerlatLng)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * The view model is scoped to the host activity, so heights posted here and pointLatLng values
     * set elsewhere are shared with the activity.
     */
    val mViewModel: MapBusinessAvailableLocationTypesViewModel by activityViewModels()

    var mViewBinding: DialogBusinessAvailableLocationPointBottomSheetBinding? = null
    private var onListener: OnListener? = null
    /**
     * This is the center of every search. It is replaced by the arguments, by the search
     * activity's result or by the view model's pointLatLng.
     */
    var centerlatLng: LatLng? = null

    var navInsetsBottom = 0
    /**
     * This is the window height in pixels, set in onStart and on each drag, and sent to moveTo as
     * the remaining screen height.
     */
    var lastDraggedHeight: Int = 0

    // 选中下标
    var selectedIndex = -1
    /**
     * This holds the previously selected row so it can be redrawn without the highlight. Both
     * indexes go back to -1 on every refresh.
     */
    var lastIndex = -1


    /**
     * Only RESULT_OK is handled. The "latLng" extra becomes the new center, a refresh searches
     * around it, and the map is moved there.
     */
    val searchPOIResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val latLng = it.data?.getParcelableExtra<LatLng>("latLng")
                centerlatLng = latLng

                mViewBinding?.page?.autoRefresh()
                onListener?.moveTo(centerlatLng!!, lastDraggedHeight)
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast gives null when the argument is missing or is not a LatLng.
            centerlatLng = it.getParcelable<Parcelable>("centerlatLng") as? LatLng
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.TransparentBottomDialog)
        mViewBinding = DialogBusinessAvailableLocationPointBottomSheetBinding.inflate(layoutInflater)
        dialog.setContentView(mViewBinding?.root!!)

        dialog.window?.apply {
            // With no dim, FLAG_NOT_TOUCH_MODAL and FLAG_WATCH_OUTSIDE_TOUCH, touches outside the
            // dialog go to the window below, so the map stays usable.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0f)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 背景透明

            setGravity(Gravity.BOTTOM)
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)

            attributes.apply {
                // The start height is 35% of the screen height. For example, a 2400 px screen
                // gives 840 px.
                val height = Resources.getSystem().displayMetrics.heightPixels
                width = WindowManager.LayoutParams.MATCH_PARENT
                this.height = (height * 0.35f).toInt()
            }.let { attributes = it }
        }

        dialog.setCanceledOnTouchOutside(false)

        // 设置拖拽手势监听器
        mViewBinding?.root?.setOnTouchListener(object : View.OnTouchListener {
            private var lastY = 0f
            private var startHeight = 0
            private var isDragging = false

            // Each event is consumed. The new height is the height at ACTION_DOWN plus the total
            // finger travel since then, because lastY is not updated during a move. For example,
            // starting at 840 and moving the finger up from rawY 1600 to 1300 gives 1140, clamped
            // to between dpToPx(200) and the screen height.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val window = dialog.window ?: return false
                val attrs = window.attributes ?: return false
                val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                val minHeight = dpToPx(200)

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastY = event.rawY
                        startHeight = attrs.height
                        isDragging = true
                        return true // 关键：拦截事件，防止传递
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (isDragging) {
                            val deltaY = lastY - event.rawY
                            val newHeight = (startHeight + deltaY.toInt())
                                .coerceAtLeast(minHeight)
                                .coerceAtMost(screenHeight)
                            attrs.height = newHeight
                            // The attributes must be assigned back to the window for the new
                            // height to take effect.
                            window.attributes = attrs


                            // 通过 ViewModel 刷新数据
                            lastDraggedHeight = newHeight
                            mViewModel.lastDraggedHeight.postValue(newHeight)
                            return true
                        }
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isDragging = false
                        return true
                    }
                }

                return true
            }
        })

        // The bottom padding equals the navigation bar inset, so the list ends above the bar. The
        // insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(mViewBinding!!.root) { v, insets ->
            val sysBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(0, 0, 0, sysBarInsets.bottom)
            insets
        }

        // initView sets up the list and the refresh handler and starts the first search, so it
        // runs before the observer in initSub is added.
        initView()
        initSub()
        return dialog
    }

    /**
     * Once the dialog is shown, its starting height is recorded and shared before any drag
     * happens.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val attrs = window?.attributes
        lastDraggedHeight = attrs!!.height
        mViewModel.lastDraggedHeight.postValue(attrs.height)
    }

    /**
     * onDismiss also runs after this, so a cancel reports both topRightClose and onDismiss to the
     * listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
        // 关闭
        onListener?.topRightClose()
    }

    fun initSub() {

        with(mViewModel.pointLatLng) {
            // Null values are ignored. A new point resets the page index to 1, so the search is
            // treated as the first page.
            observe(this@MapBusinessAvailableLocationPointDialog) {
                it?.let {
                    centerlatLng = it

                    mViewBinding?.page?.index = 1
                    mViewBinding?.page?.autoRefresh()
                }
            }
        }


    }

    // 监感控件
    fun initView() {
        mViewBinding?.closeRl?.setOnClickListener {
            dismiss()
            // 关闭
            onListener?.topRightClose()
        }

        // The search activity opens with the current center, and its result returns to
        // searchPOIResult.
        mViewBinding?.searchPoiEt?.setOnClickListener {
            val intent = Intent(requireContext(), MapLocationFlagActivity::class.java)
            intent.putExtra("centerlatLng", centerlatLng)
            searchPOIResult.launch(intent)
        }



        mViewBinding?.pointSearchList?.linear()?.setup {
            addType<PoiItemV2> { R.layout.item_point_search_dialog_content }
            onBind {
                val itemBinding = getBinding<ItemPointSearchDialogContentBinding>()
                val poiItem = getModel<PoiItemV2>()
                itemBinding.apply {


                    poiPointNameTv.text = poiItem.title
                    poiPointAddressTv.text =
                        "${poiItem.provinceName}${poiItem.cityName}${poiItem.adName}${poiItem.snippet}"
                    // Only the row at selectedIndex gets the highlighted background and the
                    // visible mark button.
                    if (layoutPosition == selectedIndex) {
                        contentLl.setBackgroundResource(R.drawable.dialog_point_search_selected_item_bg)
                        markTv.show()
                    } else {
                        contentLl.setBackgroundResource(R.color.transparent)
                        markTv.gone()
                    }
                }
            }

            // Both the old and the new rows are redrawn. Tapping the same row twice notifies that
            // one row twice. The map then moves to the row's coordinate with the current height.
            onClick(R.id.content_ll) {
                lastIndex = selectedIndex
                selectedIndex = layoutPosition
                if (lastIndex != -1) notifyItemChanged(lastIndex)
                notifyItemChanged(selectedIndex)

                getModel<PoiItemV2>(selectedIndex).latLonPoint.apply {
                    onListener?.moveTo(LatLng(latitude, longitude), lastDraggedHeight)
                }
            }

            onFastClick(R.id.mark_tv) {
                // The mark button is visible only on the selected row, so selectedIndex refers to
                // the row that was tapped.
                onListener?.onMarkClick(getModel<PoiItemV2>(selectedIndex))
            }
        }

        // Each refresh clears the selection and searches with an empty keyword at the page
        // layout's current index.
        mViewBinding?.page?.onRefresh {
            // 请求搜索点位
            selectedIndex = -1
            lastIndex  = -1
            getData("", index)
        }
        mViewBinding?.page?.autoRefresh()
    }

    /**
     * The search uses an empty keyword, type and city, pages of 10 items and a 1500 m circle
     * around centerlatLng. It runs asynchronously and reports to onPoiSearched.
     */
    fun getData(keyword: String, pageNumber: Int) {
        // 1. 创建搜索 Query
        val query = PoiSearchV2.Query(keyword, "", "")
        query.setLocation(LatLonPoint(centerlatLng!!.latitude, centerlatLng!!.longitude))
        query.pageNum = pageNumber
        query.pageSize = 10
        if (centerlatLng != null) {
            query.setLocation(LatLonPoint(centerlatLng!!.latitude, centerlatLng!!.longitude))
        }

        // 2. 初始化 PoiSearch 实例
        val poiSearch = PoiSearchV2(context, query)

        // 3. 设置搜索范围 (中心点 centerlatLng, 半径 1500 米)
        val latLonPoint = LatLonPoint(centerlatLng!!.latitude, centerlatLng!!.longitude)
        poiSearch.setBound(
            PoiSearchV2.SearchBound(
                latLonPoint,
                1500
            )
        )

        // 4. 设置监听器
        poiSearch.setOnPoiSearchListener(this)

        // 5. 异步发起搜索
        try {
            poiSearch.searchPOIAsyn()
        } catch (e: AMapException) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks use safe calls on the binding, so they do nothing once it has been
        // cleared.
        mViewBinding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal path, whether the close button, a cancel or a call to dismiss, ends up
        // here and notifies the listener.
        onListener?.onDismiss()
    }

    fun setOnListener(listener: OnListener?) {
        this.onListener = listener
    }

    /**
     * The host gets close, map-move, mark and dismiss events. moveTo receives the current dialog
     * height in pixels.
     */
    interface OnListener {
        // 用户关闭
        fun topRightClose()

        // 移动到点位
        fun moveTo(latLng: LatLng, remainingScreenHeight: Int)

        // 标注
        fun onMarkClick(poiItemV2: PoiItemV2)

        // 弹窗关闭
        fun onDismiss()

    }

    /**
     * The first page gets a mutable copy of the results, and later pages get the list as it is.
     * More pages are allowed only while a page returns items, so loading stops after the first
     * empty page.
     */
    override fun onPoiSearched(result: PoiResultV2?, code: Int) {
        // 1000 表示搜索成功
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null) {
                mViewBinding?.page?.let {
                    val poiItems = result.pois

                    if (it.index == 1) {
                        it.addData(poiItems.toMutableList()) { poiItems.isNotEmpty() }
                    }else{
                        it.addData(poiItems) { poiItems.isNotEmpty() }
                    }
                }
                mViewBinding?.page?.finishRefresh()
            }
        } else {
            // A failed search ends the refresh or load as failed, so the list does not keep loading.
            mViewBinding?.page?.finish(false)
        }
    }

    override fun onPoiItemSearched(result: PoiItemV2?, code: Int) {
    }

}
