/*
 * Presents a bottom sheet where the user picks the map type and marker display options, keeping
 * all state in an activity-scoped MapFlagLayerViewModel. onCreateDialog restyles the sheet once it
 * is shown. onViewCreated first copies ViewModel values into the radio groups, checkboxes, label
 * colours and row visibility, and only then attaches listeners that write user changes back.
 * onStart makes the window full-width, bottom-aligned and undimmed. The binding lives from
 * onCreateView to onDestroyView, and every access goes through ?., so calls outside that span do
 * nothing.
 */
package com.ixrazo.xlb.map.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrazo.xlb.R
import com.ixrazo.xlb.databinding.DialogMapLayerBottomSheetBinding
import com.ixrazo.xlb.map.viewmodel.MapFlagLayerViewModel
import com.ixrazo.xlb.responsebody.RecommendBusinessDetailsResponse
import com.ixrazo.xlb.utils.MySPTool
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.setTextColorRes
import com.ixrazo.xlb.utils.ktext.show

class MapLayerDialog : BottomSheetDialogFragment() {

    var mViewBinding: DialogMapLayerBottomSheetBinding? = null
    /**
     * activityViewModels() returns the instance owned by the host activity, so the values written
     * here are the same objects the activity and its other fragments hold.
     */
    val mViewModel: MapFlagLayerViewModel by activityViewModels()
    var bean: RecommendBusinessDetailsResponse? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The design_bottom_sheet view is looked up in the show listener, after the content is
        // laid out; findViewById may still return null, which the let guard skips.
        dialog.setOnShowListener {
            val bottomSheet =
                (dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet))
            bottomSheet?.let {
                it.background = ContextCompat.getDrawable(
                    requireContext(), R.drawable.dialog_map_bottom_sheet_bg_style2
                )
            }
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment's own layoutInflater is used and no container is passed, so the root is
        // returned unattached for the dialog to host.
        mViewBinding = DialogMapLayerBottomSheetBinding.inflate(layoutInflater)
        return mViewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Map type codes: 1 normal, 2 satellite, 5 public
        when (mViewModel.mapType.value) {
            2 -> {
                mViewBinding?.mapRg?.check(R.id.map_satellite_rb)
            }
            5 -> {
                mViewBinding?.mapRg?.check(R.id.map_public_rb)
            }
            else -> {
                // Any value other than 2 or 5, including null when mapType was never set, selects
                // the normal map.
                mViewBinding?.mapRg?.check(R.id.map_normal_rb)
            }
        }

        // A null flag counts as false, so a row whose visibility LiveData was never set starts
        // hidden.
        if (mViewModel.isShowMarkNameLiveData.value == true) {
            mViewBinding?.llMarkerName?.show()
        } else {
            mViewBinding?.llMarkerName?.gone()
        }
        // Checked states are restored here, before the listeners are attached below, so restoring
        // them does not post values back or recolour twice.
        mViewBinding?.cbMakeName?.isChecked = mViewModel.cbMarkerNameChecked.value == true
        if (mViewModel.cbMarkerNameChecked.value == true) {
            mViewBinding?.tvMarkName?.setTextColorRes(R.color.color_map_blue_text)
        } else {
            mViewBinding?.tvMarkName?.setTextColorRes(R.color.color_map_manage)
        }

        if (mViewModel.isShowBusinessCreateTimeLiveData.value == true) {
            mViewBinding?.llBusinessTime?.show()
        } else {
            mViewBinding?.llBusinessTime?.gone()
        }
        mViewBinding?.cbBusinessTime?.isChecked =
            mViewModel.cbBusinessCreateTimeChecked.value == true
        if (mViewModel.cbBusinessCreateTimeChecked.value == true) {
            mViewBinding?.tvBusinessTime?.setTextColorRes(R.color.color_map_blue_text)
        } else {
            mViewBinding?.tvBusinessTime?.setTextColorRes(R.color.color_map_manage)
        }

        if (mViewModel.isShowCommnuntyCountLiveData.value == true) {
            mViewBinding?.llCommunityCount?.show()
        } else {
            mViewBinding?.llCommunityCount?.gone()
        }
        mViewBinding?.cbCommunityCount?.isChecked =
            mViewModel.cbCommunityCountChecked.value == true
        if (mViewModel.cbCommunityCountChecked.value == true) {
            mViewBinding?.tvCommunityCount?.setTextColorRes(R.color.color_map_blue_text)
        } else {
            mViewBinding?.tvCommunityCount?.setTextColorRes(R.color.color_map_manage)
        }

        if (mViewModel.isShowCommnuntyGateLiveData.value == true) {
            mViewBinding?.llCommunityGate?.show()
        } else {
            mViewBinding?.llCommunityGate?.gone()
        }
        mViewBinding?.cbCommunityGate?.isChecked =
            mViewModel.cbCommunityGateChecked.value == true
        if (mViewModel.cbCommunityGateChecked.value == true) {
            mViewBinding?.tvCommunityGate?.setTextColorRes(R.color.color_map_blue_text)
        } else {
            mViewBinding?.tvCommunityGate?.setTextColorRes(R.color.color_map_manage)
        }

        if (mViewModel.isShowMarkerSizeLiveData.value == true) {
            mViewBinding?.llMarkerSize?.show()
        } else {
            mViewBinding?.llMarkerSize?.gone()
        }

        // Marker size codes: 1 big, 2 center, 3 small, 4 very small
        when (mViewModel.rgMarkSizeType.value) {
            // This when has no else: a null or unknown size code leaves rgMarkSize with whatever
            // the layout checks by default.
            1 -> {
                mViewBinding?.rgMarkSize?.check(R.id.big_rb)
            }

            2 -> {
                mViewBinding?.rgMarkSize?.check(R.id.center_rb)
            }

            3 -> {
                mViewBinding?.rgMarkSize?.check(R.id.small_rb)
            }

            4 -> {
                mViewBinding?.rgMarkSize?.check(R.id.very_small_rb)
            }
        }
        // This runs after the ViewModel-driven visibility, so a false "queryHouseDoor" preference
        // hides the count and gate rows even when their flags are true.
        if (!MySPTool.getBoolean(requireContext(), "queryHouseDoor")) {
            mViewBinding?.llCommunityCount?.gone()
            mViewBinding?.llCommunityGate?.gone()
        }
        // The whole checkbox container is hidden only if all five rows exist and none is VISIBLE.
        // For example, if only llMarkerSize is shown, the condition fails and the container stays.
        if (mViewBinding?.llMarkerName != null && mViewBinding?.llMarkerName?.visibility != View.VISIBLE
            && mViewBinding?.llBusinessTime != null && mViewBinding?.llBusinessTime?.visibility != View.VISIBLE
            && mViewBinding?.llCommunityCount != null && mViewBinding?.llCommunityCount?.visibility != View.VISIBLE
            && mViewBinding?.llCommunityGate != null && mViewBinding?.llCommunityGate?.visibility != View.VISIBLE
            && mViewBinding?.llMarkerSize != null && mViewBinding?.llMarkerSize?.visibility != View.VISIBLE
        ) {
            mViewBinding?.llCheckBoxStatus?.gone()
        }
        mViewBinding?.ivClose?.setOnClickListener {
            this@MapLayerDialog.dismiss()
        }
        // The listener is attached after the initial check() calls, so restoring the map type does
        // not write it back. It assigns value synchronously, so the ViewModel updates before the
        // callback returns. An unknown id falls back to 1.
        mViewBinding?.mapRg?.setOnCheckedChangeListener { group, checkedId ->
            mViewModel.mapType.value = when (checkedId) {
                R.id.map_satellite_rb -> {
                    2
                }

                R.id.map_normal_rb -> {
                    1
                }

                R.id.map_public_rb -> {
                    5
                }

                else -> 1
            }
        }

        mViewBinding?.cbMakeName?.setOnCheckedChangeListener { buttonView, isChecked ->
            Log.e("cbMakeName", "cbMakeName---------------")
            // postValue delivers on the main thread later, so cbMarkerNameChecked changes
            // asynchronously, unlike the radio groups. The label colour is updated here with the
            // same blue/grey rule used at restore.
            mViewModel.cbMarkerNameChecked.postValue(isChecked)
            if (isChecked) {
                mViewBinding?.tvMarkName?.setTextColorRes(R.color.color_map_blue_text)
            } else {
                mViewBinding?.tvMarkName?.setTextColorRes(R.color.color_map_manage)
            }
        }
        // Same pattern as the marker-name box: post the checked state, then recolour the matching
        // label.
        mViewBinding?.cbBusinessTime?.setOnCheckedChangeListener { buttonView, isChecked ->
            mViewModel.cbBusinessCreateTimeChecked.postValue(isChecked)
            if (isChecked) {
                mViewBinding?.tvBusinessTime?.setTextColorRes(R.color.color_map_blue_text)
            } else {
                mViewBinding?.tvBusinessTime?.setTextColorRes(R.color.color_map_manage)
            }
        }
        mViewBinding?.cbCommunityCount?.setOnCheckedChangeListener { buttonView, isChecked ->
            mViewModel.cbCommunityCountChecked.postValue(isChecked)
            if (isChecked) {
                mViewBinding?.tvCommunityCount?.setTextColorRes(R.color.color_map_blue_text)
            } else {
                mViewBinding?.tvCommunityCount?.setTextColorRes(R.color.color_map_manage)
            }
        }
        mViewBinding?.cbCommunityGate?.setOnCheckedChangeListener { buttonView, isChecked ->
            mViewModel.cbCommunityGateChecked.postValue(isChecked)
            if (isChecked) {
                mViewBinding?.tvCommunityGate?.setTextColorRes(R.color.color_map_blue_text)
            } else {
                mViewBinding?.tvCommunityGate?.setTextColorRes(R.color.color_map_manage)
            }
        }

        // These ids map to the size codes 1 to 4 read at restore. An unknown id falls back to 1,
        // the big size.
        mViewBinding?.rgMarkSize?.setOnCheckedChangeListener { group, checkedId ->
            mViewModel.rgMarkSizeType.value = when (checkedId) {
                R.id.big_rb -> {
                    1
                }

                R.id.center_rb -> {
                    2
                }

                R.id.small_rb -> {
                    3
                }

                R.id.very_small_rb -> {
                    4
                }

                else -> 1
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy; the listeners' lambdas then
        // see null and do nothing.
        mViewBinding = null
    }

    override fun onStart() {
        super.onStart()
        // The window is reconfigured on each start. Dim is cleared and its amount zeroed so the
        // map stays undimmed behind the sheet. The window background is made transparent so only
        // the sheet drawable set in onCreateDialog shows.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.run {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0f)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            // The width is changed on the params and then assigned back to attributes, because
            // assigning attributes is what applies the change to the window.
            val params: WindowManager.LayoutParams = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }
    }
}
