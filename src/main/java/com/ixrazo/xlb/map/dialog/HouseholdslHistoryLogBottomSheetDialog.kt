/*
 * Shows a bottom sheet listing change records, parsed from a JSON string argument into
 * HouseHoldsHistoryBean objects. newInstance stores the JSON in the arguments, onCreate parses it
 * into changeList, and onViewCreated passes that list to a BRV RecyclerView adapter that binds one
 * row per record. The view binding exists only from onCreateView to onDestroyView, so every view
 * access goes through nullable calls.
 */
package com.ixrazo.xlb.map.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrazo.xlb.R
import com.ixrazo.xlb.bean.HouseHoldsHistoryBean
import com.ixrazo.xlb.databinding.DialogHouseholdsHistoryFixlogBinding
import com.ixrazo.xlb.databinding.LayoutMapflagCompetitorMarkChangeBinding

class HouseholdslHistoryLogBottomSheetDialog : BottomSheetDialogFragment() {
    var mViewBinding: DialogHouseholdsHistoryFixlogBinding? = null
    var changeList: List<HouseHoldsHistoryBean> = mutableListOf()
    var orgenPopulation = ""
    var orgenHouseholds = ""

    companion object {
        /**
         * Pass the JSON text of a list of HouseHoldsHistoryBean objects, because onCreate parses
         * the "bean" value as that list.
         */
        fun newInstance(bean: String): HouseholdslHistoryLogBottomSheetDialog {
            val fragment = HouseholdslHistoryLogBottomSheetDialog()
            val args = Bundle().apply {
                putSerializable("bean", bean)
            }
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the dialog is created, so it sits in onCreate rather than
        // onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.TemplateBottomSheetDialog)
        arguments?.let {
            Log.d("TAG", "onCreateit.getSerializable(\"bean\"): ${it.getSerializable("bean")}")
            // The String stored with putSerializable is read back through getString. The anonymous
            // TypeToken keeps the generic element type, so Gson builds HouseHoldsHistoryBean
            // objects rather than maps.
            val listData=Gson().fromJson<List<HouseHoldsHistoryBean>>(it.getString("bean"), object : TypeToken<List<HouseHoldsHistoryBean>>() {}.type)
            // Gson returns null for a missing or empty string, and in that case this line throws.
            // Without arguments, changeList stays the empty list from its initializer.
            changeList=listData!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = DialogHouseholdsHistoryFixlogBinding.inflate(layoutInflater)
        return mViewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate runs before this, so changeList already holds the parsed records here.
        initCompetitorMarkChange(changeList)
        mViewBinding?.ivClose?.setOnClickListener {
            dismiss()
        }
    }
    /**
     * Shows the change records in the RecyclerView; bracketed values are shown as "-".
     */
    private fun initCompetitorMarkChange(datas: List<HouseHoldsHistoryBean?>?) {
        Log.d("TAG", "initCompetitorMarkChange: $datas")
        Log.d("TAG", "initCompetitorMarkChange: " + (datas == null || datas.isEmpty()))
        // With no records only the list is hidden, and the empty layout keeps the visibility it
        // was inflated with.
        if (datas == null || datas.isEmpty()) {
            mViewBinding?.rvChangeRecord?.visibility = View.GONE
        } else {
            mViewBinding?.emptyLayoutL?.visibility = View.GONE
            mViewBinding?.rvChangeRecord?.visibility = View.VISIBLE
        }
        // The adapter is configured in both branches, so an empty list still gets a layout
        // manager, a divider and its models.
        mViewBinding?.rvChangeRecord?.linear()
            ?.divider(R.drawable.shape_mapflag_competitormark_rv_line)
            ?.setup {
                addType<HouseHoldsHistoryBean> { R.layout.layout_mapflag_competitor_mark_change }
                onBind {
                    val binding = getBinding<LayoutMapflagCompetitorMarkChangeBinding>()
                    val bean = getModel<HouseHoldsHistoryBean>()
                    binding.tvName.text = bean.create_by
                    binding.tvChangeType.text = bean.field_name

                    // A value wrapped in brackets, such as "[1,2]" or "[]", is shown as "-". A
                    // lone "[" has length 1 and passes through unchanged.
                    val before_change =
                        if (bean.before_change != null && bean.before_change.length > 1 && bean.before_change.first() == '[' && bean.before_change.last() == ']') {
                            "-"
                        } else bean.before_change
                    // The elvis covers a null before_change, which skipped the bracket test.
                    binding.tvOldValue.text = before_change ?: "-"

                    val after_change =
                        if (bean.after_change != null && bean.after_change.length > 1 && bean.after_change.first() == '[' && bean.after_change.last() == ']') {
                            "-"
                        } else bean.after_change
                    binding.tvNewValue.text = after_change ?: "-"

                    binding.tvTime.text = bean.create_time

                    // Shows the last two characters, e.g. "abcd" gives "cd"; create_by shorter
                    // than two characters is shown whole.
                    binding.tvHead.text = bean.create_by.takeLast(2)
                    // A new colour is drawn on every bind, so a row can change colour when it is
                    // rebound after scrolling.
                    setRandomBackground(binding.tvHead)
                }
            }
            ?.models = datas
    }
    private fun setRandomBackground(view: View?) {
        val backgrounds = listOf(
            R.drawable.map_store_plan_detail_approve_item_name_node_blue_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_green_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_purple_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_sky_blue_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_read_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_yellow_bg
        )
        // random() picks from the six drawables with equal chance, and because the list is never
        // empty it cannot throw here.
        val randomBackgroundRes = backgrounds.random()
        view?.background = ContextCompat.getDrawable(requireContext(), randomBackgroundRes)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after they are destroyed.
        // Later nullable calls then do nothing.
        mViewBinding = null
    }




}
