/*
 * Shows a paged list of stores inside the map's visible region, with a sort spinner and a status
 * filter above it. The sort spinner, the filter and the shared view model's LiveData each set
 * state and then call autoRefresh on the page layout. That runs getData through the onRefresh
 * handler set in initList. getData builds the request from the stored location, the visible-region
 * corners, statusList and direction, and sends it to the presenter. Results come back through
 * erpStorePOST, which appends the rows, or erpStorePOSTFailed, which shows the empty state.
 */
package com.ixrazo.xlb.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.amap.api.maps.model.LatLng
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.ixrazo.xlb.R
import com.ixrazo.xlb.bean.MapListErpStoreDetail
import com.ixrazo.xlb.bean.OrderParam
import com.ixrazo.xlb.contract.MapListErpStoreContract
import com.ixrazo.xlb.databinding.FragmentErpstoreV2Binding
import com.ixrazo.xlb.databinding.ItemErpStoreContentBinding
import com.ixrazo.xlb.map.viewmodel.MapFlagVisibleSpaceViewModel
import com.ixrazo.xlb.requestbody.MapListErpStoreRequest
import com.ixrazo.xlb.responsebody.MapListErpStorePageReponse
import com.ixrazo.xlb.utils.MySPTool
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.widget.MapListErpStoreFilterLinearLayout
import com.quaderel.mvplibrary.mvp.MvpFragment

class ErpStoreV2Frament : MvpFragment<MapListErpStoreContract.MapListPresenter>(),
    MapListErpStoreContract.IListView {
    /**
     * Set in onCreateView. Every access goes through ?., so calls made before the view exists do
     * nothing.
     */
    var mViewBinding: FragmentErpstoreV2Binding? = null
    /**
     * Scoped to the host activity, so values the map screen posts to this view model reach these
     * observers.
     */
    val mViewModel: MapFlagVisibleSpaceViewModel by activityViewModels()
    var property = "create_time"
    /**
     * Sent as the order direction in getData. The sort spinner sets it to DESC or ASC.
     */
    var direction = "DESC"
    /**
     * Cleared and refilled on each filter click, so it always holds the latest selection only.
     * When it is empty, getData falls back to the template states.
     */
    val statusList: MutableList<String> = arrayListOf()
    override fun createPresent(): MapListErpStoreContract.MapListPresenter {
        return MapListErpStoreContract.MapListPresenter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentErpstoreV2Binding.inflate(inflater)
        return mViewBinding?.root
    }

    /**
     * The layout is inflated from the binding in onCreateView, not from a layout id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listDataString = arrayListOf<String>()
        listDataString.add("开业时间从近到远")
        listDataString.add("开业时间从远到近")
        // Preselects index 0, which matches the initial direction of DESC.
        mViewBinding?.listSpinnerOne?.setData(listDataString, 0)
        mViewBinding?.listSpinnerOne?.setItemCount(2)
        mViewBinding?.listSpinnerOne?.setOnSpinnerItemClickListener { position: Int ->
            if (position == 0) {
                //开业时间从近到远按照倒序排序
                direction = "DESC"
            } else {
                //开业时间从远到近按照正序排序
                direction = "ASC"
            }
            mViewBinding?.page?.setEnableRefresh(true)
            // autoRefresh ends up in getData through the onRefresh handler registered in initList.
            mViewBinding?.page?.autoRefresh()
        }

        mViewBinding?.listSpinnerTwo?.setOnClickListener(object :
            MapListErpStoreFilterLinearLayout.OnClickStatusListener {
            override fun onClick(status: MutableList<String>) {
                statusList.clear()
                statusList.addAll(status)
                mViewBinding?.page?.setEnableRefresh(true)
                mViewBinding?.page?.autoRefresh()
            }
        })
        // Registers the refresh handler that every autoRefresh call in this method depends on.
        initList()
        //地图可视区域的点发生改变
        mViewModel.warpVisibleRegionLiveData.observe(viewLifecycleOwner) {
            // Drops the rows from the previous region before the new fetch starts appending.
            mViewBinding?.rvList?.models = null
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()
        }
        //隐藏筛选框
        mViewModel.isShowFilterLiveData.observe(viewLifecycleOwner) {
            // Hides the filter bar on every emission, whatever the emitted value is.
            mViewBinding?.spinnerLl?.gone()
        }
        //设置显示全部的按钮
        mViewModel.isShowAllLiveData.observe(viewLifecycleOwner) {
            mViewBinding?.rvList?.models = null
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()
        }

    }


    fun initList() {
        mViewBinding?.rvList?.linear()?.setup {
            //列表展示门店信息
            addType<MapListErpStoreDetail> { R.layout.item_erp_store_content }
            onBind {
                val itemBinding = getBinding<ItemErpStoreContentBinding>()
                onBindView(itemBinding, getModel<MapListErpStoreDetail>())
            }
        }
        mViewBinding?.page?.onRefresh {
            // Passes the layout's current page index, and getData converts it to the zero-based
            // page number.
            getData(index)
        }
    }

    fun onBindView(binding: ItemErpStoreContentBinding, data: MapListErpStoreDetail) {
        // Maps the store state to its status icon. A state not listed here sets no image.
        when (data.state) {
            "TO_BE_OPENED" -> {
                binding.statusIv.setImageResource(R.drawable.erp_store_status_to_be_open_iv)
            }

            "OPENED" -> {
                binding.statusIv.setImageResource(R.drawable.erp_store_status_open_iv)
            }

            "CANCELLED" -> {
                binding.statusIv.setImageResource(R.drawable.erp_store_status_cancel_iv)
            }

            "BUILDING" -> {
                binding.statusIv.setImageResource(R.drawable.erp_store_status_building_iv)
            }

            "TO_BE_DELIVERED" -> {
                binding.statusIv.setImageResource(R.drawable.erp_store_status_to_be_deliver_iv)
            }

            "TO_BE_CLOSED" -> {
                binding.statusIv.setImageResource(R.drawable.erp_store_status_to_be_close_iv)
            }

            "CLOSED" -> {
                binding.statusIv.setImageResource(R.drawable.erp_store_status_close_iv)
            }
        }
        binding.storeIv.setCornerRadius(16)
        binding.addressTv.text = data.store_address
        binding.openTimeTv.text = "开业时间：${data.opening_time}"
        binding.nameTv.text = "${data.store_name}"
    }


    fun getData(pageNumber: Int) {
        val paramRequest = MapListErpStoreRequest()
        // The company id is read from values stored through MySPTool.
        paramRequest.company_id = MySPTool.getInt(requireContext(), "app_companyId")
        //经纬度
        val lat = MySPTool.getDouble(requireActivity(), "latitude")
        val lng = MySPTool.getDouble(requireActivity(), "longitude")
        paramRequest.lat_lng = LatLng(lat, lng)

        //当前地图可是区域的左上角点
        val farLeftLat = MySPTool.getDouble(requireActivity(), "farLeftLatitude")
        val farLeftLng = MySPTool.getDouble(requireActivity(), "farLeftLongitude")
        //当前地图可是区域的右上角点
        val farRightLat = MySPTool.getDouble(requireActivity(), "farRightLatitude")
        val farRightLng = MySPTool.getDouble(requireActivity(), "farRightLongitude")
        //当前地图可是区域的左下角点
        val nearLeftLat = MySPTool.getDouble(requireActivity(), "nearLeftLatitude")
        val nearLeftLng = MySPTool.getDouble(requireActivity(), "nearLeftLongitude")
        //当前地图可是区域的右下角点
        val nearRightLat = MySPTool.getDouble(requireActivity(), "nearRightLatitude")
        val nearRightLng = MySPTool.getDouble(requireActivity(), "nearRightLongitude")

        // The four corners default to the stored visible-region coordinates.
        var topLeftLatLng = LatLng(
            farLeftLat,
            farLeftLng
        )
        var topRightLatLng = LatLng(
            farRightLat,
            farRightLng
        )
        var bottomLeftLatLng = LatLng(
            nearLeftLat,
            nearLeftLng
        )
        var bottomRightLatLng = LatLng(
            nearRightLat,
            nearRightLng
        )
        // 显示全部
        if (mViewModel.isShowAllLiveData.value == true) {
            topLeftLatLng = LatLng(53.5500, 73.6600)
            topRightLatLng = LatLng(53.5500, 135.0500)
            bottomLeftLatLng = LatLng(3.8600, 73.6600)
            bottomRightLatLng = LatLng(3.8600, 135.0500)
        }
        paramRequest.top_left = topLeftLatLng
        paramRequest.top_right = topRightLatLng
        paramRequest.bottom_left = bottomLeftLatLng
        paramRequest.bottom_right = bottomRightLatLng

        // The chosen filter wins, then the template's erp_store_states. For example, if statusList
        // is empty and the template has ["OPENED"], ["OPENED"] is sent. If both are empty or
        // missing, an empty list is sent.
        paramRequest.states = statusList.takeIf { it.isNotEmpty() }?.toList() ?:
            mViewModel.warpVisibleRegionLiveData.value?.templateAddRequestDetail?.erp_store_states
                ?.takeIf { it.isNotEmpty() } ?: emptyList()
        // Template search types are sent when the list is present and not empty. Otherwise an
        // empty list is sent.
        paramRequest.user_search_types =
            mViewModel.warpVisibleRegionLiveData.value?.templateAddRequestDetail?.user_search_types
                ?.takeIf { it.isNotEmpty() } ?: emptyList()

        val params = OrderParam()
        // The sort key is fixed to opening_time, and only the direction changes with the spinner.
        params.property = "opening_time"
        params.direction = direction
        val orderList: ArrayList<OrderParam> = arrayListOf<OrderParam>().apply {
            add(params)
        }
        paramRequest.orders = orderList
        //页码，接口从0开始
        paramRequest.page_number = pageNumber - 1

        //页长
        paramRequest.page_size = 20

        // erpStorePOST and erpStorePOSTFailed are this class's IListView callbacks for this
        // request.
        mPresenter.listErpStorePOST2(paramRequest)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun erpStorePOST(reponse: MapListErpStorePageReponse?) {
        mViewBinding?.page?.showContent()
        // Refresh is turned off once data arrives; the map-region and show-all observers and the
        // sort and filter listeners turn it back on.
        mViewBinding?.page?.setEnableRefresh(false)
        mViewBinding?.page?.setNestedScrollingEnabled(false)
        mViewBinding?.page?.setEnableOverScrollDrag(false)
        mViewBinding?.page?.setEnableNestedScroll(false)
        mViewBinding?.page?.setOverScrollMode(View.OVER_SCROLL_NEVER)

        // The lambda tells the layout whether more pages exist. With total_pages 3, an index of 2
        // gives true and allows another load, while an index of 3 gives false and stops further
        // loading.
        mViewBinding?.page?.addData(reponse?.data?.content) {
            mViewBinding?.page?.index!! < reponse?.data?.total_pages!!
        }
        mViewBinding?.page?.finishRefresh()
    }

    override fun erpStorePOSTFailed(e: Throwable?) {
        // A failed request replaces the list with the layout's empty state.
        mViewBinding?.page?.showEmpty()
    }
}
