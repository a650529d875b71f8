/*
 * Shows one map point of interest in a full-width dialog anchored to the bottom of the screen. It
 * lists the name, address, walking distance and pin state, plus business details when present. The
 * bean given to newInstance goes through the fragment arguments into the LiveData of the
 * activity-scoped MapFlagPOIViewModel. An observer started in onViewCreated renders each value
 * through setBean. Button taps go to the OnBtnListener the host sets with setOnClickListener. The
 * edit button opens MapPOIEditInfoActivity; on an OK result the dialog posts a top-record request,
 * asks the host to reload map data and dismisses itself.
 */
package com.ixrazo.xlb.map.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.gyf.immersionbar.ImmersionBar
import com.ixrazo.xlb.R
import com.ixrazo.xlb.bean.PoiLocationBean
import com.ixrazo.xlb.databinding.DialogMapPoiBottomSheetBinding
import com.ixrazo.xlb.map.MapPOIEditInfoActivity
import com.ixrazo.xlb.map.viewmodel.MapFlagPOIViewModel
import com.ixrazo.xlb.utils.MySPTool
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.setDebouncedClickListener
import com.ixrazo.xlb.utils.ktext.setSafeText
import com.ixrazo.xlb.utils.ktext.show

class PoiBottomSheetDialog : DialogFragment() {
    var mViewBinding: DialogMapPoiBottomSheetBinding? = null
    /**
     * Scoped to the host activity, so the posted bean is shared with the activity and outlives
     * this dialog.
     */
    val mViewModel: MapFlagPOIViewModel by activityViewModels()

    private var onBtnListener: OnBtnListener? = null

    // 编辑信息页返回成功后，记录置顶并刷新地图数据
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val params = mutableMapOf<String, Any>()
                val poiLocationBean = mViewModel.poiLocationBeanLiveData.value
                // The id is read with !!, so an empty LiveData or a bean without poi_id throws
                // here.
                params["poi_id"] = poiLocationBean?.poi_id!!
                mViewModel.flagpoiToprecordPOIPOST(params)
                onBtnListener?.requestMapData()
                dismiss()
            }
        }

    companion object {
        fun newInstance(bean: PoiLocationBean): PoiBottomSheetDialog {
            val dialog = PoiBottomSheetDialog()
            val arguments = Bundle()
            // The key "bean" must match the one read in onCreate, and the bean must be
            // Serializable.
            arguments.putSerializable("bean", bean)
            dialog.arguments = arguments

            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyDialog)

        arguments?.let {
            // postValue delivers later on the main thread, so the observer registered in initSub
            // still receives it. A missing or wrongly typed argument posts null, which the
            // observer skips.
            mViewModel.poiLocationBeanLiveData.postValue(it.getSerializable("bean") as? PoiLocationBean)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.let {
            val layoutParams = it.attributes
            val dm = Resources.getSystem().displayMetrics
            // -1 is MATCH_PARENT, so the window spans the screen width; setLayout repeats this
            // with a content-sized height.
            layoutParams.width = -1
            it.attributes = layoutParams
            it.setLayout(-1, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mViewBinding = DialogMapPoiBottomSheetBinding.inflate(layoutInflater)

        return mViewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).init()
        dialog?.window?.let { window ->
            // 透明背景，贴底显示
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
        }
        initSub()

    }

    fun initSub() {
        // Each value delivered while the fragment is started re-renders the views and replaces
        // every click listener.
        mViewModel.poiLocationBeanLiveData.observe(this) {
            it?.let { bean ->
                setBean(bean)
            }
        }
    }

    fun setBean(bean: PoiLocationBean?) {
        mViewBinding?.tvName?.text = bean?.poi_name
        mViewBinding?.tvAddress?.text = bean?.poi_address
        // Example: a distance of 1234.0 renders as "步行1.2千米"; a null distance renders as
        // "步行0.0千米".
        mViewBinding?.tvDistance?.text = "步行${formatDistance(bean?.distance)}"

        if (bean?.top == true) {
            mViewBinding?.btnToTop?.text = "取消置顶"
        } else {
            mViewBinding?.btnToTop?.text = "置顶"
        }

        if (bean?.extend == true) {
            mViewBinding?.btnAddInfo?.text = "修改信息"
            initInfo(bean)
            mViewBinding?.llExtend?.show()
        } else {
            mViewBinding?.btnAddInfo?.text = "补充信息"
            mViewBinding?.llExtend?.gone()
        }

        mViewBinding?.btnAddInfo?.setDebouncedClickListener {
            val intent = Intent(requireActivity(), MapPOIEditInfoActivity::class.java)
            // Sends the current LiveData value, not the bean captured by this render.
            intent.putExtra("poiLocationBean", mViewModel.poiLocationBeanLiveData.value)
            activityResultLauncher.launch(intent)
        }

        mViewBinding?.ivClose?.setOnClickListener {
            dismiss()
        }
        mViewBinding?.btnToTop?.setOnClickListener {
            // Decides from the bean captured at render time; the button text changes only when a
            // new bean is posted.
            if (bean?.top == true) {
                onBtnListener?.onUnTop()
            } else {
                onBtnListener?.onToTop()
            }
        }
        mViewBinding?.llCreateStorePlan?.setDebouncedClickListener {
            createStorePlan()
        }
    }

    fun initInfo(bean: PoiLocationBean?) {
        // 业务类型初始化
        when (bean?.business_type) {
            "COOPERATIVE" -> {
                mViewBinding?.llType1?.show()
                mViewBinding?.llType2?.gone()
                mViewBinding?.tvBusinessType?.text = "协同业态"
                mViewBinding?.tvAnnualRent?.setSafeText(bean.store_annual_rent)
                mViewBinding?.tvTransferFee?.setSafeText(bean.store_transfer_fee)
                mViewBinding?.tvUnitPrice?.setSafeText(bean.unit_price)
                mViewBinding?.tvMonthlyCustomerVolume?.setSafeText(bean.monthly_customer_volume)
            }

            "COMPETITIVE" -> {
                mViewBinding?.llType1?.show()
                mViewBinding?.llType2?.gone()
                mViewBinding?.tvBusinessType?.text = "竞争业态"
                mViewBinding?.tvAnnualRent?.setSafeText(bean.store_annual_rent)
                mViewBinding?.tvTransferFee?.setSafeText(bean.store_transfer_fee)
                mViewBinding?.tvUnitPrice?.setSafeText(bean.unit_price)
                mViewBinding?.tvMonthlyCustomerVolume?.setSafeText(bean.monthly_customer_volume)
            }

            "SUPPORTING" -> {
                mViewBinding?.llType1?.gone()
                mViewBinding?.llType2?.show()
                mViewBinding?.tvBusinessType2?.text = "周边配套"
                mViewBinding?.tvSurroundingPopulation?.setSafeText(bean.surrounding_population)
            }
        }
        // 备注
        if (bean?.remark?.isEmpty() == true) {
            mViewBinding?.tvRemark?.text = "-"
        } else {
            mViewBinding?.tvRemark?.text = bean?.remark
        }
    }

    /**
     * 创建点位按钮点击事件：有点位编辑权限时回调，并上报埋点
     */
    private fun createStorePlan() {
        // Permission comes from the stored "editPoint" flag. The tracking event below is posted
        // whether or not permission is granted.
        if (MySPTool.getBoolean(requireActivity(), "editPoint")) {
            onBtnListener?.createStorePlan()
        } else {
            Toast.makeText(context, "您没有点位的编辑权限", Toast.LENGTH_SHORT).show()
        }
        val params = HashMap<String, Any>()
        params["module"] = "STORE_PLAN"
        params["location"] = "创建点位"
        params["terminal"] = "APP_CQ"
        params["event_type"] = "BUTTON_CLICK"
        params["front_route"] = "插旗系统"
        mViewModel.burypointrecordSavePOST(params)
    }

    /**
     * Callbacks the host must supply; without a listener set, every button except close and edit
     * only dismisses or does nothing.
     */
    interface OnBtnListener {
        fun onUnTop()
        fun onToTop()

        /**
         * 请求地图数据
         */
        fun requestMapData()

        /**
         * 创建点位按钮事件
         */
        fun createStorePlan()

        /**
         * BottomSheet dialog 消失时调用
         */
        fun onDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // All view writes use safe calls, so updates that arrive after this point do nothing
        // instead of touching destroyed views.
        mViewBinding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal: the close icon, an outside touch, and a successful edit.
        onBtnListener?.onDismiss()
    }

    fun setOnClickListener(listener: OnBtnListener) {
        onBtnListener = listener
    }

    /**
     * 格式化距离
     */
    fun formatDistance(distance: Double?): String {
        distance?.let {
            // The input is treated as meters. Example: 850.0 becomes 0.85 and is formatted as
            // "0.8千米" or "0.9千米" according to the rounding mode of String.format. String.format
            // uses the default locale, so the decimal separator can differ.
            val kilometer = it / 1000
            val kDist = String.Companion.format("%.1f千米", kilometer)
            return kDist
        }
        return String.Companion.format("%.1f千米", 0.0)
    }
}
