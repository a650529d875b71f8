/*
 * Shows a paged list of business-plan records for the map area held in an activity-scoped view
 * model, with sort and filter controls. The sort spinner, the filter selector, three view-model
 * LiveData streams and an EventBus message each turn refresh on and call autoRefresh. The page
 * layout's onRefresh then calls getData. getData builds a request from the stored viewport
 * corners, the sort fields and the two filter lists, then hands it to the presenter. The presenter
 * answers through businessPlanPOST or businessPlanPOSTFailed, and onBindView fills each row.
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
import com.ixrazo.xlb.bean.MapListBusinessPlanDetail
import com.ixrazo.xlb.bean.OrderParam
import com.ixrazo.xlb.bean.eventbus.MessageEvent
import com.ixrazo.xlb.contract.MapListBusinessPlanContract
import com.ixrazo.xlb.databinding.FragmentBusinessPlanV2Binding
import com.ixrazo.xlb.databinding.ItemBusinessPlanContentBinding
import com.ixrazo.xlb.map.MapBusinessDetailActivity
import com.ixrazo.xlb.map.viewmodel.MapFlagVisibleSpaceViewModel
import com.ixrazo.xlb.requestbody.MapListBusinessPlanRequest
import com.ixrazo.xlb.responsebody.MapListBusinessPlanPageReponse
import com.ixrazo.xlb.utils.MySPTool
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.show
import com.quaderel.mvplibrary.mvp.MvpFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

//商机列表
class BusinessPlanV2Frament :
    MvpFragment<MapListBusinessPlanContract.MapListPresenter>(),
    MapListBusinessPlanContract.IListView {
    /**
     * Set in onCreateView and nullable, so every view access goes through safe calls.
     */
    var mViewBinding: FragmentBusinessPlanV2Binding? = null
    /**
     * Sort field sent in the single OrderParam. Together with direction, the default matches
     * spinner option 3, which is preselected.
     */
    var property: String = "create_time"
    var direction: String = "DESC"
    override fun getLayoutId(): Int {
    return 0
    }

    /**
     * The presenter receives listBusinessPlanPOST2 from getData and reports back through the two
     * IListView callbacks of this class.
     */
    override fun createPresent(): MapListBusinessPlanContract.MapListPresenter {
        return MapListBusinessPlanContract.MapListPresenter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
        // Registration here is undone in onDestroy. Without it, onEvent never receives
        // detail-screen messages.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = FragmentBusinessPlanV2Binding.inflate(inflater)
        return mViewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order of these labels matters: the spinner position is mapped to property and
        // direction in the when block below.
        val listData = ArrayList<String>()
        listData.add("距离从远到近")
        listData.add("距离从近到远")
        listData.add("创建时间从远到近")
        listData.add("创建时间从近到远")
        mViewBinding?.listSpinnerOne?.setData(listData, 3)
        mViewBinding?.listSpinnerOne?.setItemCount(listData.size)
        mViewBinding?.listSpinnerOne?.setOnSpinnerItemClickListener {
            // Example: picking position 1 gives property "distance" and direction "ASC". An
            // unexpected position falls back to create_time DESC.
            when (it) {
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

                else -> {
                    property = "create_time"
                    direction = "DESC"
                }
            }

            // Refresh must be re-enabled before autoRefresh, because businessPlanPOST turns it off
            // after every response.
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()
        }
        // The previous selection is cleared before the new one is added, so each pick replaces the
        // old filters instead of adding to them.
        mViewBinding?.listSpinnerTwo?.setOnClickListener { list, list2 ->
            businessStateList.clear()
            businessDevelopStateList.clear()
            businessStateList.addAll(list)
            businessDevelopStateList.addAll(list2)
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()
        }
        initList()

        // A new visible region empties the list before refetching, so rows from the old area do
        // not stay on screen while loading.
        mViewModel.warpVisibleRegionLiveData.observe(viewLifecycleOwner) {
            mViewBinding?.rvList?.setModels(null)
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()
        }
        // Hides the filter row on every emission, whatever the emitted value is.
        mViewModel.isShowFilterLiveData.observe(viewLifecycleOwner) {
            mViewBinding?.spinnerLl?.gone()
        }
        // Toggling show-all re-queries, and getData reads this value to choose the bounds.
        mViewModel.isShowAllLiveData.observe(viewLifecycleOwner) {
            mViewBinding?.rvList?.setModels(null)
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()
        }
    }

    /**
     * 商机列表
     */
    fun initList() {
        // A single row type is registered, and each row is bound through onBindView.
        mViewBinding?.rvList?.linear()?.setup {
            addType<MapListBusinessPlanDetail>(R.layout.item_business_plan_content)
            onBind {
                onBindView(getBinding(), getModel())
            }
            // Opens the detail screen with the row's id under the extra key "businessId".
            onFastClick(R.id.content_ll) {
                val intent = Intent(requireContext(), MapBusinessDetailActivity::class.java)
                intent.putExtra("businessId", getModel<MapListBusinessPlanDetail>().id)
                startActivity(intent)
            }
        }
        // 下拉刷新+加载更多
        mViewBinding?.page?.onRefresh {
            // The page layout's current index is passed in, and getData subtracts one. So an index
            // of 1 is sent as page_number 0.
            getData(index)
        }
    }

    fun getData(pageNumber: Int) {
        val request = MapListBusinessPlanRequest()
        // The company id and the viewport corners below come from shared preferences written
        // elsewhere. The far corners become the top of the box and the near corners the bottom.
        request.company_id = MySPTool.getInt(requireContext(), "app_companyId")

        val farLeftLatitude = MySPTool.getDouble(requireContext(), "farLeftLatitude")
        val farLeftLongitude = MySPTool.getDouble(requireContext(), "farLeftLongitude")
        val farRightLatitude = MySPTool.getDouble(requireContext(), "farRightLatitude")
        val farRightLongitude = MySPTool.getDouble(requireContext(), "farRightLongitude")
        val nearLeftLatitude = MySPTool.getDouble(requireContext(), "nearLeftLatitude")
        val nearLeftLongitude = MySPTool.getDouble(requireContext(), "nearLeftLongitude")
        val nearRightLatitude = MySPTool.getDouble(requireContext(), "nearRightLatitude")
        val nearRightLongitude = MySPTool.getDouble(requireContext(), "nearRightLongitude")
        var top_left =
            LatLng(farLeftLatitude, farLeftLongitude)
        var top_right =
            LatLng(farRightLatitude, farRightLongitude)
        var bottom_left =
            LatLng(nearLeftLatitude, nearLeftLongitude)
        var bottom_right =
            LatLng(nearRightLatitude, nearRightLongitude)
        // When show-all is true, fixed corners replace the stored viewport, so the query ignores
        // the visible map area.
        if (mViewModel.isShowAllLiveData.value == true) {
            top_left =
                LatLng(53.55, 73.66)
            top_right =
                LatLng(53.55, 135.05)
            bottom_left =
                LatLng(3.86, 73.66)
            bottom_right =
                LatLng(3.86, 135.05)
        }
        request.top_left = top_left
        request.top_right = top_right
        request.bottom_left =
            bottom_left
        request.bottom_right =
            bottom_right
        // Only one sort order is ever sent, built from the fields the spinner last set.
        val orderParam = OrderParam()
        orderParam.property = property
        orderParam.direction = direction
        val list = ArrayList<OrderParam>()
        list.add(orderParam)
        request.orders = list
        // The user's state filter wins when it is non-empty. Otherwise the region template's
        // business_plan_states is used, else an empty list. Example: no pick and template ["INIT"]
        // sends ["INIT"].
        request.states = businessStateList.takeIf { it.isNotEmpty() }?.toList() ?: mViewModel.warpVisibleRegionLiveData.value?.templateAddRequestDetail?.business_plan_states?.takeIf {
            it.isNotEmpty()
        }
            ?: emptyList()
        // Search types come only from the region template, with an empty list when it is missing
        // or empty.
        request.user_search_types = mViewModel.warpVisibleRegionLiveData.value?.templateAddRequestDetail?.user_search_types?.takeIf {
            it.isNotEmpty()
        }
            ?: emptyList()
        // schedules is set only when a progress filter was picked. Otherwise the request keeps its
        // own default.
        if (businessDevelopStateList.size > 0) {
            request.schedules = businessDevelopStateList
        }
        // Example: page index 3 with page size 20 asks for page_number 2.
        request.page_number = pageNumber - 1
        request.page_size = 20

        mPresenter.listBusinessPlanPOST2(request)
    }

    /**
     * Filter state written by the listSpinnerTwo listener and read by getData on every request.
     */
    val businessStateList: MutableList<String> = ArrayList()//商机状态
    val businessDevelopStateList: MutableList<String> = ArrayList()//商机进度


    /**
     * Success callback from the presenter. It restores the content view before handing the rows to
     * the page layout.
     */
    override fun businessPlanPOST(reponse: MapListBusinessPlanPageReponse?) {
        mViewBinding?.page?.showContent()
        // Refresh is switched off after every response. The view-model observers and the sort and
        // filter listeners switch it back on, and they trigger autoRefresh right after.
        mViewBinding?.page?.setEnableRefresh(false)
        // Nested scrolling and overscroll are switched off here on every response.
        mViewBinding?.page?.setNestedScrollingEnabled(false)
        mViewBinding?.page?.setEnableOverScrollDrag(false)
        mViewBinding?.page?.setEnableNestedScroll(false)
        mViewBinding?.page?.setOverScrollMode(View.OVER_SCROLL_NEVER)
        // The lambda tells the page layout whether more pages remain. Example: index 2 with
        // total_pages 3 gives true, and index 3 gives false.
        val list = reponse?.data?.content
        mViewBinding?.page?.addData(list) {
            mViewBinding?.page?.index!! < reponse?.data?.total_pages!!
        }
        // Ends the refresh indicator started by autoRefresh.
        mViewBinding?.page?.finishRefresh()
    }

    /**
     * Activity-scoped, so region, filter-visibility and show-all changes made by the host or
     * sibling fragments reach this list.
     */
    val mViewModel: MapFlagVisibleSpaceViewModel by activityViewModels()

    override fun businessPlanPOSTFailed(e: Throwable?) {
        Log.e("businessPlanPOSTFailed", e?.message ?: "request failed", e)
        // Marks the refresh as failed and leaves the rows already shown untouched.
        mViewBinding?.page?.finishRefresh(false)
    }

    /**
     * 单个item
     */
    private fun onBindView(
        bind: ItemBusinessPlanContentBinding,
        data: MapListBusinessPlanDetail,
    ) {
        //为商机状态（state）设置样式
        //为商机开发状态（schedule）设置样式
        val id = data.id
        // Only a non-empty state changes the badge. Any code outside the four listed ones shows 无效
        // on the dark grey background.
        val state = data.state
        val name = data.name
        val schedule = data.schedule
        val area_name = data.area_name
        val main_label_name = data.main_label_name
        val sub_label_name = data.sub_label_name
        val create_by = data.create_by
        val create_time = data.create_time
        val files = data.files
        if (!state.isNullOrEmpty()) {
            when (state) {
                "INIT" -> {//待审批
                    bind.statusTv.text = "待审批"
                    bind.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg)
                }

                "INIT_PRE" -> {//制单
                    bind.statusTv.text = "制单"
                    bind.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg)
                }

                "SECOND_AUDIT" -> {//审批通过
                    bind.statusTv.text = "审批通过"
                    bind.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg)
                }

                "REJECT" -> {//否决
                    bind.statusTv.text = "否决"
                    bind.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_drak_grey_bg)
                }

                else -> {//无效
                    bind.statusTv.text = "无效"
                    bind.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_drak_grey_bg)
                }
            }
        }
        // Only the three known schedule codes set an icon. Any other value leaves the image as it
        // is.
        if (!schedule.isNullOrEmpty())
            when (schedule) {
                "INIT" -> {
                    bind.developStatusIv.setImageResource(R.drawable.develop_status_wait)
                }

                "DEVELOPING" -> {
                    bind.developStatusIv.setImageResource(R.drawable.develop_status_in)
                }

                "FINISH" -> {
                    bind.developStatusIv.setImageResource(R.drawable.develop_status_finish)
                }
            }


        //商机名称
        bind.nameTv.text = name
        //区域名称
        bind.areaNameTv.text = area_name
        //门店图片
        Glide.with(bind.storeIv).clear(bind.storeIv)
        // The Glide clear just above cancels any load still pending for this recycled view. That
        // way the default image set here is not replaced by an earlier row's picture.
        bind.storeIv.setImageResource(R.drawable.map_marker_detail_erp_store_img)
        if (!files.isNullOrEmpty()) {
            // Only the first file's url is loaded, and the rounded corners are applied only when
            // such a url exists.
            val url = files[0].url
            if (!url.isNullOrEmpty()) {
                Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.map_marker_detail_erp_store_img)
                    .error(R.drawable.map_marker_detail_erp_store_img)
                    .into(bind.storeIv)
                bind.storeIv.setCornerRadius(16)
            }
        }
        //主标签
        if (!main_label_name.isNullOrEmpty()) {
            // Empty labels, creator and time are hidden rather than left blank, so the row
            // collapses around them.
            bind.mainLabelNameTv.text = main_label_name
            bind.mainLabelNameTv.show()
        } else
            bind.mainLabelNameTv.gone()
        //子标签
        if (!sub_label_name.isNullOrEmpty()) {
            bind.subLabelNameTv.text = sub_label_name
            bind.subLabelNameTv.show()
        } else
            bind.subLabelNameTv.gone()
        //创建人
        if (!create_by.isNullOrEmpty()) {
            bind.createNameTv.text = "创建人：" + create_by
            bind.createNameTv.show()
        } else
            bind.createNameTv.gone()
        //创建时间
        if (!create_time.isNullOrEmpty()) {
            bind.createTimeTv.text = "创建时间：" + create_time
            bind.createTimeTv.show()
        } else
            bind.createTimeTv.gone()


    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread.
     */
    @Subscribe
    fun onEvent(event: MessageEvent) {
        val msg = event.message
        // Only this exact message triggers a re-query. Other MessageEvent values are ignored.
        if (!TextUtils.isEmpty(msg) && "MapBusinessDetailActivity" == msg) {
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData, so the fragment no longer receives events
        // after it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
