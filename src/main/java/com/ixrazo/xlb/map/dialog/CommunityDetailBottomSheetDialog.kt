/*
 * Shows a bottom sheet with one map community's details: name, address, household and population
 * counts, data source, a row of gate traffic-ratio cards and a list of nearby competitors. The
 * detail bean arrives as a serialized fragment argument. onCreate sorts its gates and posts it to
 * the activity-scoped view model, and the observer set up in onViewCreated fills the header. Once
 * the horizontal scroll view has a layout pass, the observer also builds gate cards sized from its
 * measured width. The edit button opens the household editor; an OK result notifies OnListener and
 * dismisses, and onDismiss then notifies OnDismissListener.
 */
package com.ixrazo.xlb.map.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.ixrazo.xlb.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.ixrazo.xlb.databinding.DialogMapCommunityDetailBottomSheetBinding
import com.ixrazo.xlb.databinding.ItemMapflagCommunityDetailCompetitorsBinding
import com.ixrazo.xlb.databinding.LayoutMapflagCommunityDetailNoGateBinding
import com.ixrazo.xlb.databinding.LayoutMapflagCommunityDetailTrafficRatioBinding
import com.ixrazo.xlb.map.MapEditHouseHoldActivity
import com.ixrazo.xlb.map.viewmodel.MapFlagViewModel
import com.ixrazo.xlb.responsebody.Competitor
import com.ixrazo.xlb.responsebody.Gate
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailBean
import kotlin.math.roundToInt

class CommunityDetailBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Scoped to the hosting activity, so the detail posted here reaches any other observer of the
     * same LiveData in that activity.
     */
    val mViewModel: MapFlagViewModel by activityViewModels()
    var mViewBinding: DialogMapCommunityDetailBottomSheetBinding? = null
    /**
     * Set once in onCreate; the competitor list and the edit button read this field directly
     * rather than the LiveData value.
     */
    var bean: MapPointCommunityDetailBean? = null

    companion object {
        /**
         * Stores the bean as a Serializable under the key "bean", which onCreate reads back, so
         * the bean type has to be Serializable.
         */
        fun newInstance(bean: MapPointCommunityDetailBean): CommunityDetailBottomSheetDialog {
            val fragment = CommunityDetailBottomSheetDialog()
            val args = Bundle()
            args.putSerializable("bean", bean)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The sheet container is looked up when the dialog is shown, after its content views
        // exist; if the lookup returns null, the default background stays.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.dialog_map_bottom_sheet_bg_style2
            )
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing or wrongly typed argument leaves bean null, and that null is still posted
            // below.
            bean = it.getSerializable("bean") as? MapPointCommunityDetailBean
            // Gates are sorted by traffic_ratio, highest first, so the leading cards are the
            // busiest gates; ratios 0.2, 0.5, 0.3 become 0.5, 0.3, 0.2. The !! holds because gates
            // was checked non-null just above.
            if (bean?.gates != null && bean?.gates?.size != 0) {
                val list = bean?.gates?.sortedByDescending { it.traffic_ratio }?.toMutableList()
                bean?.gates = list!!
            }
            // postValue hands the value over to the main thread later; the observer registered in
            // onViewCreated receives it once its lifecycle is active.
            mViewModel.mapPointCommunityDetailLiveData.postValue(bean)

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = DialogMapCommunityDetailBottomSheetBinding.inflate(layoutInflater)
        return mViewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers the layout that showEmpty below displays when the community has no
        // competitors.
        mViewBinding?.state?.setEmptyLayout(R.layout.layout_communitydetail_nodata)

        mViewModel.mapPointCommunityDetailLiveData.observe(this) {
            mViewBinding?.tvName?.text = it.name
            mViewBinding?.tvAddress?.text = it.address
            mViewBinding?.tvHouseholds?.text = "${it.households}户"
            mViewBinding?.tvPopulation?.text = "${it.population}人"
            // A corrected record shows who updated it; otherwise the fixed data-source label is
            // shown.
            if (it.corrected) {
                mViewBinding?.tvDataSource?.text = it.update_by
            } else {
                mViewBinding?.tvDataSource?.text = "高德数据"
            }
            // Runs on every new value, so the gate row is rebuilt whenever the shared detail
            // changes.
            initTrafficRatio(it)
        }

        mViewBinding?.ivClose?.setOnClickListener {
            dismiss()
        }

        // 配置 RecyclerView
        mViewBinding?.rvCompetitors?.linear()?.setup {
            // Each Competitor model is bound to one row showing its name and its distance with an
            // "m" suffix.
            addType<Competitor>(R.layout.item_mapflag_community_detail_competitors)
            onBind {
                val binding = getBinding<ItemMapflagCommunityDetailCompetitorsBinding>()
                val bean = getModel<Competitor>()
                binding.tvName.text = bean.name
                binding.tvDistance.text = "${bean.distance}m"
            }
        }
        // Built with the default sizes and no colour resource, so here the decoration only adds
        // spacing and draws no divider.
        mViewBinding?.rvCompetitors?.addItemDecoration(
            CustomSpaceDecoration(
                requireContext()
            )
        )

        // 更新数据
        val competitors = bean?.competitors
        // Reads the bean captured in onCreate, not the LiveData, so a later value posted to the
        // view model does not refresh this list.
        if (!competitors.isNullOrEmpty()) {
            mViewBinding?.state?.showContent()
            mViewBinding?.rvCompetitors?.setModels(competitors)
        } else {
            mViewBinding?.state?.showEmpty()
        }

        mViewBinding?.tvEdit?.setOnClickListener {
            bean?.let {
                val intent = Intent(requireContext(), MapEditHouseHoldActivity::class.java)
                // The editor receives the whole bean as JSON under "houseData"; its result comes
                // back through searchPOIResult.
                intent.putExtra("houseData", Gson().toJson(it))

                searchPOIResult.launch(intent)
            }
        }
    }

    /**
     * Truncates toward zero; 4dp at density 2.75 gives 11px, and 8dp gives 22px.
     */
    fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    fun initTrafficRatio(bean: MapPointCommunityDetailBean) {
        // Card sizes come from the scroll view's width, which is 0 before layout, so building
        // waits for a layout pass.
        val hsv = mViewBinding?.hsvTrafficRatio ?: return
        hsv.doOnLayout {
            initHSVTrafficRatio(bean)
        }
    }

    // 接收返回结果
    val searchPOIResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // On an OK result the listener is told first, then the sheet closes; any other
                // result code leaves the sheet open.
                onListener?.topRightClose()
                dismiss()
            }
        }

    /**
     * Set through setOnListener and may stay null, in which case an OK result only dismisses.
     */
    private var onListener: OnListener? = null

    interface OnListener {
        fun topRightClose()
    }

    /**
     * One-shot layout hook: the listener removes itself on its first callback, so each call runs
     * action once. Every call to initTrafficRatio registers a fresh listener.
     */
    inline fun View.doOnLayout(crossinline action: (view: View) -> Unit) {
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                action(this@doOnLayout)
            }
        })
    }

    private fun initHSVTrafficRatio(bean: MapPointCommunityDetailBean) {
        // Returns without building anything if the binding is already gone.
        val width = mViewBinding?.hsvTrafficRatio?.width ?: return
        // Clears earlier cards so repeated observer calls do not pile them up.
        mViewBinding?.llTrafficRatio?.removeAllViews()
        val list = bean.gates
        // With null or empty gates, the row shows a single full-width placeholder card instead.
        if (list.isNullOrEmpty()) {
            val layout = LayoutMapflagCommunityDetailNoGateBinding.inflate(layoutInflater)
            layout.root.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
            layout.tvGate.text = "暂无大门数据"
            mViewBinding?.llTrafficRatio?.addView(layout.root)
            return
        }

        val gateCount = list!!.size
        // The card layout is chosen by gate count; one gate gets the full width.
        when (gateCount) {
            1 -> {
                // 只有一个大门，占满整行
                val bindRoot1 = LayoutMapflagCommunityDetailTrafficRatioBinding.inflate(layoutInflater)
                bindRoot1.root.layoutParams = LinearLayout.LayoutParams(
                    width,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                initTrafficRatioView(bindRoot1, list[0])
                mViewBinding?.llTrafficRatio?.addView(bindRoot1.root)
            }
            2 -> {
                // 两个大门，2列，4dp间隔
                val itemWidth = (width - dpToPx(4) * 2) / 2
                val bindRoot1 = LayoutMapflagCommunityDetailTrafficRatioBinding.inflate(layoutInflater)
                bindRoot1.root.layoutParams = LinearLayout.LayoutParams(
                    itemWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 0, dpToPx(4), 0)
                }
                initTrafficRatioView(bindRoot1, list[0])
                mViewBinding?.llTrafficRatio?.addView(bindRoot1.root)
                
                val bindRoot2 = LayoutMapflagCommunityDetailTrafficRatioBinding.inflate(layoutInflater)
                bindRoot2.root.layoutParams = LinearLayout.LayoutParams(
                    itemWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(dpToPx(4), 0, 0, 0)
                }
                initTrafficRatioView(bindRoot2, list[1])
                mViewBinding?.llTrafficRatio?.addView(bindRoot2.root)
            }
            3 -> {
                // 三个大门，3列，8dp间隔
                val itemWidth = (width - dpToPx(8) * 2) / 3
                val bindRoot1 = LayoutMapflagCommunityDetailTrafficRatioBinding.inflate(layoutInflater)
                bindRoot1.root.layoutParams = LinearLayout.LayoutParams(
                    itemWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    this.width = itemWidth
                    setMargins(0, 0, dpToPx(4), 0)
                }
                initTrafficRatioView(bindRoot1, list[0])
                mViewBinding?.llTrafficRatio?.addView(bindRoot1.root)
                
                val bindRoot2 = LayoutMapflagCommunityDetailTrafficRatioBinding.inflate(layoutInflater)
                bindRoot2.root.layoutParams = LinearLayout.LayoutParams(
                    itemWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    this.width = itemWidth
                    setMargins(dpToPx(4), 0, dpToPx(4), 0)
                }
                initTrafficRatioView(bindRoot2, list[1])
                mViewBinding?.llTrafficRatio?.addView(bindRoot2.root)
                
                val bindRoot3 = LayoutMapflagCommunityDetailTrafficRatioBinding.inflate(layoutInflater)
                bindRoot3.root.layoutParams = LinearLayout.LayoutParams(
                    itemWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    this.width = itemWidth
                    setMargins(dpToPx(4), 0, 0, 0)
                }
                initTrafficRatioView(bindRoot3, list[2])
                mViewBinding?.llTrafficRatio?.addView(bindRoot3.root)
            }
            else -> {
                // 超过三个大门，横向排列，每个约占三分之一宽度，8dp间隔
                val spaceInPx = dpToPx(8)
                // Cards are a third of the width minus the full spacing, with half spacing on
                // inner sides, so about three fit in view and the rest scroll horizontally. At
                // 1080px and density 2.75 each card is 360 - 22 = 338px.
                val itemWidth = width/3 - spaceInPx
                
                list.forEachIndexed { index, gate ->
                    val bindRoot = LayoutMapflagCommunityDetailTrafficRatioBinding.inflate(layoutInflater)
                    bindRoot.root.layoutParams = LinearLayout.LayoutParams(
                        itemWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        this.width = itemWidth
                        // 第一个只设右边距，最后一个只设左边距
                        if (index == 0) {
                            setMargins(0, 0, spaceInPx / 2, 0)
                        } else if (index == gateCount - 1) {
                            // With gateCount above three, index 0 and the last index never
                            // coincide, so each card gets exactly one margin pattern.
                            setMargins(spaceInPx / 2, 0, 0, 0)
                        } else {
                            setMargins(spaceInPx / 2, 0, spaceInPx / 2, 0)
                        }
                    }
                    
                    initTrafficRatioView(bindRoot, gate)
                    mViewBinding?.llTrafficRatio?.addView(bindRoot.root)
                }
            }
        }
    }

    private fun initTrafficRatioView(
        root: LayoutMapflagCommunityDetailTrafficRatioBinding, bean: Gate
    ) {
        // The card label is the text inside the first pair of parentheses in gate_name; "North
        // (Gate 2)" shows "Gate 2". A null name or one without parentheses leaves the label empty.
        val regex = "\\((.*?)\\)".toRegex()
        val matchResult = regex.find(bean.gate_name ?: "")
        root.tvGate.text = matchResult?.groupValues?.get(1)
        // traffic_ratio is scaled by 100 and rounded, so 0.456 shows as 46%.
        val p = (bean.traffic_ratio * 100).roundToInt()
        root.tvPValue.text = "$p%"
        // Only values strictly above 50 get the first colour; exactly 50% takes the second.
        if (p > 50) {
            root.tvPValue.setTextColor(Color.parseColor("#00B341"))
        } else {
            root.tvPValue.setTextColor(Color.parseColor("#86909C"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later access goes through ?. or an early return, so callbacks arriving after the
        // view is destroyed do nothing.
        mViewBinding = null
    }


    /**
     * Adds vertical spacing around list items. The first item gets edge space above and divider
     * space below, the last item edge space below, and the rest divider space below; a divider
     * strip is drawn only when a colour resource is given.
     */
    class CustomSpaceDecoration(
        context: Context,
        private val firstLastSpaceDp: Float = 12f,  // 第一个和最后一个的间距(dp)
        private val dividerHeightDp: Float = 10f,   // 分割线高度(dp)
        dividerColorRes: Int? = null                // 分割线颜色(不传则不绘制)
    ) : RecyclerView.ItemDecoration() {

        /**
         * Dp values are converted once and truncated; at density 2.75, 12dp becomes 33px and 10dp
         * becomes 27px.
         */
        private val firstLastSpacePx: Int = (firstLastSpaceDp * context.resources.displayMetrics.density).toInt()
        private val dividerHeightPx: Int = (dividerHeightDp * context.resources.displayMetrics.density).toInt()
        private var paint: Paint? = null

        init {
            // 初始化画笔(仅当需要绘制分割线时)
            if (dividerColorRes != null) {
                paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = ContextCompat.getColor(context, dividerColorRes)
                    style = Paint.Style.FILL
                }
            }
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val totalItemCount = state.itemCount

            // A single item matches the first branch, so it gets the top edge space and divider
            // space below, not the bottom edge space.
            when {
                // 第一个item
                position == 0 -> {
                    outRect.top = firstLastSpacePx
                    outRect.bottom = dividerHeightPx  // 为分割线预留空间
                }
                // 最后一个item
                position == totalItemCount - 1 -> {
                    outRect.top = 0  // 无需顶部间距
                    outRect.bottom = firstLastSpacePx
                }
                // 中间item
                else -> {
                    outRect.top = 0
                    outRect.bottom = dividerHeightPx  // 为分割线预留空间
                }
            }
        }

        /**
         * Draws beneath the items, filling the gap reserved below each visible child except the
         * last with a strip spanning the list's inner width.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // 如果没有分割线画笔，直接返回
            val drawPaint = paint ?: return

            // 计算绘制区域
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            // 遍历所有子view绘制分割线
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val itemPosition = parent.getChildAdapterPosition(child)

                // 最后一个item不画分割线
                if (itemPosition == state.itemCount - 1) continue

                // 计算分割线位置
                val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                // child.bottom excludes decoration offsets, so the strip starts at the item's edge
                // and fills exactly the dividerHeightPx reserved in getItemOffsets.
                val top = child.bottom + layoutParams.bottomMargin
                val bottom = top + dividerHeightPx

                // 绘制分割线
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), drawPaint)
            }
        }
    }


    /**
     * The listener is called only after the household editor returns RESULT_OK, just before the
     * sheet dismisses itself.
     */
    fun setOnListener(onListener: OnListener?) {
        this.onListener = onListener
    }

    private var onDismissListener: OnDismissListener? = null

    interface OnDismissListener {
        fun onDismiss()
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    /**
     * The base handling runs first, then the listener, for the close button, the editor result or
     * any other way the dialog is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss()
    }
}
