/*
 * Shows the surveyed shop POIs of a business area, taken from a view model shared with the host
 * activity, in one of two modes chosen by the "isHome" argument. Home mode shows at most three
 * rows and hides each row's action buttons, and it shows a "see all" row that asks the host
 * activity to open the full list. Full mode shows every row, with an empty state and per-row
 * actions. onViewCreated runs initView before initSub, so the list's dividers and listeners are
 * set before observed data goes through initListView into initRV. Row actions and the pin
 * confirmation call back into the host, which must be a MapBusinessDetailActivity.
 */
package com.ixrazo.xlb.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ixrazo.xlb.R
import com.ixrazo.xlb.bean.PoiLocationBean
import com.ixrazo.xlb.contract.EmptyContract
import com.ixrazo.xlb.databinding.FragmentBusinessDetailPOIBinding
import com.ixrazo.xlb.databinding.LayoutBusinessDetailPOIBinding
import com.ixrazo.xlb.map.MapBusinessDetailActivity
import com.ixrazo.xlb.map.viewmodel.MapFlagBusinessDetailViewModel
import com.ixrazo.xlb.utils.ktext.dpToPx
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.setDebouncedClickListener
import com.ixrazo.xlb.utils.ktext.setSafeBigDecimalFormatText
import com.ixrazo.xlb.utils.ktext.show
import com.ixrazo.xlb.widget.DialogMapBusinessPOITipView
import com.ixrazo.xlb.widget.DialogTemplateView
import com.quaderel.mvplibrary.mvp.MvpFragment

//商圈POI
class BusinessDetailPOIFragment : MvpFragment<EmptyContract.EmptyPresenter>(),
    EmptyContract.IEmptyView {

    /**
     * Scoped to the activity, so a POI list set on it by the host activity reaches this fragment.
     */
    val mViewModel: MapFlagBusinessDetailViewModel by activityViewModels()
    /**
     * Set in onCreateView; the binding getter below throws if it is read before then.
     */
    var mViewBinding: FragmentBusinessDetailPOIBinding? = null

    val binding: FragmentBusinessDetailPOIBinding
        get() = mViewBinding ?: throw IllegalStateException("ViewBinding is not initialized")

    /**
     * onCreateView is overridden below without calling super, so the view shown is the inflated
     * binding's root.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_map_search_location
    }

    override fun createPresent(): EmptyContract.EmptyPresenter {
        return EmptyContract.EmptyPresenter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before binding.root is read, because the getter throws while mViewBinding is
        // null.
        mViewBinding = FragmentBusinessDetailPOIBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the divider and click listeners exist before initSub can deliver
        // a list.
        initView()
        initSub()
    }

    fun initView() {
        // A missing bundle or key reads as false, so a fragment built without newInstance uses
        // full mode.
        if (arguments?.getBoolean("isHome", false) == true) {
            binding.llBusinessPOIAll.show()
            binding.llBusinessPOIAll.setDebouncedClickListener {
                // The cast requires the host to be MapBusinessDetailActivity; any other activity
                // throws ClassCastException.
                if (activity!=null){
                    (activity as MapBusinessDetailActivity).getBusinessPOIFrament()
                }
            }
        }else{
            binding.llBusinessPOIAll.gone()
            // Full mode adds a 12dp top and 100dp bottom margin; the cast holds only while llBody
            // sits inside a LinearLayout.
            val layoutParams = binding.llBody.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(0, dpToPx(12), 0, dpToPx(100))
            binding.llBody.layoutParams = layoutParams
        }
        // Pull-to-refresh is off; page is used only to switch between its empty and content
        // states.
        binding.page.setEnableRefresh(false)
        binding.ivHelp.setDebouncedClickListener {
            DialogMapBusinessPOITipView.Builder(requireActivity()).create().show()
        }
        binding.tvCount.setDebouncedClickListener {
            DialogMapBusinessPOITipView.Builder(requireActivity()).create().show()
        }

        // Home mode draws thin 1-unit lines inset 16 on each side; full mode, and a null arguments
        // bundle, give 12-unit gaps.
        binding.rvList.linear().divider {
            arguments?.let {
                if (it.getBoolean("isHome", false)) {
                    setMargin(16, 0, true)
                    setDivider(1, true)
                }else{
                    setDivider(12, true)
                }
            } ?: run {
                setDivider(12, true)
            }

            setColor("#F2F3F5")
        }
    }

    fun initSub() {
        // Each emission rebuilds the whole list from the new data, with this fragment as lifecycle
        // owner.
        mViewModel.businessPOIList.observeSticky(this) { data ->
            Log.e("businessPOIList", ">>${data.size}")
            initListView(data)

        }

    }

    private fun initListView(data: List<PoiLocationBean>) {
        // The count is the full size even in home mode, so 5 items show "调研铺位(5)" above only 3
        // rows.
        binding.tvCount.text = "调研铺位(${data.size})"
        if (arguments?.getBoolean("isHome", false) == true) {
            // In home mode an empty list hides the whole block, line and "see all" row instead of
            // showing an empty state.
            if (data.isNullOrEmpty()) {
                binding.page.gone()
                binding.vLine.gone()
                binding.llBusinessPOIAll.gone()
                return
            }else{
                binding.page.show()
                binding.vLine.show()
                binding.llBusinessPOIAll.show()
                // take(3) keeps up to three rows: 2 items give 2 rows, 7 items give 3.
                initRV(data.take(3))
            }
        }else{
            // page is shown in both branches so that its empty state can be seen.
            binding.page.show()
            if (data.isNullOrEmpty()) {
                binding.page.showEmpty()
                binding.vLine.gone()
                return
            } else {
                binding.page.showContent()
                binding.vLine.show()
                // toList hands the adapter a new list instead of the observed instance.
                initRV(data.toList())
            }
        }

    }

    fun initRV(list: List<PoiLocationBean>) {
        // setup runs again on every emission, and setModels replaces all rows with the given list.
        binding.rvList.linear().setup {
            addType<PoiLocationBean>(R.layout.layout_business_detail_p_o_i)
            onBind {
                val binds = getBinding<LayoutBusinessDetailPOIBinding>()
                var data = getModel<PoiLocationBean>()
                binds.tvName.text = data.poi_name
                binds.tvAddress.text = data.poi_address
                // The distance is divided by 1000 before the 公里 unit is added, so 1250 becomes
                // "步行1.3公里".
                binds.tvDistance.text="步行"+formatDistance(data.distance)
                // Pinned rows get the green icon when extend is true and the red icon otherwise;
                // unpinned rows always get the gray icon.
                when {
                    data.top -> {
                        if (data.extend) {
                            binds.ivTopFlag.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.map_mark_community_text_greenbg
                                )
                            )
                        } else {
                            binds.ivTopFlag.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.map_mark_poi_redbg
                                )
                            )
                        }
                    }
                    else -> {
                        if (data.extend) {
                            binds.ivTopFlag.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.map_mark_poi_gray
                                )
                            )
                        } else {
                            binds.ivTopFlag.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.map_mark_poi_gray
                                )
                            )
                        }
                    }
                }
                if (data.top){
                    binds.tvToTop.text="取消置顶"
                }else{
                    binds.tvToTop.text="置顶"
                }
                // extend decides both the button label and whether the extra info block is filled
                // and shown.
                if (data.extend){
                    binds.tvChangeInfo.text="修改信息"
                    initInfo(data,binds)
                    binds.llExtend.show()
                }else{
                    binds.tvChangeInfo.text="补充信息"
                    binds.llExtend.gone()
                }
                // Home mode hides the row's action buttons, so the click handlers below only
                // matter in full mode.
                if (arguments?.getBoolean("isHome", false) == true) {
                    binds.btnRl.gone()
                }else{
                    binds.btnRl.show()
                }
            }
            // Each handler reads the clicked row's model and hands it to the host activity, with
            // the same cast rule as above.
            onClick(R.id.tv_changeInfo){
                var data = getModel<PoiLocationBean>()
                if (activity!=null){
                    (activity as MapBusinessDetailActivity).checkFlagpoiToprecordPOIPOST(data)
                }
            }
            onClick(R.id.tv_createStoreSite){
                var data = getModel<PoiLocationBean>()
                if (activity!=null){
                    (activity as MapBusinessDetailActivity).getStoreSiteInitial(data)
                }
            }
            // Pinning or unpinning goes through a confirmation dialog, and the question shown
            // follows the row's current top flag.
            onClick(R.id.tv_toTop){
                var data = getModel<PoiLocationBean>()
                // confirm pins or unpins the clicked POI
                val onConfimClickListener = object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (activity != null) {
                            (activity as MapBusinessDetailActivity).flagPoiTop(data)
                        }
                    }
                }
                showInfoDialog(onConfimClickListener,if (data.top)"是否取消置顶?" else "是否置顶?")
            }

        }.setModels(list)
    }

    private fun initInfo(
        data: PoiLocationBean,
        binds: LayoutBusinessDetailPOIBinding
    ) {
        // Only these three values change the sections; any other business_type leaves both
        // sections' visibility and text as they were.
        when (data.business_type) {
            "COOPERATIVE" -> {
                binds.llType1.show()
                binds.llType2.gone()
                binds.tvBusinessType.text = "协同业态"
                binds.tvAnnualRent.setSafeBigDecimalFormatText(data.store_annual_rent, unit = "元")
                binds.tvTransferFee.setSafeBigDecimalFormatText(data.store_transfer_fee, unit = "元")
                binds.tvUnitPrice.setSafeBigDecimalFormatText(data.unit_price, unit = "元")
                binds.tvMonthlyCustomerVolume.setSafeBigDecimalFormatText(data.monthly_customer_volume, unit = "次/月")
            }
            "COMPETITIVE" -> {
                binds.llType1.show()
                binds.llType2.gone()
                binds.tvBusinessType.text = "竞争业态"
                binds.tvAnnualRent.setSafeBigDecimalFormatText(data.store_annual_rent, unit = "元")
                binds.tvTransferFee.setSafeBigDecimalFormatText(data.store_transfer_fee, unit = "元")
                binds.tvUnitPrice.setSafeBigDecimalFormatText(data.unit_price, unit = "元")
                binds.tvMonthlyCustomerVolume.setSafeBigDecimalFormatText(data.monthly_customer_volume, unit = "次/月")
            }
            "SUPPORTING" -> {
                binds.llType1.gone()
                binds.llType2.show()
                binds.tvBusinessType2.text = "周边配套"
                binds.tvSurroundingPopulation.setSafeBigDecimalFormatText(data.surrounding_population, unit = "人")
            }
        }
        //备注
            data.remark.let {
                // Only an empty string becomes "-"; null and non-empty remarks are assigned to the
                // text as they are.
                if (it != null && it.isEmpty()) {
                    binds.tvRemark.text = "-"
                } else {
                    binds.tvRemark.text = data.remark
                }
            }

    }

    // 直接格式化距离
    fun formatDistance(distance: Double?): String {
        // A null distance formats as 0.0; the default locale decides the decimal sign, and 850
        // gives "0.9公里".
        return String.format("%.1f公里", (distance ?: 0.0) / 1000)
    }
    fun showInfoDialog(
        confirmOnClick: View.OnClickListener,
        str:String
    ) {
        // Only the confirm button and a title are set; the title carries the yes/no question.
        val builder =
            DialogTemplateView.Builder(
                requireContext()
            )
        builder.setButtonConfirm("确定",confirmOnClick)
        builder.setTitle(str)
        builder.create().show()
    }

    companion object {
        /**
         * isHome is stored in the arguments bundle, which is where every mode check in this
         * fragment reads it.
         */
        fun newInstance(isHome: Boolean): BusinessDetailPOIFragment {
            val fragment = BusinessDetailPOIFragment()
            val bundle = Bundle().apply {
                putBoolean("isHome", isHome)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

}
