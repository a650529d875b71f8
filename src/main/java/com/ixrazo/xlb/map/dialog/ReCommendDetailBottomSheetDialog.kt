/*
 * Shows a bottom sheet with one recommended business's details. newInstance stores the response in
 * the fragment arguments as a Serializable under "bean", onCreate reads it back, and onViewCreated
 * fills the bound views from it once the layout is inflated. When the dialog is shown, its sheet
 * container gets a custom background drawable. Every dismissal is passed on to an optional
 * listener. The nested decoration class spaces a RecyclerView's items using dp values converted to
 * pixels, and can paint bars in the gaps under the items.
 */
package com.ixrazo.xlb.map.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrazo.xlb.R
import com.ixrazo.xlb.databinding.DialogMapRecommendDetailBottomSheetBinding
import com.ixrazo.xlb.map.viewmodel.MapFlagViewModel
import com.ixrazo.xlb.responsebody.RecommendBusinessDetailsResponse
import java.math.BigDecimal

class ReCommendDetailBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Stays null when no arguments were set or the stored value is not this response type; in that
     * case onViewCreated wires only the close button.
     */
    var bean: RecommendBusinessDetailsResponse? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    var mViewBinding: DialogMapRecommendDetailBottomSheetBinding? = null
    val mViewModel: MapFlagViewModel by activityViewModels()

    private var onDismissListener: OnDismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container is looked up in the show listener, after the dialog has built its
        // content. If it is not found, the background is left unchanged.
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
        if (arguments != null) {
            bean = arguments?.getSerializable("bean") as? RecommendBusinessDetailsResponse
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding's one-argument inflate does not attach the root to the container; the
        // fragment places the returned view itself.
        mViewBinding = DialogMapRecommendDetailBottomSheetBinding.inflate(layoutInflater)
        return mViewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewBinding?.ivClose?.setOnClickListener {
            dismiss()
        }
        bean?.let {
            mViewBinding?.tvName?.text = it.name
            // Sums every non-null total_score. A null list or null score adds nothing, so an empty
            // or missing list shows 0.
            var totalScope = BigDecimal(0)
            bean?.business_score_results?.forEach {
                it.total_score?.let {
                    totalScope = totalScope.add(it.stripTrailingZeros())
                }
            }
            // toInt drops the fraction rather than rounding: scores 12.5 and 30.7 sum to 43.2 and
            // display as 43分.
            mViewBinding?.tvScope?.text = "${totalScope.toInt()}分"
            // A null rank shows the character '-' in its place, giving 第-名.
            mViewBinding?.tvRank?.text = "第${bean?.rank ?: '-'}名"
            mViewBinding?.tvCollaborativeMarks?.text = "${it.collaborative_marks}个"
            mViewBinding?.tvCompetitorMarks?.text = "${it.competitor_marks}个"
            mViewBinding?.tvCommunitys?.text = "${it.communitys}个"
            mViewBinding?.tvHouseholds?.text = "${it.households}户"
            mViewBinding?.rcvChart?.setDataList(it.business_score_results)
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding = null
    }

    companion object {
        fun newInstance(bean: RecommendBusinessDetailsResponse): ReCommendDetailBottomSheetDialog {
            val dialog = ReCommendDetailBottomSheetDialog()
            val args = Bundle()
            args.putSerializable("bean", bean)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Runs after the fragment's own dismiss handling for every close, including the close icon,
     * and then notifies the listener if one is set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss()
    }

    fun setOnDismissListener(listener: OnDismissListener?) {
        this.onDismissListener = listener
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * 自定义RecyclerView间距装饰类
     */
    class CustomSpaceDecoration(
        context: Context,
        private val firstLastSpaceDp: Float = 12f, // 首项和尾项与控件顶部/底部的间距（默认12dp）
        private val dividerHeightDp: Float = 10f,   // 中间分割线的高度（默认10dp）
        @ColorRes dividerColorRes: Int? = null // 中间分割线颜色资源（null表示透明）
    ) : RecyclerView.ItemDecoration() {
        // 转换后的像素值
        private val firstLastSpacePx: Int
        private val dividerHeightPx: Int
        // 绘制分割线的画笔
        private var paint: Paint? = null

        init {
            // 将dp转换为px（适配不同屏幕密度）
            val density = context.resources.displayMetrics.density
            firstLastSpacePx = (firstLastSpaceDp * density).toInt()
            dividerHeightPx = (dividerHeightDp * density).toInt()

            // 初始化画笔（当需要绘制分割线时）
            dividerColorRes?.let {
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
            val position = parent.getChildAdapterPosition(view) // 当前item位置
            val itemCount = state.itemCount                     // 总项数

            // The position-0 branch is checked first, so a single item gets the top space and a
            // divider-sized bottom rather than the end space. A view with no known adapter
            // position falls into else.
            when (position) {
                0 -> { // 第一项（上顶有间距，底部有分割线）
                    outRect.top = firstLastSpacePx
                    outRect.bottom = dividerHeightPx
                }
                itemCount - 1 -> { // 最后一项（顶部无间距，底部有间距）
                    outRect.top = 0
                    outRect.bottom = firstLastSpacePx
                }
                else -> { // 中间项（顶部无分割线，底部有分割线）
                    outRect.top = 0
                    outRect.bottom = dividerHeightPx
                }
            }
        }

        /**
         * 绘制中间项的分割线（可选）
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            paint?.let {
                // 分割线的左右边界（与控件左右padding一致）
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                val itemCount = state.itemCount

                // 遍历所有可见子项绘制分割线
                for (i in 0 until parent.childCount) {
                    val child = parent.getChildAt(i)
                    val position = parent.getChildAdapterPosition(child)

                    // 中间项且不是最后一项才绘制分割线
                    if (position != itemCount - 1) {
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        // 分割线位置 = 子项底部 + 子项底部margin
                        val top = child.bottom + params.bottomMargin
                        val bottom = top + dividerHeightPx

                        // 绘制分割线
                        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), it)
                    }
                }
            }
        }
    }
}
