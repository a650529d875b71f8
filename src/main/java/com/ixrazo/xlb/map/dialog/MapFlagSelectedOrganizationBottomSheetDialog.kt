/*
 * Shows a bottom sheet listing the organizations handed to newInstance, and reports the one the
 * user taps. newInstance stores the list in the fragment arguments under the key
 * "findOrganizationList". onViewCreated reads the list back and binds each entry's name into a row
 * of contentRv. Tapping a row passes that entry to the listener and then closes the sheet. The
 * listener lives only in a field, not in the arguments, so it has to be set through setOnListener
 * on this instance.
 */
package com.ixrazo.xlb.map.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrazo.xlb.R
import com.ixrazo.xlb.bean.FindOrganizationBean
import com.ixrazo.xlb.databinding.DialogMapOrganizationItemBinding
import com.ixrazo.xlb.databinding.DialogMapSelectedOrganizationBinding
import java.io.Serializable

class MapFlagSelectedOrganizationBottomSheetDialog : BottomSheetDialogFragment() {
    private var mViewBinding: DialogMapSelectedOrganizationBinding? = null

    /**
     * This only works from onCreateView onward, since that is where mViewBinding is assigned; any
     * earlier access throws.
     */
    val binding: DialogMapSelectedOrganizationBinding
        get() =
            mViewBinding ?: throw IllegalStateException("ViewBinding is not initialized")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 使用父类方法创建 Dialog
        val dialog = super.onCreateDialog(savedInstanceState)
        // 设置背景为透明
        dialog.setOnShowListener {
            // The sheet container is looked up once the dialog is shown, and its background is
            // cleared so that only the layout's own background is visible.
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        }
        return dialog
    }

    private var onListener: OnListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is inflated without the container passed in, so it is not attached here; the
        // fragment attaches the returned root.
        mViewBinding = DialogMapSelectedOrganizationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments or the key are missing, itemList is null and the list simply shows no
        // rows.
        val itemList =
            arguments?.getSerializable("findOrganizationList") as List<FindOrganizationBean>?
        binding.cancelTv.setOnClickListener {
            dismiss()
        }
        // Rows are split by a divider of width 1 (the true flag makes it dp), drawn in an ARGB
        // colour with alpha 0x1a.
        binding.contentRv.linear().divider {
            setDivider(1, true)
            setColor("#1a1f2126")
        }.setup {
            addType<FindOrganizationBean>(R.layout.dialog_map_organization_item)
            onBind {
                val binding = getBinding<DialogMapOrganizationItemBinding>()
                val bean = getModel<FindOrganizationBean>()
                binding.nameTv.text = bean.name
            }
            // The listener is called before dismiss; if no listener is set, a tap only closes the
            // sheet.
            onClick(R.id.content_ll) {
                val bean = getModel<FindOrganizationBean>()
                onListener?.onSelected(bean)
                dismiss()
            }
        }.models = itemList
    }

    interface OnListener {
        fun onSelected(bean: FindOrganizationBean)
    }

    fun setOnListener(onListener: OnListener?) {
        this.onListener = onListener
    }

    companion object {
        /**
         * The list is cast to Serializable. An ArrayList passes, but a list type that is not
         * Serializable throws ClassCastException here.
         */
        fun newInstance(itemList: List<FindOrganizationBean>): MapFlagSelectedOrganizationBottomSheetDialog {
            val fragment = MapFlagSelectedOrganizationBottomSheetDialog()
            val bundle = Bundle()
            bundle.putSerializable("findOrganizationList", itemList as Serializable)
            fragment.arguments = bundle
            return fragment
        }
    }
}
