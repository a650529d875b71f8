/*
 * Shows a paged list of store plans that the user can sort and filter, and opens a plan's detail
 * screen when a row is tapped. onCreateView inflates the binding, and onViewCreated then wires two
 * spinners and the list. Each spinner change stores its choice in the sort and filter fields and
 * calls autoRefresh. The page layout's refresh calls getData, which builds a request from those
 * fields and from location and map-corner values read through MySPTool, and sends it through the
 * presenter. Results come back to listStoreSitePOST, which appends the rows, and a failure shows
 * the empty state.
 */
package com.ixrazo.xlb.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.model.LatLng
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ixrazo.xlb.R
import com.ixrazo.xlb.bean.MapListStorePlanDetail
import com.ixrazo.xlb.bean.OrderParam
import com.ixrazo.xlb.contract.MapListStorePlanContract.IListView
import com.ixrazo.xlb.contract.MapListStorePlanContract.MapListPresenter
import com.ixrazo.xlb.databinding.FragmentStorePlanV2Binding
import com.ixrazo.xlb.databinding.ItemStorePlanContentBinding
import com.ixrazo.xlb.map.MapStorePlanDetailActivity
import com.ixrazo.xlb.requestbody.MapListStorePlanRequest
import com.ixrazo.xlb.responsebody.MapListStorePlanPageReponse
import com.ixrazo.xlb.utils.MySPTool
import com.quaderel.mvplibrary.mvp.MvpFragment

class MyFollowStorePlanV2Frament : MvpFragment<MapListPresenter>(), IListView {

    /**
     * When true, getData sends lookStoreFlag as allow_look. When false, allow_look is not set at
     * all.
     */
    var lookIntroducedStoreFlag: Boolean = false
    var lookStoreFlag: Boolean = false
    /**
     * Set in onCreateView. Every other method goes through it with safe calls, so they do nothing
     * while it is null.
     */
    var mViewBinding: FragmentStorePlanV2Binding? = null
    /**
     * The defaults create_time and DESC are the same pair that spinner position 3 produces, and
     * they are also the else fallback.
     */
    var property: String = "create_time"
    var direction: String = "DESC"
    /**
     * The follow states picked in the second spinner. An empty list means follow_states is left
     * off the request.
     */
    val followStateList: MutableList<String> = ArrayList()

    override fun createPresent(): MapListPresenter {
        return MapListPresenter()
    }

    override fun getLayoutId(): Int {
        // The view is built from the binding inflated in onCreateView, not from a layout id.
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentStorePlanV2Binding.inflate(inflater)
        return mViewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = mutableListOf<String>().apply {
            add("距离从远到近")
            add("距离从近到远")
            add("创建时间从远到近")
            add("创建时间从近到远")
            add("跟进时间从远到近")
            add("跟进时间从近到远")
        }

        mViewBinding?.listSpinnerOne?.setData(data, 3)
        mViewBinding?.listSpinnerOne?.setItemCount(4)
        // Each position sets a sort key and a direction. For example, position 1 gives distance
        // ASC and position 4 gives follow_time ASC. Any position outside 0 to 5 falls back to
        // create_time DESC.
        mViewBinding?.listSpinnerOne?.setOnSpinnerItemClickListener { position ->
            when (position) {
                0 -> {
                    property = "distance"
                    direction = "DESC"
                }

                1 -> {
                    property = "distance"
                    direction = "ASC"
                }

                2 -> {
                    property = "create_time"
                    direction = "ASC"
                }

                3 -> {
                    property = "create_time"
                    direction = "DESC"
                }

                4 -> {
                    property = "follow_time"
                    direction = "ASC"
                }

                5 -> {
                    property = "follow_time"
                    direction = "DESC"
                }
                else -> {
                    property = "create_time"
                    direction = "DESC"
                }
            }
            // The new property and direction take effect here, because this call makes the page
            // layout load again from the first page and getData reads them.
            mViewBinding?.page?.autoRefresh()
        }
        // The list is cleared before the new selection is added, so states picked earlier do not
        // carry over. The two booleans are then stored for getData to read.
        mViewBinding?.listSpinnerTwo?.setOnClickListener { list, isLookIntroducedStore, isLookStore ->
            followStateList.clear()
            followStateList.addAll(list)
            lookIntroducedStoreFlag = isLookIntroducedStore
            lookStoreFlag = isLookStore
            mViewBinding?.page?.autoRefresh()
        }
        initList()
    }

    fun initList() {
        // The list has a single row type, bound by onBindView. A tap on content_ll passes the
        // row's id as storePlanId to the detail activity.
        mViewBinding?.rvList?.linear()?.setup {
            addType<MapListStorePlanDetail> { com.ixrazo.xlb.R.layout.item_store_plan_content }
            onBind {
                onBindView(
                    getBinding<ItemStorePlanContentBinding>(),
                    getModel<MapListStorePlanDetail>(),
                    layoutPosition
                )
            }
            onFastClick(com.ixrazo.xlb.R.id.content_ll) {
                var data = getModel<MapListStorePlanDetail>()
                var intent = Intent(requireContext(), MapStorePlanDetailActivity::class.java)
                intent.putExtra("storePlanId", data.id)
                startActivity(intent)
            }
        }
        // The page layout's current index is passed as a one-based page number. getData turns it
        // into the zero-based page_number.
        mViewBinding?.page?.onRefresh { getData(index) }
        // 进入页面即加载第一页
        mViewBinding?.page?.autoRefresh()
    }

    /**
     * Rows are reused, so any field this method does not set keeps the value from the row shown
     * there before. That applies to a state or follow_state not listed below, and to an empty name
     * or address.
     */
    fun onBindView(binding: ItemStorePlanContentBinding, data: MapListStorePlanDetail, po: Int) {
        data.state?.let {
            when (it) {
                "INIT_PRE" -> {
                    binding.statusTv.text = "制单"
                    binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg)
                }
                "INIT" -> {
                    binding.statusTv.text = "待审批"
                    binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg)
                }
                "FIRST_AUDIT" -> {
                    binding.statusTv.text = "待审批"
                    binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg)
                }
                "SECOND_AUDIT" -> {
                    // SECOND_AUDIT and STORE_BUILD share the green background. The inline check
                    // gives SECOND_AUDIT the first label and STORE_BUILD the second.
                    binding.statusTv.text = if (it == "SECOND_AUDIT") "审批通过" else "已单签"
                    binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg)
                }
                "STORE_BUILD" -> {
                    binding.statusTv.text = if (it == "SECOND_AUDIT") "审批通过" else "已单签"
                    binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg)
                }
                "STORE_SIGN" -> {
                    binding.statusTv.text = "已双签"
                    binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_red_bg)
                }
                "REJECT" -> {
                    binding.statusTv.text = "否决"
                    binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_drak_grey_bg)
                }
            }
        }
        data.follow_state?.let {
            when (it) {
                "FOLLOW" -> {
                    binding.followStatusIv.setImageResource(R.drawable.follow_status_in_iv)
                }
                "FINISH" -> {
                    binding.followStatusIv.setImageResource(R.drawable.follow_status_finish_iv)
                }
                "CLOSE" -> {
                    binding.followStatusIv.setImageResource(R.drawable.follow_status_close_iv)
                }
            }
        }

        // Clearing any pending Glide load and resetting the default image stops a reused row from
        // showing the previous plan's picture.
        Glide.with(binding.storeIv).clear(binding.storeIv)
        binding.storeIv.setImageResource(com.ixrazo.xlb.R.drawable.map_marker_detail_erp_store_img)
        // Only the first file's url is loaded. A null or empty list, or an empty url, keeps the
        // default image and leaves the corner radius unchanged.
        data.files?.let {
            if (it.isNotEmpty()) {
                val file = it[0].url
                if (!TextUtils.isEmpty(file)) {
                    Glide.with(context)
                        .load(file)
                        .placeholder(com.ixrazo.xlb.R.drawable.map_marker_detail_erp_store_img)
                        .error(com.ixrazo.xlb.R.drawable.map_marker_detail_erp_store_img)
                        .into(binding.storeIv)
                    binding.storeIv.setCornerRadius(16)
                }

            }
        }
        // Each optional line below is shown only when it has a value and is set to GONE otherwise,
        // so reused rows never keep stale text.
        if (!TextUtils.isEmpty(data.business_plan_name)) {
            binding.businessNameTv.text = data.business_plan_name
            binding.businessNameTv.visibility = View.VISIBLE
        } else {
            binding.businessNameTv.visibility = View.GONE
        }
        if (data.isAllow_look) {
            binding.lookTv.visibility = View.VISIBLE
        } else {
            binding.lookTv.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(data.follow_by)) {
            binding.followNameTv.text = String.format("跟进人：%s", data.follow_by)
            binding.followNameTv.visibility = View.VISIBLE
        } else {
            binding.followNameTv.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(data.follow_time)) {
            binding.followTimeTv.text = String.format("最近跟进时间：%s", data.follow_time)
            binding.followTimeTv.visibility = View.VISIBLE
        } else {
            binding.followTimeTv.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.name)) {
            binding.nameTv.text = data.name
        }
        if (!TextUtils.isEmpty(data.address)) {
            binding.addressTv.text = data.address
        }
    }

    /**
     * Builds the whole request again on every page load from the current sort and filter fields,
     * so a new page always matches the latest spinner choices.
     */
    fun getData(pageNumber: Int) {
        var request = MapListStorePlanRequest()
        request.company_id = MySPTool.getInt(requireContext(), "app_companyId")
        // The position and the four view corners are read from stored values. The far corners
        // become top_left and top_right, and the near corners become bottom_left and bottom_right.
        var lat = MySPTool.getDouble(requireActivity(), "latitude")
        var lon = MySPTool.getDouble(requireActivity(), "longitude")
        var latlng = LatLng(lat, lon)
        var farLeftLatitude = MySPTool.getDouble(requireActivity(), "farLeftLatitude")
        var farLeftLongitude = MySPTool.getDouble(requireActivity(), "farLeftLongitude")
        var farRightLatitude = MySPTool.getDouble(requireActivity(), "farRightLatitude")
        var farRightLongitude = MySPTool.getDouble(requireActivity(), "farRightLongitude")
        var nearLeftLatitude = MySPTool.getDouble(requireActivity(), "nearLeftLatitude")
        var nearLeftLongitude = MySPTool.getDouble(requireActivity(), "nearLeftLongitude")
        var nearRightLatitude = MySPTool.getDouble(requireActivity(), "nearRightLatitude")
        var nearRightLongitude = MySPTool.getDouble(requireActivity(), "nearRightLongitude")
        var top_left = LatLng(farLeftLatitude, farLeftLongitude)
        var top_right = LatLng(farRightLatitude, farRightLongitude)
        var bottom_left = LatLng(nearLeftLatitude, nearLeftLongitude)
        var bottom_right = LatLng(nearRightLatitude, nearRightLongitude)
        request.lat_lng = latlng
        request.top_left = top_left
        request.top_right = top_right
        request.bottom_left = bottom_left
        request.bottom_right = bottom_right
        // The request carries exactly one sort order, built from the property and direction
        // fields.
        var param = OrderParam()
        param.property = property
        param.direction = direction
        var list = ArrayList<OrderParam>()
        list.add(param)
        request.orders = list

        if (followStateList.isNotEmpty()) {
            request.follow_states = followStateList
        }
        // allow_look is only filled in when lookIntroducedStoreFlag is set. For example, if
        // lookIntroducedStoreFlag is true and lookStoreFlag is false, the request sends allow_look
        // = false.
        if (lookIntroducedStoreFlag) {
            request.allow_look = lookStoreFlag
        }
        // The page index is converted to a zero-based page number, so index 1 becomes page_number
        // 0. Each page asks for 20 rows.
        request.page_number = pageNumber - 1
        request.page_size = 20
        mPresenter.listStorePlanPOST(request)

    }
    // listStorePlanPOST answers here; the rows are filled as for a store-site page.
    override fun storePlanPOST(reponse: MapListStorePlanPageReponse?) {
        listStoreSitePOST(reponse)
    }
    /**
     * Switches the page layout back to content before appending the rows of the current page.
     */
    override fun listStoreSitePOST(reponse: MapListStorePlanPageReponse?) {
        mViewBinding?.page?.showContent()
        mViewBinding?.rvList?.overScrollMode = View.OVER_SCROLL_NEVER
        mViewBinding?.rvList?.setNestedScrollingEnabled(true)
        // The lambda tells the page layout whether more pages remain. With total_pages 3, indexes
        // 1 and 2 allow another load, and index 3 stops paging.
        mViewBinding?.page?.addData(reponse?.data?.content) {
            mViewBinding?.page?.index!! < reponse?.data?.total_pages!!
        }
    }

    /**
     * Any failed request replaces the list with the empty state, whatever page was being loaded.
     */
    override fun storePlanPOSTFailed(e: Throwable) {
        mViewBinding?.page?.showEmpty()
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
