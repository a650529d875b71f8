/*
 * Shows a paged list of collaborative stores for the map screen, sorted by open date, and opens a
 * detail screen when a row is tapped. The sort spinner, the visible-region signal and the show-all
 * signal from the activity-scoped view model each restart paging by re-enabling refresh and
 * calling autoRefresh. The refresh callback passes the current page index to getData. getData
 * builds a request from the stored map corner coordinates, the view model's filters and the chosen
 * sort direction, then hands it to the presenter. The presenter answers through competitorPOST,
 * which appends rows and turns refresh off, or through competitorPOSTFailed, which shows the empty
 * state.
 */
package com.ixrazo.xlb.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.amap.api.maps.model.LatLng
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ixrazo.xlb.R
import com.ixrazo.xlb.bean.MapListCompetitorDetail
import com.ixrazo.xlb.bean.OrderParam
import com.ixrazo.xlb.contract.MapListCompetitorContract
import com.ixrazo.xlb.databinding.FragmentCompetitorV2Binding
import com.ixrazo.xlb.databinding.ItemListCompetitorContentBinding
import com.ixrazo.xlb.map.MapCollaborativeDetailActivity
import com.ixrazo.xlb.map.viewmodel.MapFlagVisibleSpaceViewModel
import com.ixrazo.xlb.requestbody.MapListCompetitorRequest
import com.ixrazo.xlb.responsebody.MapListCompetitorPageReponse
import com.ixrazo.xlb.utils.MySPTool
import com.ixrazo.xlb.utils.ktext.gone
import com.quaderel.mvplibrary.mvp.MvpFragment

class CollaborativeV2Frament : MvpFragment<MapListCompetitorContract.MapListPresenter>(),
    MapListCompetitorContract.IListView {
    /**
     * Sort direction for the single order that getData sends; the spinner sets it to DESC or ASC.
     */
    var direction = "DESC"
    var property = "create_time"
    var mViewBinding: FragmentCompetitorV2Binding? = null
    /**
     * Scoped to the host activity, so the region, filter and show-all LiveData are shared with
     * anything else in that activity that uses this view model.
     */
    val mViewModel by activityViewModels<MapFlagVisibleSpaceViewModel>()
    /**
     * onCreateView inflates the binding itself without calling super, so the view does not come
     * from this id.
     */
    override fun getLayoutId(): Int {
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
        mViewBinding = FragmentCompetitorV2Binding.inflate(inflater)
        return mViewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val competitorFilterItemRequests = mutableListOf<String>()
        competitorFilterItemRequests.add("开业时间从近到远")
        competitorFilterItemRequests.add("开业时间从远到近")
        // Item 0 is newest-opened first and item 1 is oldest-opened first, which matches the index
        // check in the listener below.
        mViewBinding?.listSpinnerOne?.setData(competitorFilterItemRequests, 0)
        mViewBinding?.listSpinnerOne?.setItemCount(2)
        // Index 0 selects DESC and any other index ASC. Changing the sort reloads the list from
        // the first page.
        mViewBinding?.listSpinnerOne?.setOnSpinnerItemClickListener { index ->
            direction = if (index == 0) {
                "DESC"
            } else {
                "ASC"
            }
            // competitorPOST turns refresh off after each load, so it must be switched back on
            // before autoRefresh can reload.
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()
        }
        initList()
        // A new visible region empties the list before reloading, so rows from the old area do not
        // mix with the new first page.
        mViewModel.warpVisibleRegionLiveData.observe(this.viewLifecycleOwner) {
            mViewBinding?.rvList?.setModels(null)
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()
        }
        // Any emission hides the sort spinner, whatever value it carries.
        mViewModel.isShowFilterLiveData.observe(this.viewLifecycleOwner) {
            mViewBinding?.listSpinnerOne?.gone()
        }
        // Toggling show-all also restarts paging, because getData swaps the map corners for a
        // fixed box when the value is true.
        mViewModel.isShowAllLiveData.observe(this.viewLifecycleOwner) {
            mViewBinding?.rvList?.setModels(null)
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()
        }
    }

    override fun createPresent(): MapListCompetitorContract.MapListPresenter {
        return MapListCompetitorContract.MapListPresenter()
    }

    fun initList() {
        // Rows are MapListCompetitorDetail items bound through onBindView, and a fast click on
        // content_ll opens the detail activity with the row's id as the "id" extra.
        mViewBinding?.rvList?.linear()?.setup {
            addType<MapListCompetitorDetail>(R.layout.item_list_competitor_content)
            onBind {
                val binding = getBinding<ItemListCompetitorContentBinding>()
                onBindView(binding, getModel<MapListCompetitorDetail>())
            }
            onFastClick(R.id.content_ll) {
                startActivity(
                    Intent(
                        requireContext(),
                        MapCollaborativeDetailActivity::class.java
                    ).apply {
                        putExtra("id", getModel<MapListCompetitorDetail>().id)
                    }
                )
            }
        }

        // getData receives the layout's current page index, which selects the page to request.
        mViewBinding?.page?.onRefresh {
            getData(index)
        }
    }

    fun onBindView(
        binding: ItemListCompetitorContentBinding,
        data: MapListCompetitorDetail
    ) {
        // Clearing any pending Glide load and resetting the default image stops a recycled row
        // from showing the previous store's picture, or from receiving it late.
        Glide.with(context).clear(binding.storeIv)
        binding.storeIv.setImageResource(R.drawable.map_marker_detail_erp_store_img)
        // Only the first file's url is used; a null or empty url leaves the default image in
        // place.
        if (data.files?.isNotEmpty() == true) {
            val url = data.files?.get(0)?.url
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.map_marker_detail_erp_store_img)
                    .error(R.drawable.map_marker_detail_erp_store_img)
                    .into(binding.storeIv)
                binding.storeIv.setCornerRadius(16)
            }
        }
        binding.storeIv.setCornerRadius(16)
        // A null or empty address or open date hides its view, so the row collapses instead of
        // showing blank text.
        if (data.address?.isNotEmpty() == true) {
            binding.addressTv.text = data.address
            binding.addressTv.visibility = View.VISIBLE
        } else {
            binding.addressTv.visibility = View.GONE
        }
        if (data.open_date?.isNotEmpty() == true) {
            // The open date is shown after a fixed label meaning opening time.
            binding.openTimeTv.text = "开业时间：" + data.open_date
            binding.openTimeTv.visibility = View.VISIBLE

        } else {
            binding.openTimeTv.visibility = View.GONE
        }
        if (data.name?.isNotEmpty() == true) {
            binding.nameTv.text = data.name
        }
    }

    fun getData(pageNumber: Int) {
        val mapListCompetitorRequest = MapListCompetitorRequest()
        mapListCompetitorRequest.company_id = MySPTool.getInt(requireContext(), "app_companyId")
        // Coordinates come from shared preferences. The far corners become the request's top edge
        // and the near corners become its bottom edge.
        var mapUserLatitude: Double = MySPTool.getDouble(requireActivity(), "latitude")
        var mapUserLongitude: Double = MySPTool.getDouble(requireActivity(), "longitude")
        var mapUserLatLng = LatLng(mapUserLatitude, mapUserLongitude)
        var mapLeftFarLatitude: Double = MySPTool.getDouble(requireActivity(), "farLeftLatitude")
        var mapLeftFarLongitude: Double = MySPTool.getDouble(requireActivity(), "farLeftLongitude")
        var mapRightFarLatitude: Double = MySPTool.getDouble(requireActivity(), "farRightLatitude")
        var mapRightFarLongitude: Double = MySPTool.getDouble(requireActivity(), "farRightLongitude")
        var mapLeftTopLatitude: Double = MySPTool.getDouble(requireActivity(), "nearLeftLatitude")
        var mapLeftTopLongitude: Double = MySPTool.getDouble(requireActivity(), "nearLeftLongitude")
        var mapRightTopLatitude: Double = MySPTool.getDouble(requireActivity(), "nearRightLatitude")
        var mapRightTopLongitude: Double =
            MySPTool.getDouble(requireActivity(), "nearRightLongitude")
        var mapLeftFarLatLng = LatLng(mapLeftFarLatitude, mapLeftFarLongitude)
        var mapRightFarLatLng = LatLng(mapRightFarLatitude, mapRightFarLongitude)
        var mapLeftTopLatLng = LatLng(mapLeftTopLatitude, mapLeftTopLongitude)
        var mapRightTopLatLng = LatLng(mapRightTopLatitude, mapRightTopLongitude)
        // When everything is shown, use a fixed country-wide bounding box instead of the visible map area
        if (mViewModel.isShowAllLiveData.value ?: false) {
            mapLeftFarLatitude = 53.55
            mapLeftFarLongitude = 73.66

            mapRightFarLatitude = 53.55
            mapRightFarLongitude = 135.05

            mapLeftTopLatitude = 3.86
            mapLeftTopLongitude = 73.66

            mapRightTopLatitude = 3.86
            mapRightTopLongitude = 135.05

            // The LatLng objects must be rebuilt because they were made from the stored values
            // above; changing the doubles alone would not change them.
            mapLeftFarLatLng = LatLng(mapLeftFarLatitude, mapLeftFarLongitude)
            mapRightFarLatLng = LatLng(mapRightFarLatitude, mapRightFarLongitude)
            mapLeftTopLatLng = LatLng(mapLeftTopLatitude, mapLeftTopLongitude)
            mapRightTopLatLng = LatLng(mapRightTopLatitude, mapRightTopLongitude)
        }
        mapListCompetitorRequest.top_left = mapLeftFarLatLng
        mapListCompetitorRequest.top_right = mapRightFarLatLng
        mapListCompetitorRequest.bottom_left = mapLeftTopLatLng
        mapListCompetitorRequest.bottom_right = mapRightTopLatLng

        // lat_lng carries the stored user position and is sent even in show-all mode.
        mapListCompetitorRequest.lat_lng = mapUserLatLng
        mapListCompetitorRequest.type = "COLLABORATIVE"
        val orderParam = OrderParam()
        // Ordering is always by open_date, in whichever direction the spinner last set.
        orderParam.property = "open_date"
        orderParam.direction = direction
        val list = mutableListOf<OrderParam>()
        list.add(orderParam)
        mapListCompetitorRequest.orders = list
        val warpVisibleRegionRequest = mViewModel.warpVisibleRegionLiveData.value
        // A null LiveData value, a null detail, a null list or an empty list all give an empty
        // list, so this field is never null.
        mapListCompetitorRequest.user_search_types =
            warpVisibleRegionRequest?.templateAddRequestDetail?.user_search_types?.let {
                if (it.isNotEmpty()) {
                    it
                } else {
                    emptyList()
                }
            } ?: emptyList()
        // brand_ids is filled from collaborative_ids under the same null and empty rule.
        mapListCompetitorRequest.brand_ids =
            warpVisibleRegionRequest?.templateAddRequestDetail?.collaborative_ids?.let {
                if (it.isNotEmpty()) {
                    it
                } else {
                    emptyList()
                }
            } ?: emptyList()
        // The request's page numbers are one lower than the layout's index. For example, index 1
        // requests page_number 0 and index 2 requests page_number 1, with 20 rows per page.
        mapListCompetitorRequest.page_number = pageNumber - 1
        mapListCompetitorRequest.page_size = 20
        mPresenter.listCompetitorPOST2(mapListCompetitorRequest)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Refresh is disabled after every successful load, which is why each trigger in onViewCreated
     * re-enables it first.
     */
    override fun competitorPOST(reponse: MapListCompetitorPageReponse?) {
        mViewBinding?.page?.showContent()
        mViewBinding?.page?.setEnableRefresh(false)
        mViewBinding?.page?.isNestedScrollingEnabled = true
        mViewBinding?.page?.setEnableOverScrollDrag(false)
        mViewBinding?.page?.setEnableNestedScroll(false)
        mViewBinding?.page?.overScrollMode = View.OVER_SCROLL_NEVER
        // The lambda tells the layout whether more pages exist. With index 2 and total_pages 3 it
        // returns true and load-more stays available; at index 3 it returns false.
        mViewBinding?.page?.addData(reponse?.data?.content) {
            mViewBinding?.page?.index!! < reponse?.data?.total_pages!!
        }
        // finishRefresh ends the refresh indicator once the new rows are added.
        mViewBinding?.page?.finishRefresh()
    }

    /**
     * Failure only switches to the empty state; unlike the success path, refresh is not disabled
     * here.
     */
    override fun competitorPOSTFailed(e: Throwable?) {
        mViewBinding?.page?.showEmpty()
    }
}
