/*
 * Creates a bottom sheet dialog that lets the screen beneath keep receiving touches. The window is
 * made transparent and undimmed, is given flags so that touches and focus go through to the window
 * behind, and the user cannot cancel it by tapping outside or pressing back. newInstance must set
 * the content view before the dialog is shown, because onCreate looks up the sheet views that
 * setContentView creates.
 */
package com.ixrazo.xlb.map.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrazo.xlb.databinding.DialogMapFlagVisibleSpaceBottomSheetBinding

class MapFlagVisibleSpaceBottomSheetDialog(context: Context) : BottomSheetDialog(context) {
    var mViewBinding: DialogMapFlagVisibleSpaceBottomSheetBinding? = null

    /**
     * Turning off cancelling means the dialog closes only through an explicit dismiss.
     */
    private fun initDialog() {
        //获取window对象
        val window = window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val window1 = window
        if (window1 != null) {
            //允许滑动下面的内容
            window1.setDimAmount(0f) //取消半透明蒙层
            //必须添加的  要不然穿透不生效
            window1.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window1.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取到 BottomSheet 的视图
        val bottomSheet = this.findViewById<View>(R.id.design_bottom_sheet)
        // 设置 OnTouchListener，使用空实现来穿透触摸事件
        bottomSheet?.setOnTouchListener { _, _ ->
            // 穿透事件，不消耗事件
            false
        }
        //此处必须是showListener
        setOnShowListener {
            //透传触摸事件
            findViewById<View>(R.id.container)?.setOnTouchListener { _, _ ->
                //true：事件会被消费（即不穿透），但是下层view无法接收到点击事件，所以这里返回false（穿透触摸事件给底层）
                //false：穿透触摸事件给底层
                false
            }
        }
        initDialog()
    }


    companion object {
        /**
         * Content is set here, before show triggers onCreate, so the lookups of
         * design_bottom_sheet and container can find their views.
         */
        fun newInstance(context: Context): MapFlagVisibleSpaceBottomSheetDialog {
            val dialog = MapFlagVisibleSpaceBottomSheetDialog(context)
            dialog.setContentView(
                DialogMapFlagVisibleSpaceBottomSheetBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                ).root
            )
            return dialog
        }
    }
}
