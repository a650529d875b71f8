/*
 * Shows a paged list of store sites inside the map's visible region, or across a fixed nationwide
 * box, with a sort spinner and a filter spinner above it. Sort and filter choices are kept in
 * fields that getData reads when it builds each request. Every reload follows one order: enable
 * refresh on the page layout, then call autoRefresh, which runs onRefresh and then getData, which
 * calls the presenter. The presenter answers through listStoreSitePOST, which appends rows and
 * turns refresh off again, or through storePlanPOSTFailed, which shows the empty state.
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
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.ixrazo.xlb.R
import com.ixrazo.xlb.bean.MapListStorePlanDetail
import com.ixrazo.xlb.bean.OrderParam
import com.ixrazo.xlb.bean.eventbus.MessageEvent
import com.ixrazo.xlb.contract.MapListStorePlanContract
import com.ixrazo.xlb.databinding.FragmentStorePlanV2Binding
import com.ixrazo.xlb.databinding.ItemStorePlanContentBinding
import com.ixrazo.xlb.map.MapStorePlanDetailActivity
import com.ixrazo.xlb.map.viewmodel.MapFlagVisibleSpaceViewModel
import com.ixrazo.xlb.requestbody.MapListStorePlanRequest
import com.ixrazo.xlb.responsebody.MapListStorePlanPageReponse
import com.ixrazo.xlb.utils.MySPTool
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.hide
import com.ixrazo.xlb.utils.ktext.storeSiteStatusMap
import com.quaderel.mvplibrary.mvp.MvpFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StorePlanV2Frament : MvpFragment<MapListStorePlanContract.MapListPresenter>(),
    MapListStorePlanContract.IListView {

    /**
     * Nullable because it is only set in onCreateView, so every access below uses safe calls.
     */
    var mViewBinding: FragmentStorePlanV2Binding? = null
    /**
     * Scoped to the host activity, so the map screen and this list share the same region, show-all
     * and filter LiveData.
     */
    val mViewModel: MapFlagVisibleSpaceViewModel by activityViewModels()

    var property: String = "create_time"//distance 距离 create_time 创建时间 follow_time跟进时间
    var direction: String = "DESC"//ASC 升序 DESC 降序

    /**
     * The follow states chosen in the filter spinner, cleared and refilled in place by its
     * listener; getData sends them only when the list is not empty.
     */
    val followStateList = mutableListOf<String>()
    /**
     * When true, getData sends lookStoreFlag as allow_look; when false, no allow_look filter is
     * set at all.
     */
    var lookIntroducedStoreFlag = false
    var lookStoreFlag = false





    /**
     * 创建Presenter层
     */
    override fun createPresent(): MapListStorePlanContract.MapListPresenter {
        return MapListStorePlanContract.MapListPresenter()
    }

    override fun getLayoutId(): Int {
        // The view comes from the ViewBinding inflated in onCreateView, so no layout id is
        // supplied here.
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
        // Registered here and unregistered in onDestroy, so the subscription covers the fragment's
        // whole life rather than only its view.
        EventBus.getDefault().register(this)

    }


    /**
     * 初始化ViewBinding 重写onCreateView方法实现
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //初始化ViewBinding对象
        mViewBinding = FragmentStorePlanV2Binding.inflate(inflater)
        return mViewBinding?.root
    }

    /**
     * 重写onViewCreated方法 ViewBinding需要在onViewCreated中调用
     * @param view view
     * @param savedInstanceState savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = mutableListOf<String>()
        list.add("距离从远到近") // 排序字段距离 降序
        list.add("距离从近到远")// 排序字段距离 升序
        list.add("创建时间从远到近") // 排序字段创建时间 升序
        list.add("创建时间从近到远") // 排序字段创建时间 降序
        list.add("跟进时间从远到近") // 排序字段跟进时间 升序
        list.add("跟进时间从近到远")


        // Each position in this list maps to one property and direction pair in the when below.
        // The 3 given here is the position whose branch matches the field defaults, create_time
        // and DESC.
        mViewBinding?.listSpinnerOne?.setData(list, 3)
        mViewBinding?.listSpinnerOne?.setItemCount(4)
        // Picking a position only updates property and direction; the new order reaches the server
        // through the autoRefresh at the end of this listener. For example, position 1 gives
        // distance ASC.
        mViewBinding?.listSpinnerOne?.setOnSpinnerItemClickListener { selectedPosition ->
            when (selectedPosition) {
                0 -> {
                    // 排序字段距离 降序
                    property = "distance"
                    direction = "DESC"

                }
                1 -> {
                    // 排序字段距离 升序
                    property = "distance"
                    direction = "ASC"

                }
                2 -> {
                    // 排序字段创建时间 升序
                    property = "create_time"
                    direction = "ASC"
                }
                3 -> {
                    // 排序字段创建时间 降序
                    property = "create_time"
                    direction = "DESC"
                }
                4 -> {
                    // 排序字段跟进时间 升序
                    property = "follow_time"
                    direction = "ASC"
                }
                5 -> {
                    // 排序字段跟进时间 降序
                    property = "follow_time"
                    direction = "DESC"
                }
                else -> {
                    // 排序字段创建时间 降序
                    property = "create_time"
                    direction = "DESC"
                }
            }
            //排序刷新
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()

        }


        //传的是followStateList 为了多次赋值
        mViewBinding?.listSpinnerTwo?.setOnClickListener { followStateListenList, lookIntroducedStoreFlag, lookStoreFlag ->
            followStateList.clear()
            // The filter's selection replaces the old one instead of being added to it, so
            // choosing the same filters twice leaves no duplicates.
            followStateList.addAll(followStateListenList!!)
            this@StorePlanV2Frament.lookIntroducedStoreFlag = lookIntroducedStoreFlag
            this@StorePlanV2Frament.lookStoreFlag = lookStoreFlag
            //筛选刷新
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()

        }


        // Runs before the observers are attached, so the adapter and the onRefresh handler exist
        // before any LiveData can trigger autoRefresh.
        initList()

        mViewModel.warpVisibleRegionLiveData.observe(viewLifecycleOwner) {
            // Old rows are cleared before the reload, so rows from the previous region are not
            // left above the new results.
            mViewBinding?.rvList?.models = null
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()
        }

        mViewModel.isShowFilterLiveData.observe(viewLifecycleOwner) {
            // Hides the whole spinner row each time this LiveData emits, whatever value it
            // carries.
            mViewBinding?.spinnerLl?.gone()
        }

        // Switching show-all changes the bounds getData uses, so the list is cleared and reloaded
        // in the same way as for a region change.
        mViewModel.isShowAllLiveData.observe(viewLifecycleOwner) {
            mViewBinding?.rvList?.models = null
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()
        }
    }


    fun initList() {
        // Registers one row type bound by onBindView. A tap on content_ll opens the detail screen
        // and passes the row's fid as storeSiteId.
        mViewBinding?.rvList?.linear()?.setup {
            addType<MapListStorePlanDetail>(R.layout.item_store_plan_content)
            onBind {
                onBindView(getBinding(), getModel(), layoutPosition)
            }
            onFastClick(R.id.content_ll) {
                val intent = Intent(requireContext(), MapStorePlanDetailActivity::class.java)
                intent.putExtra("storeSiteId", getModel<MapListStorePlanDetail>().fid)
                startActivity(intent)
            }
        }
        mViewBinding?.page?.onRefresh {
            // index is the page layout's current page number; getData turns it into the zero-based
            // page the request expects.
            getData(index)
        }
    }


    fun onBindView(binding: ItemStorePlanContentBinding, data: MapListStorePlanDetail, po: Int) {

        // A state that has no entry in storeSiteStatusMap shows an empty label instead of the raw
        // code.
        binding.statusTv.text = storeSiteStatusMap[data.state] ?: ""
        
        // Several states share one colour, for example CLOSED and TERMINATED both use the dark
        // grey background.
        when(data.state){
            "CLOSED" ->{
                binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_drak_grey_bg)
            }
            "CONSTRUCTING" ->{
                binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_974fff_bg)
            }
            "INIT" ->{
                binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_ff9817_bg)
            }
            "FIRST_AUDIT" ->{
                binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg)
            }
            "TERMINATED" ->{
                binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_drak_grey_bg)
            }
            "COMPLETE_CONSTRUCT" ->{
                binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_974fff_bg)
            }
            "SECOND_AUDIT" ->{
                binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_ff6f00_bg)
            }
            "STORE_SIGNED" ->{
                binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg)
            }
            "OPENED" ->{
                binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_00b341_bg)
            }
            "PENDING_FIRST_AUDIT" ->{
                binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_ff9817_bg)
            }
            "STORE_DOUBLE_SIGNED" ->{
                binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_00b341_bg)
            }
            "PENDING_SECOND_AUDIT" ->{
                binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_ff6f00_bg)
            }
            "PENDING_CONSTRUCTION" ->{
                binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_ff6f00_bg)
            }
        }

        when (data.follow_state) {
            "CLOSE" -> {
                //放弃
                binding.followStatusIv.setImageResource(R.drawable.follow_status_close_iv)
            }
            "FOLLOW" -> {
                //跟进中
                binding.followStatusIv.setImageResource(R.drawable.follow_status_in_iv)
            }
            "FINISH" -> {
                //已完成
                binding.followStatusIv.setImageResource(R.drawable.follow_status_finish_iv)
            }
            else -> {
                binding.followStatusIv.hide()
            }
        }


        // Rows are recycled, so any pending load is cancelled and the default image is set first.
        // Otherwise a slow request from the row's old item could draw into this row.
        Glide.with(binding.storeIv).clear(binding.storeIv)
        binding.storeIv.setImageResource(R.drawable.map_marker_detail_erp_store_img)
        // The network image is loaded only when the first file has a non-empty url; in any other
        // case the default image set above remains.
        if (!data.files.isNullOrEmpty()) {
            val url=data.files[0].url
            if (!TextUtils.isEmpty(url)) {
                Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.map_marker_detail_erp_store_img)
                    .error(R.drawable.map_marker_detail_erp_store_img)
                    .into(binding.storeIv);
                binding.storeIv.setCornerRadius(16);
            }
        }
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
        if (!TextUtils.isEmpty(data.create_time)) {
            binding.followTimeTv.text = String.format("创建时间：%s", data.create_time)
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
     * 按当前可视区域、排序和筛选条件请求门店列表
     */
    fun getData(pageNumber: Int) {
        val request = MapListStorePlanRequest()


        // The company id, the user's position and the four viewport corners are all read from
        // shared preferences, not passed in as arguments.
        request.company_id = MySPTool.getInt(requireContext(), "app_companyId")

        val lglatLng = LatLng(MySPTool.getDouble(requireContext(), "latitude"), MySPTool.getDouble(requireContext(), "longitude"))
        var topLeft = LatLng(MySPTool.getDouble(requireContext(), "farLeftLatitude"), MySPTool.getDouble(requireContext(), "farLeftLongitude"))
        var topRight = LatLng(MySPTool.getDouble(requireContext(), "farRightLatitude"), MySPTool.getDouble(requireContext(), "farRightLongitude"))
        var bottomLeft = LatLng(MySPTool.getDouble(requireContext(), "nearLeftLatitude"), MySPTool.getDouble(requireContext(), "nearLeftLongitude"))
        var bottomRight = LatLng(MySPTool.getDouble(requireContext(), "nearRightLatitude"), MySPTool.getDouble(requireContext(), "nearRightLongitude"))

        //按全国查询
        if (mViewModel.isShowAllLiveData.value == true) {
            topLeft = LatLng(53.55, 73.66)
            topRight = LatLng(53.55, 135.05)
            bottomLeft = LatLng(3.86, 73.66)
            bottomRight = LatLng(3.86, 135.05)
        }

        request.lat_lng = lglatLng
        request.top_left = topLeft
        request.top_right = topRight
        request.bottom_left = bottomLeft
        request.bottom_right = bottomRight
        // Only one sort order is ever sent, built from the property and direction fields the sort
        // spinner last set.
        val orders = OrderParam()
        orders.property = property
        orders.direction = direction
        val ordersList = mutableListOf<OrderParam>()
        ordersList.add(orders)
        request.orders = ordersList
        // Both a missing list and an empty list become an empty list, so states and
        // user_search_types are never null in the request.
        request.states = mViewModel.warpVisibleRegionLiveData.value?.templateAddRequestDetail?.store_site_states?.ifEmpty { null }
            ?: listOf()
        request.user_search_types = mViewModel.warpVisibleRegionLiveData.value?.templateAddRequestDetail?.user_search_types?.ifEmpty { null }
            ?: listOf()

        if (followStateList.isNotEmpty()) {
            request.follow_states = followStateList
        }
        if (lookIntroducedStoreFlag) {
            request.allow_look = lookStoreFlag
        }

        //分页
        request.page_number = pageNumber - 1
        request.page_size = 20
        //调用Presenter

        mPresenter.listStoreSitePOST(request)
    }



    override fun listStoreSitePOST(reponse: MapListStorePlanPageReponse?) {
        Log.e("storePlanPOSTFailed", "---listStoreSitePOST" + reponse?.data)

        //实现View回调数据
        mViewBinding?.page?.showContent()
        // Pull-to-refresh is switched off once data arrives. The region and show-all observers and
        // the sort and filter listeners switch it back on before calling autoRefresh, so that order must stay.
        mViewBinding?.page?.setEnableRefresh(false)
        // The list scrolls together with its parent instead of on its own, and over-scroll effects
        // are turned off on both the page layout and the RecyclerView.
        mViewBinding?.page?.setNestedScrollingEnabled(true)
        mViewBinding?.page?.setEnableOverScrollDrag(false)
        mViewBinding?.page?.setEnableNestedScroll(true)
        mViewBinding?.rvList?.overScrollMode = View.OVER_SCROLL_NEVER
        mViewBinding?.rvList?.isNestedScrollingEnabled = true

        // The lambda tells the page layout whether more pages exist. For example, with index 2 and
        // total_pages 5 it returns true and more rows can load; with index 5 it returns false.
        mViewBinding?.page?.addData(reponse?.data?.content) {
            mViewBinding?.page?.index!! < reponse?.data?.total_pages!!
        }
    }

    /**
     * This callback only logs; it does not touch the list.
     */
    override fun storePlanPOST(reponse: MapListStorePlanPageReponse?) {
        Log.e("storePlanPOSTFailed", "---storePlanPOSTFailed")
    }

    override fun storePlanPOSTFailed(e: Throwable?) {
        Log.e("storePlanPOSTFailed", "---storePlanPOSTFailed")
        e?.printStackTrace()
        // Any failure replaces the list with the empty state; refresh stays enabled because only a
        // successful response turns it off.
        mViewBinding?.page?.showEmpty()
    }


    /**
     * 用于接受事件
     * @param event event
     */
    @Subscribe
    fun onEvent(event: MessageEvent) {
        // A message is compared only after it is checked for emptiness, and only the
        // "MapBusinessDetailActivity" message is matched.
        if (!TextUtils.isEmpty(event.message)) {
            if ("MapBusinessDetailActivity".equals(event.message)) {

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this)
    }

}
