/*
 * Shows a paged list of business plans for the map area saved in MySPTool, fetched through the
 * presenter and bound into a BRV list inside a page refresh layout. The two spinners only change
 * the sort pair and the two state filters, then start a refresh. The refresh calls getData with
 * the page index, and the presenter replies through businessPlanPOST or businessPlanPOSTFailed.
 * Each reply appends rows and turns refresh off again, so every later reload must turn it back on
 * first.
 */
package com.ixrazo.xlb.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.maps.model.LatLng
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ixrazo.xlb.R
import com.ixrazo.xlb.bean.MapListBusinessPlanDetail
import com.ixrazo.xlb.bean.OrderParam
import com.ixrazo.xlb.contract.MapListBusinessPlanContract
import com.ixrazo.xlb.databinding.FragmentBusinessPlanV2Binding
import com.ixrazo.xlb.databinding.ItemBusinessPlanContentBinding
import com.ixrazo.xlb.map.MapBusinessDetailActivity
import com.ixrazo.xlb.requestbody.MapListBusinessPlanRequest
import com.ixrazo.xlb.responsebody.MapListBusinessPlanPageReponse
import com.ixrazo.xlb.utils.MySPTool
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.show
import com.quaderel.mvplibrary.mvp.MvpFragment

class MyFollowBusinessPlanV2Frament :
    MvpFragment<MapListBusinessPlanContract.MapListPresenter>(),
    MapListBusinessPlanContract.IListView {

    var mViewBinding: FragmentBusinessPlanV2Binding? = null

    /**
     * Sort pair sent as the single OrderParam on each request. It starts as create_time/DESC, the
     * same pair as spinner choice 3, so the first load matches that choice.
     */
    var property: String = "create_time"
    var direction: String = "DESC"

    /**
     * Chosen business states and development schedules. Each spinner callback replaces them rather
     * than merging, and getData reads them for every page.
     */
    val businessStateList = mutableListOf<String>()
    val businessDevelopStateList = mutableListOf<String>()

    override fun createPresent(): MapListBusinessPlanContract.MapListPresenter {
        return MapListBusinessPlanContract.MapListPresenter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
    }

    override fun getLayoutId(): Int {
        // Returns 0 because onCreateView below inflates the view through view binding instead of a
        // layout id.
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding lives in a nullable field, so every later view access goes through ?. and
        // does nothing when it is null.
        mViewBinding = FragmentBusinessPlanV2Binding.inflate(inflater)
        return mViewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sortList = mutableListOf<String>()
        sortList.add("距离从远到近")
        sortList.add("距离从近到远")
        sortList.add("创建时间从远到近")
        sortList.add("创建时间从近到远")

        // Labels must stay in the same order as the when branches below: index 0 is distance far
        // to near (DESC), 1 is distance near to far (ASC), 2 is creation time old to new (ASC) and
        // 3 is new to old (DESC).
        mViewBinding?.listSpinnerOne?.setData(sortList, 3)
        mViewBinding?.listSpinnerOne?.setItemCount(sortList.size)
        mViewBinding?.listSpinnerOne?.setOnSpinnerItemClickListener {
            when(it){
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

            // Refresh has to be enabled first, because businessPlanPOST turns it off after every
            // load and autoRefresh would otherwise have no effect.
            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()
        }

        // Receives both state lists at once. Passing two empty lists clears both filters, because
        // getData then leaves states and schedules unset.
        mViewBinding?.listSpinnerTwo?.setOnClickListener { stateList, developStateList ->
            businessStateList.clear()
            businessDevelopStateList.clear()

            businessStateList.addAll(stateList)
            businessDevelopStateList.addAll(developStateList)

            mViewBinding?.page?.setEnableRefresh(true)
            mViewBinding?.page?.autoRefresh()
        }

        initList()
    }

    fun initList() {
        mViewBinding?.rvList?.linear()?.setup {

            addType<MapListBusinessPlanDetail>(R.layout.item_business_plan_content)

            onBind {
                val binding = getBinding<ItemBusinessPlanContentBinding>()
                onBindView(binding, this.getModel<MapListBusinessPlanDetail>())
            }

            onFastClick(R.id.content_ll){
                val intent = Intent(requireContext(), MapBusinessDetailActivity::class.java)
                intent.putExtra("businessId", this.getModel<MapListBusinessPlanDetail>().id)
                startActivity(intent)
            }
        }


        // The refresh layout passes its current page index. That index also decides in
        // businessPlanPOST whether more pages remain.
        mViewBinding?.page?.onRefresh {
            getData(index)
        }
        // 进入页面即加载第一页
        mViewBinding?.page?.autoRefresh()
    }

    fun getData(pageNumber: Int){
        val request = MapListBusinessPlanRequest()

        // Company id and the four corners below are read fresh on each call, so any change stored
        // in MySPTool shows up on the next page or refresh.
        request.company_id = MySPTool.getInt(requireContext(), "app_companyId")

        // The far corners are the top edge and the near corners the bottom edge: farLeft goes to
        // top_left, farRight to top_right, nearLeft to bottom_left and nearRight to bottom_right.
        request.top_left = LatLng(
            MySPTool.getDouble(requireContext(), "farLeftLatitude"),
            MySPTool.getDouble(requireContext(), "farLeftLongitude")
        )
        request.top_right = LatLng(
            MySPTool.getDouble(requireContext(), "farRightLatitude"),
            MySPTool.getDouble(requireContext(), "farRightLongitude")
        )
        request.bottom_left = LatLng(
            MySPTool.getDouble(requireContext(), "nearLeftLatitude"),
            MySPTool.getDouble(requireContext(), "nearLeftLongitude")
        )
        request.bottom_right = LatLng(
            MySPTool.getDouble(requireContext(), "nearRightLatitude"),
            MySPTool.getDouble(requireContext(), "nearRightLongitude")
        )

        val orderParam = OrderParam()
        orderParam.property = property
        orderParam.direction = direction
        val orders = mutableListOf<OrderParam>()
        orders.add(orderParam)
        request.orders = orders

        // Each filter is sent only when at least one of its states is picked; otherwise states and
        // schedules keep whatever the request class starts with.
        if(businessStateList.isNotEmpty()){
            request.states = businessStateList
        }
        // The size check repeats isNotEmpty, so this behaves the same as the states check above.
        if(businessDevelopStateList.isNotEmpty() && businessDevelopStateList.size > 0){
            request.schedules = businessDevelopStateList
        }

        // The page index counts from one and the request counts from zero, so index 1 asks for
        // page_number 0. Pages hold 20 rows each.
        request.page_number = pageNumber - 1
        request.page_size = 20

        // The result comes back asynchronously through businessPlanPOST or businessPlanPOSTFailed.
        mPresenter.listBusinessPlanPOST2(request)
    }

    override fun businessPlanPOST(reponse: MapListBusinessPlanPageReponse?) {
        mViewBinding?.page?.showContent()
        // Refresh is switched off after each load. The spinner listeners switch it back on before
        // calling autoRefresh.
        mViewBinding?.page?.setEnableRefresh(false) //页面根据数据内容的高度去设置高度。这样禁止刷新。
        mViewBinding?.page?.isNestedScrollingEnabled = false //禁止滚动
        mViewBinding?.page?.setEnableOverScrollDrag(false) //禁止越界拖动
        mViewBinding?.page?.setEnableNestedScroll(false) //关闭嵌套滚动
        mViewBinding?.page?.overScrollMode = View.OVER_SCROLL_NEVER //关闭越界回弹能力
        // The lambda tells the layout whether more pages exist. For example, index 1 with
        // total_pages 3 gives true, and index 3 with total_pages 3 gives false, which ends
        // loading.
        mViewBinding?.page?.addData(reponse?.data?.content){
            mViewBinding?.page?.index!! < reponse?.data?.total_pages!!
        }
        mViewBinding?.page?.finishRefresh()
    }

    override fun businessPlanPOSTFailed(e: Throwable) {
        // Ends the refresh or load as failed. Rows already shown stay in the list.
        mViewBinding?.page?.finish(false)
    }

    @SuppressLint("SetTextI18n")
    private fun onBindView(binding: ItemBusinessPlanContentBinding, data: MapListBusinessPlanDetail) {
        val businessId = data.id
        val state = data.state
        val name = data.name
        val schedule = data.schedule
        val areaName = data.area_name
        val mainLabelName = data.main_label_name
        val subLabelName = data.sub_label_name
        val createBy = data.create_by
        val createTime = data.create_time

        val files = data.files

        //状态
        if(!state.isNullOrEmpty()){
            // A non-empty state matching none of the four codes shows as invalid with the dark
            // grey background. A null or empty state leaves statusTv as it is.
            when(state){
                "INIT" -> {//待审批
                    binding.statusTv.setText("待审批")
                    binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg) //黄
                }
                "SECOND_AUDIT" -> {//审批通过
                    binding.statusTv.setText("审批通过")
                    binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg) //绿
                }
                "REJECT" -> {//否决
                    binding.statusTv.setText("否决")
                    binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_drak_grey_bg) //深灰
                }
                "INIT_PRE" -> {//制单
                    binding.statusTv.setText("制单")
                    binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg) //蓝色
                }
                else -> {//无效
                    binding.statusTv.setText("无效")
                    binding.statusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_drak_grey_bg) //深灰
                }
            }
        }

        //开发状态
        if(!schedule.isNullOrEmpty()){
            // Only INIT, DEVELOPING and FINISH set an icon. Any other schedule leaves
            // developStatusIv unchanged.
            when(schedule){
                "INIT" -> {
                    binding.developStatusIv.setImageResource(R.drawable.develop_status_wait)
                }
                "DEVELOPING" -> {
                    binding.developStatusIv.setImageResource(R.drawable.develop_status_in)
                }
                "FINISH" -> {
                    binding.developStatusIv.setImageResource(R.drawable.develop_status_finish)
                }
            }
        }

        //名称
        binding.nameTv.setText(name)

        //区域
        binding.areaNameTv.setText(areaName)

        //门头照
        Glide.with(context).clear(binding.storeIv)
        // The image is cleared and reset first so a recycled row does not keep, or later receive,
        // the previous row's picture. The default image stays when there are no files or the first
        // file has no URL.
        binding.storeIv.setImageResource(R.drawable.map_marker_detail_erp_store_img)
        if(!files.isNullOrEmpty()){
            // Only the first file is shown, even when there are more.
            val fileUrl = files[0].url
            if(!fileUrl.isNullOrEmpty()){
                Glide.with(context)
                    .load(fileUrl)
                    .placeholder(R.drawable.map_marker_detail_erp_store_img)
                    .error(R.drawable.map_marker_detail_erp_store_img)
                    .into(binding.storeIv)
                // The corner radius is set only when a URL is loaded. Rows with the default image
                // keep whatever radius the view already had.
                binding.storeIv.setCornerRadius(16)
            }
        }

        //标签，一级
        if(!mainLabelName.isNullOrEmpty()){
            // Each label and text line below follows the same rule: it is shown with the value
            // when non-empty, and it is gone otherwise, so the space it used closes up.
            binding.mainLabelNameTv.text =  mainLabelName
            binding.mainLabelNameTv.show()
        }else{
            binding.mainLabelNameTv.gone()
        }

        //标签，二级
        if(!subLabelName.isNullOrEmpty()){
            binding.subLabelNameTv.text = subLabelName
            binding.subLabelNameTv.show()
        }else{
            binding.subLabelNameTv.gone()
        }

        //创建人
        if(!createBy.isNullOrEmpty()){
            binding.createNameTv.setText("创建人：" + createBy)
            binding.createNameTv.show()
        }else{
            binding.createNameTv.gone()
        }

        //时间
        if(!createTime.isNullOrEmpty()){
            binding.createTimeTv.setText("创建时间：" + createTime)
            binding.createTimeTv.show()
        }else{
            binding.createTimeTv.gone()
        }
    }
}
