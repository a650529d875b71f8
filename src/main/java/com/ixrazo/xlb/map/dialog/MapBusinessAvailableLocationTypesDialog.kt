/*
 * Shows a bottom-docked panel with three drawing options that doesn't dim the screen, and reports
 * the choice to an OnListener. onStart applies the same window setup as the line dialog: a
 * transparent window, touches passed to what lies behind, full width and bottom padding for the
 * navigation bar. Each option calls its callback and then dismisses, so onDismiss is reported
 * after any choice. Cancelling instead finishes the host activity.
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
import com.ixrazo.xlb.databinding.DialogMapBusinessAvailableLocationTypesBinding

/**
 * 商圈可出租区域绘制选择框
 */
class MapBusinessAvailableLocationTypesDialog : DialogFragment() {
    var mViewBinding: DialogMapBusinessAvailableLocationTypesBinding? = null
    private var onListener: OnListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = DialogMapBusinessAvailableLocationTypesBinding.inflate(layoutInflater)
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
            // Touches outside the panel pass through to the windows behind; with
            // setCanceledOnTouchOutside(false) below, they never close it.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            // 设置宽度
            val params = attributes
            val height = Resources.getSystem().displayMetrics.heightPixels
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
        }
        this.dialog?.setCanceledOnTouchOutside(false)

        // The !! assumes the view exists during onStart; the bottom padding matches the navigation
        // bar height.
        ViewCompat.setOnApplyWindowInsetsListener(mViewBinding!!.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }

        initView()
    }

    fun initView() {
        // All three options follow one pattern: notify the listener first, then dismiss.
        mViewBinding?.llDrawPoint?.setOnClickListener {
            onListener?.onDrawPoint()
            // The dismissal comes after the callback, so the listener sees the chosen option
            // before onDismiss.
            dismiss()
        }
        mViewBinding?.llDrawLine?.setOnClickListener {
            onListener?.onDrawLine()
            dismiss()
        }
        mViewBinding?.llDrawArea?.setOnClickListener {
            onListener?.onDrawArea()
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel, e.g. the back key, closes the whole host activity rather than notifying the
        // listener.
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Unlike the line dialog, the listener is called after the superclass has handled the
        // dismissal.
        super.onDismiss(dialog)
        onListener?.onDismiss()
    }

    fun setOnListener(listener: OnListener?) {
        onListener = listener
    }

    interface OnListener {
        /**
         * 丈量点
         */
        fun onDrawPoint()

        /**
         * 丈量线
         */
        fun onDrawLine()

        /**
         * 丈量气泡
         */
        fun onDrawArea()
        /**
         * Reported on every dismissal, both after a chosen option and after a cancel.
         */
        fun onDismiss()
    }

    companion object {
        fun newInstance(): MapBusinessAvailableLocationTypesDialog {
            return MapBusinessAvailableLocationTypesDialog()
        }
    }
}
