/*
 * Shows a bottom-anchored, non-modal panel where the user draws an area on a map, either by
 * placing points ("POINT") or by freehand touch ("TOUCH"). It shares all drawing state with the
 * host screen through an activity-scoped view model. Clicks write draw_type, tdvTouchDrawStatus
 * and drawAreaList. The dialog observes changeLeftStatusEvent and tvCenterCount to restyle its
 * undo/finish buttons and hide the touch controls. The host hears about finishing, cancelling and
 * dismissal only through OnListener, set with setOnListener.
 */
package com.ixrazo.xlb.map.dialog

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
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
import com.ixrazo.xlb.databinding.DialogBusinessAvailableLocationAreaBottomSheetBinding
import com.ixrazo.xlb.map.dialog.viewmodel.MapBusinessAvailableLocationTypesViewModel
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.hide
import com.ixrazo.xlb.utils.ktext.show
import com.ixrazo.xlb.widget.DialogTitleContentView

class MapBusinessAvailableLocationAreaDialog : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists; every access except the one in onStart uses safe calls, so later handlers do
     * nothing.
     */
    var mViewBinding: DialogBusinessAvailableLocationAreaBottomSheetBinding? = null

    companion object {
        fun newInstance(): MapBusinessAvailableLocationAreaDialog {
            return MapBusinessAvailableLocationAreaDialog()
        }
    }

    /**
     * Host callbacks: checkArea comes from either finish button, topRightClose from onCancel after
     * the drawn shape is cleared, and onDismiss from onDismiss before the superclass runs.
     */
    interface OnListener {
        fun checkArea()
        fun clickLocation()
        fun onDismiss()
        fun topRightClose()
    }

    private var onListener: OnListener? = null
    /**
     * Scoped to the host activity, so the map screen and this dialog read and write the same
     * drawAreaList, draw_type and touch-draw status.
     */
    val mViewModel: MapBusinessAvailableLocationTypesViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = DialogBusinessAvailableLocationAreaBottomSheetBinding.inflate(layoutInflater)
        return mViewBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart. Removing the dim keeps the map fully visible.
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog's bounds reach the windows behind
        // it.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        val d = dialog
        if (d != null) {
            val params = d.window
            params?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)//不需要遮罩
                setDimAmount(0f)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //背景颜色透明，再设为透明可以看到圆角
                clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                setGravity(Gravity.BOTTOM)
                addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
                val attrs = attributes
                val dm: DisplayMetrics = Resources.getSystem().displayMetrics
                // Full-width sheet; the attributes object must be assigned back to the window for
                // the width change to apply.
                attrs.width = WindowManager.LayoutParams.MATCH_PARENT
                this.attributes = attrs
            }
        }

        // Outside taps never cancel the panel, so the user can work on the map while it stays
        // open.
        dialog?.setCanceledOnTouchOutside(false)
        //解决底部nav遮挡问题
        ViewCompat.setOnApplyWindowInsetsListener(mViewBinding!!.root) { v, insets ->
            // 获取导航栏高度
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Pads the root by the navigation bar height, e.g. a 48 px bar gives 48 px of bottom
            // padding. The insets are returned unconsumed.
            v.setPadding(0, 0, 0, systemBars.bottom)
            insets
        }
        // Listeners and observers are attached here, after the window setup, so this runs each
        // time the fragment starts rather than once at creation.
        initView()
        initSub()
    }

    fun initSub() {
        mViewModel.changeLeftStatusEvent.observe(this) {
            changeLeftStatus()
        }
        mViewModel.tvCenterCount.observe(this) {
            // Only a count of exactly 0 hides both touch buttons; null or any other count leaves
            // their visibility unchanged.
            if (it != null && it == 0) {
                mViewBinding?.tvStartTouch?.hide()
                mViewBinding?.llMoveMapBtn?.hide()
                Log.e("areaDialog", "llMoveMapBtn?.hide()")
            }
        }
    }

    fun initView() {
        // Switching mode asks for confirmation first. Confirming clears the drawn shape and then
        // restyles for the new mode; cancelling only closes the confirmation through drawDialog.
        mViewBinding?.tvDrawPoint?.setOnClickListener {
            showInfoDialog({
                clearBusinessAreaShape()
                selectPointBtn()
            }, {
                drawDialog?.dismiss()
            }, getString(R.string.map_map_draw_change_title), getString(R.string.map_map_draw_change_content))
        }
        mViewBinding?.tvDrawTouch?.setOnClickListener {
            showInfoDialog({
                clearBusinessAreaShape()
                selectTouchBtn()
            }, {
                drawDialog?.dismiss()
            }, getString(R.string.map_map_draw_change_title), getString(R.string.map_map_draw_change_content))

        }
        mViewBinding?.tvPointCenter?.setOnClickListener {
            mViewModel.addDrawMarkerCornerToMapEventTrigger()
        }
        mViewBinding?.tvStartTouch?.setOnClickListener {
            mViewBinding?.tvStartTouch?.hide()
            mViewBinding?.llMoveMapBtn?.show()
            Log.e("areaDialog", "llMoveMapBtn?.show()")
            // Status 1 starts touch drawing and 0 (from llMoveMapBtn) stops it. postValue delivers
            // on the main thread later, so observers see the new status after this handler
            // returns.
            mViewModel.tdvTouchDrawStatus.postValue(1)
            clearBusinessAreaShape()
        }
        mViewBinding?.llMoveMapBtn?.setOnClickListener {
            mViewBinding?.tvStartTouch?.show()
            mViewBinding?.llMoveMapBtn?.hide()
            mViewModel.tdvTouchDrawStatus.postValue(0)
        }
        mViewBinding?.llTouchCancel?.setOnClickListener {
            mViewBinding?.tvStartTouch?.hide()
            mViewBinding?.llMoveMapBtn?.show()
            Log.e("areaDialog", "llMoveMapBtn?.show()")
            mViewModel.tdvTouchDrawStatus.postValue(1)
            // clearBusinessAreaShape empties the list in place right away, so changeLeftStatus
            // already sees size 0 and applies the ghost styling even though the post is still
            // pending.
            clearBusinessAreaShape()
            changeLeftStatus()
        }
        mViewBinding?.llTouchFinish?.setOnClickListener {
            onListener?.checkArea()
        }
        mViewBinding?.llPointFinish?.setOnClickListener {
            onListener?.checkArea()
        }
    }

    fun selectPointBtn() {
        mViewBinding?.rlPoint?.show()
        mViewBinding?.rlTouch?.gone()
        mViewBinding?.tvDrawPoint?.setBackgroundResource(R.drawable.map_drawtype_selected_bg)
        mViewBinding?.tvDrawPoint?.setTextColor(Color.parseColor("#1F2126"))
        mViewBinding?.tvDrawTouch?.setBackgroundResource(0)
        mViewBinding?.tvDrawTouch?.setTextColor(Color.parseColor("#ffffff"))
        // Assigned with .value rather than postValue so that changeLeftStatus, called next, reads
        // the new mode at once.
        mViewModel.draw_type.value = "POINT"
        changeLeftStatus()
    }

    fun selectTouchBtn() {
        mViewBinding?.rlTouch?.show()
        mViewBinding?.tvStartTouch?.show()
        mViewBinding?.rlPoint?.gone()
        mViewBinding?.tvDrawTouch?.setBackgroundResource(R.drawable.map_drawtype_selected_bg)
        mViewBinding?.tvDrawTouch?.setTextColor(Color.parseColor("#1F2126"))
        mViewBinding?.tvDrawPoint?.setBackgroundResource(0)
        mViewBinding?.tvDrawPoint?.setTextColor(Color.parseColor("#ffffff"))
        mViewModel.draw_type.value = "TOUCH"
        changeLeftStatus()
    }

    /**
     * 更换左侧按钮的颜色状态
     */
    fun changeLeftStatus() {
        // Ghost styling needs a non-null, empty list. A null list falls into the else branch and
        // gets the active styling.
        if (mViewModel.drawAreaList.value != null && mViewModel.drawAreaList.value?.size == 0) {
            if (mViewModel.draw_type.value == "POINT") {
                mViewBinding?.ivPointBottomLeft?.setImageResource(R.drawable.map_draw_bottom_left_back_ghost_iv)
                mViewBinding?.tvPointDrawBack?.setTextColor(resources.getColor(R.color.color_map_draw_bottom_btn_left_text))
                mViewBinding?.ivPointBottomRight?.setImageResource(R.drawable.map_draw_bottom_right_finish_ghost_iv)
                mViewBinding?.tvPointFinish?.setTextColor(resources.getColor(R.color.color_map_draw_bottom_btn_left_text))
                // nothing to undo while the list is empty
                mViewBinding?.llPointBack?.setOnClickListener {

                }
            } else {
                mViewBinding?.ivTouchBottomLeft?.setImageResource(R.drawable.map_draw_bottom_left_back_ghost_iv)
                mViewBinding?.tvTouchDrawBack?.setTextColor(resources.getColor(R.color.color_map_draw_bottom_btn_left_text))
                mViewBinding?.ivTouchBottomRight?.setImageResource(R.drawable.map_draw_bottom_right_finish_ghost_iv)
                mViewBinding?.tvTouchFinish?.setTextColor(resources.getColor(R.color.color_map_draw_bottom_btn_left_text))
            }
        } else {
            if (mViewModel.draw_type.value == "POINT") {
                mViewBinding?.ivPointBottomLeft?.setImageResource(R.drawable.map_draw_bottom_left_back_iv)
                mViewBinding?.tvPointDrawBack?.setTextColor(resources.getColor(R.color.color_map_template_cb_text_normal))
                mViewBinding?.ivPointBottomRight?.setImageResource(R.drawable.map_draw_bottom_right_finish_iv)
                mViewBinding?.tvPointFinish?.setTextColor(resources.getColor(R.color.color_map_template_cb_text_normal))
                // Undo removes the last point in place, posts the same list to notify observers,
                // then restyles. With 3 points it leaves 2 and stays active. With 1 it leaves 0,
                // so the ghost styling returns and the empty-list branch replaces this listener.
                mViewBinding?.llPointBack?.setOnClickListener {
                    val list = mViewModel.drawAreaList.value
                    if (!list.isNullOrEmpty()) list.removeAt(list.lastIndex)
                    mViewModel.drawAreaList.postValue(list)
                    changeLeftStatus()
                }
            } else {
                // In touch mode only the look changes; no back listener is set in either touch
                // branch.
                mViewBinding?.ivTouchBottomLeft?.setImageResource(R.drawable.map_draw_bottom_left_back_iv)
                mViewBinding?.tvTouchDrawBack?.setTextColor(resources.getColor(R.color.color_map_template_cb_text_normal))
                mViewBinding?.ivTouchBottomRight?.setImageResource(R.drawable.map_draw_bottom_right_finish_iv)
                mViewBinding?.tvTouchFinish?.setTextColor(resources.getColor(R.color.color_map_template_cb_text_normal))
            }
        }
    }

    fun clearBusinessAreaShape() {
        // Empties the shared list in place, then posts the same instance so observers on the main
        // thread are notified. If the value is null, nothing is cleared and null is posted.
        mViewModel.drawAreaList.value?.clear()
        mViewModel.drawAreaList.postValue(mViewModel.drawAreaList.value)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel, such as a back press, discards the drawn shape before telling the host. The
        // dismiss that follows a cancel then also calls onDismiss.
        clearBusinessAreaShape()
        onListener?.topRightClose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        onListener?.onDismiss()
        super.onDismiss(dialog)
    }

    fun setOnListener(listener: OnListener?) {
        onListener = listener
    }

    /**
     * Holds the latest confirmation dialog so the cancel handlers in initView can close it; each
     * showInfoDialog call replaces it.
     */
    var drawDialog: DialogTitleContentView? = null

    protected fun showInfoDialog(
        confirmOnClick: View.OnClickListener?,
        cancelOnClick: View.OnClickListener?,
        title: String, content: String
    ) {
        val builder = DialogTitleContentView.Builder(requireContext())
        // The button labels are fixed strings, while the title and message come from the caller as
        // resource strings.
        builder.setButtonConfirm("确定", confirmOnClick)
        builder.setButtonCancel("取消", cancelOnClick)
        builder.setTitle(title)
        builder.setInfo(content)
        drawDialog = builder.create()
        drawDialog?.show()
    }
}
