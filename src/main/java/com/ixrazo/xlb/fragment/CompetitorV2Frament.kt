/*
 * Shows a paged list of competitor entries for the map area held in a view model shared with the
 * host activity. A change to the visible region or the show-all flag clears the rows and starts a
 * refresh on page. The page's onRefresh calls getData, which builds the request from stored
 * coordinates, the view model's filters and the current sort direction, then hands it to the
 * presenter. Results come back through competitorPOST, which appends rows, and failures through
 * competitorPOSTFailed, which shows the empty state.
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
import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ixrazo.xlb.R
import com.ixrazo.xlb.bean.MapListCompetitorDetail
import com.ixrazo.xlb.bean.OrderParam
import com.ixrazo.xlb.bean.WarpVisibleRegionBean
import com.ixrazo.xlb.contract.MapListCompetitorContract
import com.ixrazo.xlb.databinding.FragmentCompetitorV2Binding
import com.ixrazo.xlb.databinding.ItemListCompetitorContentBinding
import com.ixrazo.xlb.map.MapCompetitorDetailActivity
import com.ixrazo.xlb.map.viewmodel.MapFlagVisibleSpaceViewModel
import com.ixrazo.xlb.requestbody.MapListCompetitorRequest
import com.ixrazo.xlb.responsebody.MapListCompetitorPageReponse
import com.ixrazo.xlb.utils.MySPTool
import com.ixrazo.xlb.utils.ktext.gone
import com.quaderel.mvplibrary.mvp.MvpFragment
import java.util.ArrayList

class CompetitorV2Frament : MvpFragment<MapListCompetitorContract.MapListPresenter>(), MapListCompetitorContract.IListView {
    /**
     * Set in onCreateView; every use goes through safe calls, so anything that runs without a view
     * does nothing.
     */
    var mViewBinding:FragmentCompetitorV2Binding? = null
    /**
     * Scoped to the activity, so other screens in the same activity post region and filter changes
     * into the same instance that this fragment observes.
     */
    val mViewModel: MapFlagVisibleSpaceViewModel by activityViewModels()
    var property = "create_time"
    /**
     * Read by getData each time a request is built, so a change applies only to the next refresh.
     */
    var direction = "DESC"
    override fun createPresent(): MapListCompetitorContract.MapListPresenter {
        return MapListCompetitorContract.MapListPresenter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = FragmentCompetitorV2Binding.inflate(inflater)
        return mViewBinding?.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // List order must match the listener below: the first label (opening time, recent to
        // distant) is index 0 and sorts DESC, the second is index 1 and sorts ASC.
        val list = ArrayList<String>()
        list.add("开业时间从近到远")
        list.add("开业时间从远到近")
        mViewBinding?.listSpinnerOne?.setData(list, 0)
        mViewBinding?.listSpinnerOne?.setItemCount(2)
        // Spinner index 0 sets DESC. Every other index sets ASC, and each pick restarts loading
        // from the first page.
        mViewBinding?.listSpinnerOne?.setOnSpinnerItemClickListener{ newIndex ->
            if (newIndex == 0) {
                this.direction = "DESC"
            }else {
                this.direction = "ASC"
            }
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()
        }
        initList()
        // Rows are cleared before the refresh so the new first page replaces the old area's
        // entries instead of being appended to them. LiveData also delivers a value that is
        // already set when observation starts, so a refresh can begin as soon as the view is
        // created.
        val warpVisibleRegionLiveData: MutableLiveData<WarpVisibleRegionBean> = mViewModel.warpVisibleRegionLiveData
        warpVisibleRegionLiveData.observe(getViewLifecycleOwner()!!,{
            mViewBinding?.rvList?.setModels(null)
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()
        })
        // Hides the spinner for any emitted value, true or false alike.
        val showFilterLiveData : MutableLiveData<Boolean> = mViewModel.isShowFilterLiveData
        showFilterLiveData.observe(getViewLifecycleOwner()!!,{
            mViewBinding?.listSpinnerOne?.gone()
        })
        // getData reads this flag's current value to choose between the stored corners and the
        // fixed bounds.
        val showAllLiveData: MutableLiveData<Boolean> = mViewModel.isShowAllLiveData
        showAllLiveData.observe(getViewLifecycleOwner()!!,{
            mViewBinding?.rvList?.setModels(null)
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()
        })

    }

    fun initList() {
        // Registers the single row type. The row binding is stored on the holder the first time it
        // is bound, so later binds of a recycled view reuse it.
        mViewBinding?.rvList?.linear()?.setup {
            addType<MapListCompetitorDetail>(R.layout.item_list_competitor_content)
            onBind {
                val binding = when {
                    viewBinding == null -> ItemListCompetitorContentBinding.bind(itemView).also {
                        viewBinding = it
                    }
                    else -> viewBinding as ItemListCompetitorContentBinding
                }
                onBindView(binding, getModel())
            }
            // Opens the detail screen with the tapped entry's id under the key "id".
            onFastClick(R.id.content_ll) {
                val intent = Intent(requireContext(), MapCompetitorDetailActivity::class.java)
                //这里传递每条item的某些数据到资源详情
                intent.putExtra("id", (getModel() as MapListCompetitorDetail).id)
                startActivity(intent)
            }
        }
        // Passes the page's current index to getData, which subtracts one before sending it.
        mViewBinding?.page?.onRefresh {
            getData(getIndex())
        }
    }

    fun onBindView(binding: ItemListCompetitorContentBinding, data: MapListCompetitorDetail) {
        // A recycled row may still have a load running for an earlier entry. Clearing it and
        // resetting to the default image stops that image from landing here and gives entries
        // without files the default picture.
        Glide.with(binding.storeIv).clear(binding.storeIv)
        binding.storeIv.setImageResource(R.drawable.map_marker_detail_erp_store_img)
        // Only the first file's url is loaded; a null or empty url keeps the default image.
        if (data.files?.isNotEmpty() == true) {
            val file = data.files?.get(0)
            val imgUrl = file?.url
            if (!TextUtils.isEmpty(imgUrl)) {
                Glide.with(context)
                    .load(imgUrl)
                    .placeholder(R.drawable.map_marker_detail_erp_store_img)
                    .error(R.drawable.map_marker_detail_erp_store_img)
                    .into(binding.storeIv)
                binding.storeIv.setCornerRadius(16)
            }
        }
        binding.storeIv.setCornerRadius(16)

        if (data.address?.isNotEmpty() == true) {
            binding.addressTv.text = data.address
            binding.addressTv.visibility = View.VISIBLE
        } else {
            binding.addressTv.visibility = View.GONE
        }

        // The date is shown after a fixed opening-time label; the view is hidden when the date is
        // missing.
        if (data.open_date?.isNotEmpty() == true) {
            binding.openTimeTv.text = "开业时间：${data.open_date}"
            binding.openTimeTv.visibility = View.VISIBLE
        } else {
            binding.openTimeTv.visibility = View.GONE
        }

        if (data.name?.isNotEmpty() == true) {
            binding.nameTv.text = data.name
        }

    }

    /**
     * Company id, current position and the four corners of the visible region are all read from
     * MySPTool, not from the view model.
     */
    fun getData(pageNumber: Int) {
        val param = MapListCompetitorRequest()
        param.setCompany_id(MySPTool.getInt(requireContext(), "app_companyId"))
        val latitude = MySPTool.getDouble(requireActivity(),"latitude")
        val longitude = MySPTool.getDouble(requireActivity(),"longitude")
        val latLongNow = LatLng(latitude,longitude)
        val farLeftLatitude = MySPTool.getDouble(requireActivity(),"farLeftLatitude")
        val farLeftLongitude = MySPTool.getDouble(requireActivity(), "farLeftLongitude")
        val farRightLatitude = MySPTool.getDouble(requireActivity(),"farRightLatitude")
        val farRightLongitude = MySPTool.getDouble(requireActivity(),"farRightLongitude")
        val nearLeftLatitude = MySPTool.getDouble(requireActivity(),"nearLeftLatitude")
        val nearLeftLongitude = MySPTool.getDouble(requireActivity(),"nearLeftLongitude")
        val nearRightLatitude = MySPTool.getDouble(requireActivity(),"nearRightLatitude")
        val nearRightLongitude = MySPTool.getDouble(requireActivity(),"nearRightLongitude")
        var farLeftLatLong = LatLng(farLeftLatitude,farLeftLongitude)
        var farRightLatLong = LatLng(farRightLatitude,farRightLongitude)
        var nearLeftLatLong = LatLng(nearLeftLatitude,nearLeftLongitude)
        var nearRightLatLong = LatLng(nearRightLatitude,nearRightLongitude)
        // With show-all on, the stored corners are replaced by a fixed box from latitude 3.86 to
        // 53.55 and longitude 73.66 to 135.05. The current position still comes from storage.
        if (mViewModel.isShowAllLiveData.value == true) {
            farLeftLatLong = LatLng(53.55,73.66)
            farRightLatLong = LatLng(53.55,135.05)
            nearLeftLatLong = LatLng(3.86,73.66)
            nearRightLatLong = LatLng(3.86,135.05)
        }
        param.setTop_left(farLeftLatLong)
        param.setTop_right(farRightLatLong)
        param.setBottom_left(nearLeftLatLong)
        param.setBottom_right(nearRightLatLong)
        param.setLat_lng(latLongNow)
        param.setType("COMPETITOR")
        // A single order entry sorts by open_date in the direction chosen with the spinner.
        val param1 = OrderParam()
        param1.setProperty("open_date");
        param1.setDirection(direction)
        val paramList = ArrayList<OrderParam>()
        paramList.add(param1)
        param.setOrders(paramList)
        var user_search_types :List<String?>? = null
        // A missing region value, a missing detail or a null or empty list each end up as an empty
        // list, so the request never carries null here.
        user_search_types = if (mViewModel.warpVisibleRegionLiveData.getValue() != null) {
            (mViewModel.warpVisibleRegionLiveData.getValue()?.getTemplateAddRequestDetail()?.getUser_search_types()
                ?.takeIf { it.isNotEmpty() } ?: emptyList())
        } else {
            emptyList<String?>()
        }
        param.setUser_search_types(user_search_types)
        var competitor_ids: List<Int>?
        competitor_ids = if (mViewModel.warpVisibleRegionLiveData.getValue() != null) {
            (mViewModel.warpVisibleRegionLiveData.getValue()?.getTemplateAddRequestDetail()?.getCompetitor_ids()
                ?.takeIf { it.isNotEmpty() } ?: emptyList())
        } else {
            emptyList<Int>()
        }
        // The competitor ids from the region's template detail are sent as brand ids.
        param.setBrand_ids(competitor_ids)
        // A page index of 1 requests page_number 0, index 2 requests 1, with 20 entries per page.
        param.setPage_number(pageNumber -1)
        param.setPage_size(20)
        mPresenter.listCompetitorPOST2(param)
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun competitorPOST(reponse: MapListCompetitorPageReponse?) {
        // also returns the page itself, so addData below runs on the same layout after these
        // settings are applied.
        mViewBinding?.page.also {
            it?.showContent()
            // Pull-to-refresh turns off after each result. Both observers and the sort listener turn
            // it back on before calling autoRefresh, so a new query only starts when the region, the
            // show-all flag or the sort changes.
            it?.setEnableRefresh(false)
            it?.setNestedScrollingEnabled(false)
            it?.setEnableOverScrollDrag(false)
            it?.setEnableNestedScroll(false);
            it?.setOverScrollMode(View.OVER_SCROLL_NEVER)
        }?.addData(reponse?.data?.content) {
            // Tells the page whether more pages remain: with total_pages 3, index 2 gives true and
            // index 3 gives false.
            mViewBinding?.page?.index!! < (reponse?.data?.total_pages!!)
        }
        // Ends the refresh started by autoRefresh.
        mViewBinding?.page?.finishRefresh()
    }

    override fun competitorPOSTFailed(e: Throwable?) {
        // On failure the page shows its empty state, and rows that were already loaded are left as
        // they were.
        mViewBinding?.page?.showEmpty()
    }
}
