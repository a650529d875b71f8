/*
 * Shows a bottom-docked panel for line drawing that doesn't dim the screen. Its back and finish
 * controls follow a list held in an activity-scoped view model. onStart sets up the window, pads
 * the root above the navigation bar, then wires the clicks (initView) and starts observing the
 * list (initSub). The back control removes the last element and republishes the list, so the
 * observer runs again and restyles the buttons. Clicks and lifecycle events go to an OnListener
 * set by the host, and are dropped if none is set.
 */
package com.ixrazo.xlb.map.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.ixrazo.xlb.R
import com.ixrazo.xlb.databinding.DialogBusinessAvailableLocationLineBottomSheetBinding
import com.ixrazo.xlb.map.dialog.viewmodel.MapBusinessAvailableLocationTypesViewModel
import com.ixrazo.xlb.utils.ktext.setDebouncedClickListener

/**
 * 可绘制底部丈量标识
 */
class MapBusinessAvailableLocationLineDialog : DialogFragment() {
    var mViewBinding: DialogBusinessAvailableLocationLineBottomSheetBinding? = null
    /**
     * Scoped to the host activity, so the host and this dialog share the same drawLineList.
     */
    val mViewModel: MapBusinessAvailableLocationTypesViewModel by activityViewModels()
    /**
     * Stays null until setOnListener is called; every callback goes through ?., so events are
     * ignored without a listener.
     */
    private var onListener: OnListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own layoutInflater rather than the parameter; the binding is cleared
        // again in onDestroyView.
        mViewBinding =
            DialogBusinessAvailableLocationLineBottomSheetBinding.inflate(layoutInflater)
        return mViewBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.apply {
            // --- 核心实现方案：背景不变暗 + 区域透传 ---
            // 1. 移除默认的窗口背景变暗效果
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // 2. 将对话框本身的背景设为透明，这样可以防止它默认遮挡。
            setDimAmount(0f)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 3. 取消顶部状态栏的沉浸式状态栏遮挡
            clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

            // --- 底部停靠模式 ---
            setGravity(Gravity.BOTTOM)
            // NOT_TOUCH_MODAL lets touches outside this window reach the windows behind it, and
            // WATCH_OUTSIDE_TOUCH reports them as outside events; with
            // setCanceledOnTouchOutside(false) below, tapping outside never closes the dialog.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)

            // 设置宽度
            val params = attributes
            val height = Resources.getSystem().displayMetrics.heightPixels
            // Only the width is forced; the height is left to the layout.
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
        }
        this.dialog?.setCanceledOnTouchOutside(false)
        // The !! relies on onStart running after onCreateView and before onDestroyView. The bottom
        // padding equals the navigation bar inset, e.g. a 48px bar gives 48px padding, keeping the
        // buttons above it.
        ViewCompat.setOnApplyWindowInsetsListener(mViewBinding!!.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }
        initView()
        initSub()
    }

    fun initSub() {
        // The fragment is the lifecycle owner; the block runs with the current value when active
        // and on each later change. An empty list gets the ghost images and colors and a no-op
        // back click; a non-empty list gets the normal look, enables tvPointCenter and arms the
        // back click. The finish click from initView stays active either way.
        mViewModel.drawLineList.observe(this) { params ->
            if (params.isEmpty()) {
                // 按钮不可获取
                mViewBinding?.ivPointBottomLeft?.setImageResource(R.drawable.map_draw_bottom_left_back_ghost_iv)
                mViewBinding?.tvPointDrawBack?.setTextColor(resources.getColor(R.color.color_map_draw_bottom_btn_left_text))
                mViewBinding?.ivPointBottomRight?.setImageResource(R.drawable.map_draw_bottom_right_finish_ghost_iv)
                mViewBinding?.tvPointFinish?.setTextColor(resources.getColor(R.color.color_map_draw_bottom_btn_left_text))
                // An empty listener disables the back action while the view itself stays enabled.
                mViewBinding?.llPointBack?.setOnClickListener {}
            } else {
                // 按钮可点击
                mViewBinding?.ivPointBottomLeft?.setImageResource(R.drawable.map_draw_bottom_left_back_iv)
                mViewBinding?.tvPointDrawBack?.setTextColor(resources.getColor(R.color.color_map_template_cb_text_normal))
                mViewBinding?.ivPointBottomRight?.setImageResource(R.drawable.map_draw_bottom_right_finish_iv)
                mViewBinding?.tvPointFinish?.setTextColor(resources.getColor(R.color.color_map_template_cb_text_normal))
                mViewBinding?.tvPointCenter?.isEnabled = true
                // 退一点
                mViewBinding?.llPointBack?.setOnClickListener {
                    // Reads the list as it is at click time, not the params captured when the
                    // observer ran.
                    val backParams = mViewModel.drawLineList.value
                    // Drops the last element, e.g. 3 entries become 2; once it reaches 0 the
                    // observer switches to the empty styling.
                    if (backParams != null) backParams.removeAt(backParams.size - 1)
                    // postValue republishes the same list so the observer re-runs and restyles the
                    // buttons.
                    mViewModel.drawLineList.postValue(backParams)
                }
            }
        }
    }

    fun initView() {
        // 定位点
        mViewBinding?.tvPointCenter?.setDebouncedClickListener {
            onListener?.clickLocation()
        }
        // 确定
        mViewBinding?.llPointFinish?.setDebouncedClickListener {
            onListener?.checkLine()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding = null
    }

    /**
     * A cancel, such as the back key, reports topRightClose; the dismissal that follows then also
     * reports onDismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onListener?.topRightClose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is told before the superclass handles the dismissal.
        onListener?.onDismiss()
        super.onDismiss(dialog)
    }

    fun setOnListener(listener: OnListener?) {
        onListener = listener
    }

    /**
     * Implemented by the host to react to this panel.
     */
    interface OnListener {
        // 结束此次丈量
        fun topRightClose()
        // 位置不允许，退回操作，丈量其他线
        fun clickLocation()
        // 结束类型选择，开启类型选择
        fun onDismiss()
        // 确定该条线
        fun checkLine()
    }

    companion object {
        fun newInstance(): MapBusinessAvailableLocationLineDialog {
            return MapBusinessAvailableLocationLineDialog()
        }
    }
}
