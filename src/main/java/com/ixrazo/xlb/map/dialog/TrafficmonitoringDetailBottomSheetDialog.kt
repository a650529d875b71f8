/*
 * Shows traffic monitoring details in a dialog pinned to the bottom of the screen, together with a
 * list of change records. The detail bean comes in through the fragment arguments and is read back
 * in onCreate. onViewCreated fills the header fields and asks the activity-scoped view model for
 * change records by the bean's id. The view model's LiveData then delivers those records to
 * initList, which binds the RecyclerView. onStart sizes the window and pads the content for the
 * navigation bar, and every dismissal is forwarded to an optional listener.
 */
package com.ixrazo.xlb.map.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ixrazo.xlb.R
import com.ixrazo.xlb.databinding.DialogMapTrafficMonitoringDetailBottomSheetBinding
import com.ixrazo.xlb.databinding.LayoutMapflagTrafficMonitoringDetailChangeBinding
import com.ixrazo.xlb.map.viewmodel.MapFlagViewModel
import com.ixrazo.xlb.responsebody.CompetitorMarkChangeBean
import com.ixrazo.xlb.responsebody.TrafficMonitoringDetailsResponse
import com.ixrazo.xlb.responsebody.WrapCompetitorMarkChangeList
import com.ixrazo.xlb.utils.ktext.dpToPx
import com.ixrazo.xlb.utils.ktext.setSafeText

class TrafficmonitoringDetailBottomSheetDialog() : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so code outside that window reaches views
     * only through safe calls.
     */
    var mViewBinding: DialogMapTrafficMonitoringDetailBottomSheetBinding? = null
    /**
     * Scoped to the host activity, so this dialog shares the instance and its LiveData with the
     * activity and its other fragments.
     */
    val mViewModel: MapFlagViewModel by activityViewModels()
    private var onDismissListener: OnDismissListener? = null
    /**
     * Stays null if the argument is missing or not this type; onViewCreated then fills nothing and
     * sends no request.
     */
    var bean: TrafficMonitoringDetailsResponse? = null

    companion object {
        fun newInstance(bean: TrafficMonitoringDetailsResponse): TrafficmonitoringDetailBottomSheetDialog {
            return TrafficmonitoringDetailBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    // Stored under the key "bean", which onCreate reads back; arguments are
                    // restored when the fragment is recreated.
                    putSerializable("bean", bean)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Must run before the dialog gets its content, otherwise the title feature can no longer
        // be removed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            bean = bundle.getSerializable("bean") as? TrafficMonitoringDetailsResponse
        }
    }

    override fun onStart() {
        super.onStart()

        // The window exists only once the dialog has been created, so sizing happens here:
        // transparent, bottom-aligned, full width and a fixed 560 dp height.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = dpToPx(560)
            attributes = params
            // Clears the decor view's own padding so the sheet reaches the window edges.
            decorView.setPadding(0, 0, 0, 0)
        }

        // Adds bottom padding equal to the navigation bar height and returns the insets
        // unconsumed; relies on onCreateView having set the binding before onStart.
        ViewCompat.setOnApplyWindowInsetsListener(mViewBinding?.root!!) { view, insets ->
            val innerPadding = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(0, 0, 0, innerPadding.bottom)
            insets
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        mViewBinding = DialogMapTrafficMonitoringDetailBottomSheetBinding.inflate(layoutInflater)
        return mViewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each non-null emission rebuilds the list through initList, and null emissions are
        // ignored.
        mViewModel.trafficMonitoringchange.observe(this) { changeList -> changeList?.let { initList(it) } }

        // 点击关闭图标关闭对话框
        mViewBinding?.ivClose?.setOnClickListener { this.dismiss() }

        // 填充数据
        bean?.let {
            //名称
            mViewBinding?.tvName?.text = it.region_name
            //用户群
            mViewBinding?.tvStatsType?.text = when (it.stats_type) {
                "PERMANENT" -> "常驻人口"
                "HOME" -> "居住人口"
                "WORK" -> "工作人口"
                "ACTIVE" -> "活跃人口"
                else -> "-"
            }
            // Zero is shown as "0人" with the unit, while other values are shown as the bare
            // number, for example 1200 shows as "1200".
            if (it.actual_population == 0) {
                //用户基数
                mViewBinding?.tvActualPopulation?.text = "0人"
            } else {
                mViewBinding?.tvActualPopulation?.text = it.actual_population.toString()
            }
            //用户曝光
            if (it.uv == 0) {
                mViewBinding?.tvUv?.text = "0人"
            } else {
                mViewBinding?.tvUv?.text = it.uv.toString()
            }
            //变更备注
            mViewBinding?.tvRemark?.setSafeText(it.remark)
            // The id is the only request parameter; the response arrives through the observer
            // registered above, not as a return value.
            val params = mutableMapOf<String, Any>()
            params["id"] = it.id
            mViewModel.gatGaodetrafficmonitoringchangeFindPOST(params)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views because the fragment can outlive its view.
        mViewBinding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including the close icon, and only after the framework's own
        // handling.
        onDismissListener?.onDismiss()
    }

    fun setOnDismissListener(listener: OnDismissListener?) {
        onDismissListener = listener
    }

    /**
     * Sets the layout manager, divider and adapter again on every call, then replaces the models.
     * It shows the empty state when the data is null or empty.
     */
    fun initList(it: WrapCompetitorMarkChangeList) {
        val changeList = it
        mViewBinding?.rvChangeRecord?.linear()?.divider(R.drawable.shape_mapflag_competitormark_rv_line)
            ?.setup {
                addType<CompetitorMarkChangeBean>(R.layout.layout_mapflag_traffic_monitoring_detail_change)
                onBind {
                    val b = getBinding<LayoutMapflagTrafficMonitoringDetailChangeBinding>()
                    val item = getModel<CompetitorMarkChangeBean>()
                    b.tvName.text = item.create_by
                    b.tvChangeType.text = item.field_name
                    // 修改前的值，数组格式或为空时显示 -
                    val oldChange = item.before_change?.takeIf {
                        // A value with more than one character that starts with '[' and ends with
                        // ']' becomes "-": "[1,2]" gives "-", while "abc" and "[" pass through.
                        // Null also gives "-", and an empty string passes through unchanged.
                        !(it.length > 1 && it.first() == '[' && it.last() == ']')
                    } ?: "-"

                    b.tvOldValue.text = oldChange

                    // 修改后的值，数组格式或为空时显示 -
                    val newChange = item.after_change?.takeIf {
                        !(it.length > 1 && it.first() == '[' && it.last() == ']')
                    } ?: "-"

                    b.tvNewValue.text = newChange
                    b.tvTime.text = item.create_time
                    // 设置头像文字
                    val operatorName = item.create_by
                    // Shows the last two characters of the operator name, so "ZhangSan" gives
                    // "an"; shorter names are shown whole.
                    b.tvHead.text = operatorName.takeLast(2)
                    // 随机设置背景
                    setRandomBackground(b.tvHead)


                }
            }?.models = changeList.data
        // Checked after the models are assigned, so an empty result still leaves an empty adapter
        // in place.
        if (changeList.data.isNullOrEmpty()) {
            mViewBinding?.state?.showEmpty()
        }
    }

    /**
     * 随机设置头像背景颜色
     */
    private fun setRandomBackground(view: View?) {
        val backgrounds = listOf(
            R.drawable.map_store_plan_detail_approve_item_name_node_blue_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_green_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_purple_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_sky_blue_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_read_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_yellow_bg
        )
        // Chosen again on every bind, so a row's colour can change when it is rebound while
        // scrolling.
        val backgroundRes = backgrounds.random()
        // requireActivity needs the fragment to be attached, which holds while rows are being
        // bound.
        view?.background = ContextCompat.getDrawable(requireActivity(), backgroundRes)
    }


    /**
     * Only one listener is held; setOnDismissListener replaces it, and passing null clears it.
     */
    interface OnDismissListener {
        fun onDismiss()
    }

}
