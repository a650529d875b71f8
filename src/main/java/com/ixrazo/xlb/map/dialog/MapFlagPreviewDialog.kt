/*
 * Shows a bottom-anchored preview card for one map marker and opens the matching detail screen
 * when the card is tapped. onCreate copies the arguments Bundle into fields, onCreateView inflates
 * the binding, and onViewCreated wires the close icon and then calls initView and initListener, so
 * the fields must be filled before the view is built. initView decides which image, status badge,
 * grade, labels and buttons to show, mostly by markerType. Clicks on the card or on a banner page
 * both go through openNextActivity, which picks the destination activity by the same markerType.
 * Any dismissal is reported to the registered OnListener.
 */
package com.ixrazo.xlb.map.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment

import com.ixrazo.xlb.R
import com.ixrazo.xlb.adapter.MapFlagPreviewAdapter
import com.ixrazo.xlb.bean.FileBean
import com.ixrazo.xlb.databinding.ActivityMapPointDetailTwoBinding
import com.ixrazo.xlb.map.MapBusinessDetailActivity
import com.ixrazo.xlb.map.MapCollaborativeDetailActivity
import com.ixrazo.xlb.map.MapCompetitorDetailActivity
import com.ixrazo.xlb.map.MapStorePlanDetailActivity
import com.ixrazo.xlb.utils.ktext.setDebouncedClickListener
import com.ixrazo.xlb.utils.ktext.show
import com.ixrazo.xlb.utils.ktext.storeSiteStatusMap

class MapFlagPreviewDialog : DialogFragment() {
    /**
     * Drives almost every branch: "erpStore", "competitor", "collaborative", "businessPlan" and
     * "storePlan" are compared against it in initView and openNextActivity.
     */
    private var markerType: String? = null
    /**
     * Stays -1 when the "storePlanId" argument is absent. It is sent as the record id to every
     * detail activity, under "businessId", "id" or "storePlanId" depending on the type.
     */
    private var storePlanId: Int = -1
    /**
     * Read with an empty-string default, so it is non-null whenever arguments exist. It is only
     * forwarded to the store plan detail screen.
     */
    private var storeSiteId: String? = null

    //名称
    private var name: String? = null

    //距离
    private var distance: String? = null

    //状态
    private var state: String? = null

    //开发进度
    private var schedule: String? = null

    //评级
    private var storeValuation: String? = null

    //业务类别，业务表述
    private var businessPlanName: String? = null

    //标签类别
    private var mainLabelName: String? = null

    //标签细分
    private var subLabelName: String? = null

    //获客引流-标签名称
    private var labelNames: ArrayList<String>? = null

    //获客引流-是否能查看
    private var allowLook: Boolean = false

    /**
     * Image files for the banner. A null or empty list makes initView show the default image
     * instead of the banner.
     */
    private var imgUrls: List<FileBean>? = null

    //视图binding
    var mViewBinding: ActivityMapPointDetailTwoBinding? = null

    /**
     * Lets the host react when the dialog goes away; see onDismiss.
     */
    interface OnListener {
        fun topRightClose()
    }

    private var onListener: OnListener? = null

    /**
     * Swaps the background of the view with the material bottom-sheet id once the dialog is shown.
     * If the dialog has no such view, the lookup yields null and the background is left as it is.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.dialog_map_bottom_sheet_bg_style3
                )
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 直接用 ViewBinding 加载我们定义的布局
        mViewBinding = ActivityMapPointDetailTwoBinding.inflate(layoutInflater)
        // Inflated without a parent, so the root view's own layout params are not applied here.
        // onStart sets the window width instead.
        return mViewBinding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, every field keeps its default: null strings, storePlanId -1 and
        // allowLook false.
        arguments?.let {
            markerType = it.getString("markerType")
            storePlanId = it.getInt("storePlanId", -1)
            storeSiteId = it.getString("storeSiteID", "")
            name = it.getString("name")
            distance = it.getString("distance")
            state = it.getString("state")
            schedule = it.getString("schedule")
            storeValuation = it.getString("store_valuation")
            businessPlanName = it.getString("business_plan_name")
            mainLabelName = it.getString("main_label_name")
            subLabelName = it.getString("sub_label_name")
            allowLook = it.getBoolean("allow_look", false)
            // The as? cast yields null when "files" is missing or is not a List. Element types are
            // not checked at this point.
            imgUrls = it.getSerializable("files") as? List<FileBean>
            imgUrls?.forEach { fileBean ->
                Log.e("imgUrls", ">>" + fileBean.url)
            }
            labelNames = it.getStringArrayList("label_names")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // dismiss() also ends in onDismiss, so the listener hears about a close-icon tap.
        mViewBinding?.closeIv?.setOnClickListener {
            dismiss()
        }

        initView()
        initListener()
    }

    /**
     * Runs every time the dialog starts, after the window exists. Window changes made earlier
     * would have nothing to apply to.
     */
    override fun onStart() {
        super.onStart()
        // 调整窗口，使其表现为底部抽屉
        dialog?.window?.setGravity(Gravity.BOTTOM)

        dialog?.window?.apply {
            // 去除背景变暗和默认背景
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0f) // 设为0，让窗口本身不变暗

            // A transparent window background lets the layout's own rounded background show
            // through instead of the default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            // 宽度铺满屏幕
            val params = attributes
            // Writing the modified attributes back is what applies the full-screen width. Changing
            // the params object alone does not reach the window.
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
        }
    }


    private fun initView() {
        imgUrls?.forEach {
            Log.e("imgUrls", "--->" + it.url)
        }
        // True for every value except "erpStore", including null. For example, "competitor" with
        // no files shows the competitor placeholder image, "storePlan" with no files keeps the
        // layout's default image, and any type with files gets the banner.
        if (markerType.isNullOrEmpty() || markerType != "erpStore") {
            if (imgUrls.isNullOrEmpty()) {
                mViewBinding?.bannerView?.isVisible = false
                mViewBinding?.erpStoreDefaultIv?.isVisible = true
                if (markerType.isNullOrEmpty().not() && markerType == "competitor") {
                    mViewBinding?.erpStoreDefaultIv?.setImageDrawable(
                        resources.getDrawable(R.drawable.map_comption)
                    )
                }
            } else {
                // Banner setup: a banner page tap opens the same detail screen as a tap on the
                // whole card.
                mViewBinding?.bannerView?.setAdapter(MapFlagPreviewAdapter())
                mViewBinding?.bannerView?.create()
                mViewBinding?.bannerView?.setAutoPlay(false)
                mViewBinding?.bannerView?.refreshData(imgUrls)
                mViewBinding?.bannerView?.setIndicatorSliderColor(
                    ContextCompat.getColor(requireContext(), R.color.color_99ffffff),
                    ContextCompat.getColor(requireContext(), R.color.colorWhite)
                )
                //item点击事件
                mViewBinding?.bannerView?.setOnPageClickListener { _, _ ->
                    openNextActivity()
                }

                mViewBinding?.bannerView?.show()
                mViewBinding?.erpStoreDefaultIv?.isVisible = false
            }
        } else {
            // ERP stores never use the banner, even when files were passed. They always show the
            // default image with rounded corners.
            mViewBinding?.bannerView?.isVisible = false
            mViewBinding?.erpStoreDefaultIv?.setRoundedLocation(true, true, false, false)
            mViewBinding?.erpStoreDefaultIv?.setCornerRadius(16)
            mViewBinding?.erpStoreDefaultIv?.isVisible = true
        }

        //门店名称 | 商圈点名称
        if (!name.isNullOrEmpty()) {
            mViewBinding?.nameTv?.text = name
        }

        //商圈点，门店商圈点距离
        if (!markerType.isNullOrEmpty() && (markerType == "competitor" || markerType == "collaborative")) {
            mViewBinding?.distanceIv?.isVisible = true
            mViewBinding?.distanceTv?.isVisible = true
            mViewBinding?.stateTv?.isVisible = false
            mViewBinding?.gradeTv?.isVisible = false
            mViewBinding?.lookTv?.isVisible = false
            mViewBinding?.developStatusTv?.isVisible = false
            mViewBinding?.labelHorizontalSv?.isVisible = false
            if (!distance.isNullOrEmpty()) mViewBinding?.distanceTv?.text = distance
        } else {
            //ERP门店，门店状态
            if (!markerType.isNullOrEmpty() && markerType == "erpStore") {
                // Maps ERP store states to a label and a colour. A state not listed here still
                // makes stateTv visible, but keeps whatever text and background it already had.
                if (!state.isNullOrEmpty()) {
                    mViewBinding?.stateTv?.isVisible = true
                    state?.let { s ->
                        mViewBinding?.stateTv?.apply {
                            when (s) {
                                "BUILDING" -> {
                                    text = "营建中"
                                    setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg)

                                }

                                "OPENED" -> {
                                    text = "营业中"
                                    setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg)
                                }

                                "CANCELLED" -> {
                                    text = "已取消"
                                    setBackgroundResource(R.drawable.map_detail_dialog_text_drak_grey_bg)
                                }

                                "TO_BE_OPENED" -> {
                                    text = "待营业"
                                    setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg)
                                }

                                "TO_BE_DELIVERED" -> {
                                    text = "待交付"
                                    setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg)
                                }

                                "TO_BE_CLOSED" -> {
                                    text = "待停业"
                                    setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg)
                                }

                                "CLOSED" -> {
                                    text = "已闭店"
                                    setBackgroundResource(R.drawable.map_detail_dialog_text_red_bg)
                                }
                            }
                        }
                    }
                }
            } else {
                //业务规划详情，状态
                if (!markerType.isNullOrEmpty() && markerType == "businessPlan") {
                    // Business plan states use their own label and colour table. Unlisted values
                    // behave like unlisted ERP states.
                    if (state.isNullOrEmpty().not()) {
                        mViewBinding?.stateTv?.isVisible = true
                        state?.let { s ->
                            mViewBinding?.stateTv?.apply {
                                when (s) {
                                    "INIT_PRE" -> {
                                        text = "制单"
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg)
                                    }

                                    "INIT" -> {
                                        text = "待审批"
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg)
                                    }

                                    "SECOND_AUDIT" -> {
                                        text = "审批通过"
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg)
                                    }

                                    "INVALID" -> {
                                        text = "无效"
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_grey_bg)
                                    }

                                    "REJECT" -> {
                                        text = "否决"
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_grey_bg)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Handles every other type, including "storePlan", an unknown type and a null
                    // markerType. The label comes from storeSiteStatusMap, so a state missing from
                    // that map shows an empty badge. Only the background is chosen per state.
                    if (state.isNullOrEmpty().not()) {
                        mViewBinding?.stateTv?.isVisible = true
                        mViewBinding?.stateTv?.text = storeSiteStatusMap[state] ?: ""
                        state?.let { s ->
                            mViewBinding?.stateTv?.apply {
                                when (s) {
                                    "INIT" -> {
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_ff9817_bg)
                                    }

                                    "PENDING_FIRST_AUDIT" -> {
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_ff9817_bg)
                                    }

                                    "FIRST_AUDIT" -> {
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg)
                                    }

                                    "PENDING_SECOND_AUDIT" -> {
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_ff6f00_bg)
                                    }

                                    "TERMINATED" -> {
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_drak_grey_bg)
                                    }

                                    "SECOND_AUDIT" -> {
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_ff6f00_bg)
                                    }

                                    "STORE_SIGNED" -> {
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg)
                                    }

                                    "STORE_DOUBLE_SIGNED" -> {
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_00b341_bg)
                                    }

                                    "PENDING_CONSTRUCTION" -> {
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_ff6f00_bg)
                                    }

                                    "CONSTRUCTING" -> {
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_974fff_bg)
                                    }

                                    "COMPLETE_CONSTRUCT" -> {
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_974fff_bg)
                                    }

                                    "OPENED" -> {
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_00b341_bg)
                                    }

                                    "CLOSED" -> {
                                        setBackgroundResource(R.drawable.map_detail_dialog_text_drak_grey_bg)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        //评级
        if (storeValuation.isNullOrEmpty().not()) {
            mViewBinding?.gradeTv?.apply {
                isVisible = true
                text = storeValuation
            }
        } else {
            mViewBinding?.gradeTv?.isVisible = false
        }
        mViewBinding?.gradeTv?.isVisible = false
        //查看按钮，业务类型标签，等级标签
        if (markerType.isNullOrEmpty().not() && markerType == "businessPlan") {
            mViewBinding?.lookTv?.isVisible = false
            if (mainLabelName.isNullOrEmpty().not()) {
                mViewBinding?.mainLabelNameTv?.isVisible = true
                mViewBinding?.mainLabelNameTv?.text = mainLabelName
            } else {
                mViewBinding?.mainLabelNameTv?.isVisible = false
            }

            if (subLabelName.isNullOrEmpty().not()) {
                mViewBinding?.subLabelNameTv?.isVisible = true
                mViewBinding?.subLabelNameTv?.text = subLabelName
            } else {
                mViewBinding?.subLabelNameTv?.isVisible = false
            }
        } else {
            mViewBinding?.lookTv?.isVisible = if (allowLook) true else false

        }

        //Erpstore,业务规划，标题
        if (businessPlanName.isNullOrEmpty().not()) {
            mViewBinding?.businessNameTv?.text = businessPlanName
        }

        //业务规划，开发进度
        if (schedule.isNullOrEmpty().not()) {
            mViewBinding?.developStatusTv?.apply {
                isVisible = true
                if (schedule == "INIT") {
                    text = "待开发"
                    setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg)
                } else if (schedule == "DEVELOPING") {
                    text = "开发中"
                    setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg)
                } else {
                    text = "开发完成"
                    setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg)
                }
            }
        } else {
            mViewBinding?.developStatusTv?.isVisible = false
        }

        //获客引流，门店类型的标签
        if (labelNames.isNullOrEmpty().not()) {
            mViewBinding?.apply {
                labelLl.removeAllViews()
                // 创建 TextView
                labelNames?.forEach {
                    val textView = TextView(requireContext())
                    textView.text = it
                    textView.textSize = 11f // 设置字体大小
                    textView.setBackgroundResource(R.drawable.map_detail_dialog_label_grey_bg)
                    textView.setTextColor(textView.resources.getColor(R.color.color_map_template_default)) // 设置字体颜色
                    // setPadding and the margin below take raw pixels, not dp, so label spacing
                    // changes with screen density.
                    textView.setPadding(12, 5, 12, 5) // 设置 padding

                    // 设置 LayoutParams 来添加间隔（margin）
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.rightMargin = 14 // 设置右侧间隔

                    textView.layoutParams = layoutParams
                    textView.gravity = Gravity.CENTER

                    // 添加到 LinearLayout
                    labelLl.addView(textView)
                }
            }

            // The scroll container is shown only when at least one label was added.
            mViewBinding?.labelHorizontalSv?.isVisible = true
        } else {
            mViewBinding?.labelHorizontalSv?.isVisible = false
        }
    }

    /**
     * Public and called from onViewCreated, after the binding exists. Calling it before then does
     * nothing, because the binding is null.
     */
    fun initListener() {
        //点击整体，跳转对应的详情页
        mViewBinding?.parentRl?.setDebouncedClickListener {
            openNextActivity()
        }
    }

    private fun openNextActivity() {
        // No branch handles "erpStore", so tapping an ERP store card or banner does nothing. A
        // null, empty or unknown type does nothing either.
        if (markerType.isNullOrEmpty().not()) {
            when (markerType) {
                "businessPlan" -> {
                    val intent =
                        Intent(requireActivity(), MapBusinessDetailActivity::class.java)
                    intent.putExtra("businessId", storePlanId)
                    // Started through the host activity with request code 2007, so the result is
                    // delivered to that activity's onActivityResult rather than to this fragment.
                    // The storePlan branch uses the same code.
                    activity?.startActivityForResult(intent, 2007)
                }

                "collaborative" -> {
                    //当前门店点位所属-获客引流-合作商
                    val intent =
                        Intent(
                            requireActivity(),
                            MapCollaborativeDetailActivity::class.java
                        )
                    intent.putExtra("id", storePlanId)
                    // Collaborative and competitor screens are started without expecting a result.
                    startActivity(intent)
                }

                "competitor" -> {
                    //当前门店点位所属-核心商圈-同行
                    val intent =
                        Intent(
                            requireActivity(),
                            MapCompetitorDetailActivity::class.java
                        )
                    intent.putExtra("id", storePlanId)
                    startActivity(intent)
                }

                "storePlan" -> {
                    val intent =
                        Intent(
                            requireActivity(),
                            MapStorePlanDetailActivity::class.java
                        )
                    intent.putExtra("storePlanId", storePlanId)
                    intent.putExtra("storeSiteId", storeSiteId)
                    // Copying into an ArrayList lets the Serializable putExtra overload carry the
                    // files. When there are no files, the destination still receives an empty list
                    // rather than nothing.
                    intent.putExtra("filesList", ArrayList(imgUrls.orEmpty()))
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        mViewBinding?.shareContainer!!,
                        "sharedImage"
                    )
                    activity?.startActivityForResult(intent, 2007)
                }
            }
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops notifications.
     */
    fun setOnListener(listener: OnListener?) {
        this.onListener = listener
    }

    /**
     * Runs for every dismissal, whether from the close icon, dismiss() or a system dismissal, so
     * topRightClose is not limited to the close icon.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onListener?.topRightClose()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
