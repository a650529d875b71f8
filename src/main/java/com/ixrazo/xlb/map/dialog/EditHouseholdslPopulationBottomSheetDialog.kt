/*
 * Bottom sheet where the user corrects a community's households and population figures. It shares
 * the activity-scoped MapFlagViewModel: current figures from its detail LiveData become the input
 * hints, and the confirm button sends a map to the view model's save call. A save result of true
 * then closes the sheet. The binding exists from onCreateView until onDestroyView, so every access
 * uses safe calls.
 */
package com.ixrazo.xlb.map.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrazo.xlb.R
import com.ixrazo.xlb.databinding.DialogMapflagHouseholdsPopulationBinding
import com.ixrazo.xlb.map.viewmodel.MapFlagViewModel
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailBean
import com.ixrazo.xlb.utils.ktext.setDebouncedClickListener

class EditHouseholdslPopulationBottomSheetDialog : BottomSheetDialogFragment() {
    var mViewBinding: DialogMapflagHouseholdsPopulationBinding? = null
    /**
     * Scoped to the host activity, so the detail LiveData and save results are shared with the
     * activity and its other fragments.
     */
    val mViewModel by activityViewModels<MapFlagViewModel>()
    var orgenPopulation = ""
    var orgenHouseholds = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog style is applied in onCreate, before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = DialogMapflagHouseholdsPopulationBinding.inflate(layoutInflater)
        return mViewBinding?.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //在onViewCreated中进行view的初始化
        mViewModel.mapPointCommunityDetailLiveData.observe(this) {
            orgenPopulation = it.population.toString()
            orgenHouseholds = it.households.toString()
            mViewBinding?.etPopulation?.hint = "${orgenPopulation}人"
            mViewBinding?.etHouseholds?.hint = "${orgenHouseholds}户"
        }

        mViewModel.toastMessage.observe(this) {
            it?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
            }
        }
        // Only a true result shows the confirmation and dismisses; on false the sheet stays open.
        mViewModel.communityHouseholdssave.observe(this) {
            if (it) {
                Toast.makeText(requireContext(), "已上报修正数据", Toast.LENGTH_LONG).show()
                dismiss()
            }
        }
        mViewBinding?.ivClose?.setOnClickListener {
            dismiss()

        }
        mViewBinding?.btnConfirm?.setDebouncedClickListener {
            if (mViewBinding?.etPopulation?.text.toString()
                    .isBlank() && mViewBinding?.etHouseholds?.text.toString().isBlank()
            ) {
                Toast.makeText(requireContext(), "请至少填写一项", Toast.LENGTH_LONG).show()
                return@setDebouncedClickListener
            }
            val mapPointCommunityDetailBean = mViewModel.mapPointCommunityDetailLiveData.value
            //修改值为空，给原值
            val new_Households = mViewBinding?.etHouseholds?.text.toString().trim().toIntOrNull() ?: mapPointCommunityDetailBean?.households
            val new_Population = mViewBinding?.etPopulation?.text.toString().trim().toIntOrNull() ?: mapPointCommunityDetailBean?.population
            // With households left blank and population "300", this sends the unchanged households
            // count and 300.
            mViewModel.communityHouseholdssave(mutableMapOf("community_id" to (mapPointCommunityDetailBean?.id),
                "households" to new_Households,
                "population" to new_Population))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here means later safe-call accesses skip the destroyed view.
        mViewBinding = null
    }

    companion object {
        /**
         * Stores the bean under the key "bean" in the fragment arguments.
         */
        fun newInstance(bean: MapPointCommunityDetailBean): EditHouseholdslPopulationBottomSheetDialog {
            val bottomSheetDialog = EditHouseholdslPopulationBottomSheetDialog()
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            bottomSheetDialog.arguments = bundle
            return bottomSheetDialog
        }
    }
}
