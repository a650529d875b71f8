/*
 * Shows a bottom sheet offering a weekday or weekend choice and reports the result through one
 * optional listener. The listener receives onViewCreated once the view is built, onWeekDay or
 * onWeekEnd on the matching tap, and onDismiss whenever the sheet closes, whatever closed it.
 */
package com.ixrazo.xlb.map.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrazo.xlb.R
import com.ixrazo.xlb.databinding.DialogMapWeekDayEndBinding

class WeekDayEndDialog : BottomSheetDialogFragment() {
    var mViewBinding: DialogMapWeekDayEndBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the theme is in place before the dialog is created from it.
        setStyle(STYLE_NORMAL, R.style.TopCornerDialogTheme) // 应用自定义主题
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = DialogMapWeekDayEndBinding.inflate(layoutInflater)

        return mViewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called before any click handler is attached, so the listener runs ahead of any user
        // input.
        onDismissListener?.onViewCreated()

        mViewBinding?.tvCancel?.setOnClickListener { dismiss() }
        mViewBinding?.tvWeekDay?.setOnClickListener {
            onDismissListener?.onWeekDay()
            // Because dismiss follows the choice callback, the listener then also receives
            // onDismiss; the cancel button produces only onDismiss.
            dismiss()
        }
        mViewBinding?.tvWeekEnd?.setOnClickListener {
            onDismissListener?.onWeekEnd()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding = null
    }

    companion object {
        fun newInstance(): WeekDayEndDialog {
            val dialog = WeekDayEndDialog()
            return dialog
        }
    }

    /**
     * Despite its name, this field holds the full OnListener and serves all four callbacks; when
     * it is null, every event is dropped.
     */
    private var onDismissListener: OnListener? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss()
    }

    fun setOnListener(listener: OnListener?) {
        this.onDismissListener = listener
    }

    interface OnListener {
        /**
         * 弹窗消失
         */
        fun onDismiss()

        /**
         * Dialog的视图创建完成且对其不为空的视图进行数据填充
         *
         */
        fun onViewCreated()

        /**
         * 工作日
         */
        fun onWeekDay()

        /**
         * 周末
         */
        fun onWeekEnd()

    }


}
