/*
 * Shows a read-only screen of store plan warnings built from a JSON string passed in the launching
 * intent. onCreate inflates the view binding, parses the extra with Gson into a StorePlanWarning,
 * and then handles three cards (rent, rent-to-sales ratio, payback period) the same way: a card is
 * shown and filled with plan value, area average and over-percentage only when its over-ratio is
 * present. The presenter contract's callbacks are empty and initData only logs, so nothing after
 * onCreate changes the screen; the back row just finishes the activity.
 */
package com.ixrazo.xlb.map

import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.ixrazo.xlb.bean.StorePlanWarning
import com.ixrazo.xlb.contract.MapEditHouseHoldContract
import com.ixrazo.xlb.databinding.ActivityMapStoreWarnBinding
import com.ixrazo.xlb.utils.ktext.setDebouncedClickListener
import com.quaderel.mvplibrary.mvp.MvpActivity
import com.quaderel.mvplibrary.network.BaseResponse

class MapStoreWarningActivity : MvpActivity<MapEditHouseHoldContract.MapEditHouseHoldPresenter>(), MapEditHouseHoldContract.IEditHouseHoldView {

    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")

    }


    /**
     * Assigned in onCreate before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: ActivityMapStoreWarnBinding

    /**
     * Stays null when the intent carries no extra, in which case no card branch runs and every
     * card keeps its inflated visibility.
     */
    var warning: StorePlanWarning? = null

    val gson = Gson()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityMapStoreWarnBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        // The key must match the sender's key exactly, and the value is expected to be
        // StorePlanWarning JSON.
        val stringExtra = intent.getStringExtra("waring")
        Log.d("TAG", "onCreate:dataWarning----> $stringExtra")
        stringExtra?.let {
            warning =
                gson.fromJson(stringExtra, StorePlanWarning::class.java)

            Log.d("TAG", "onCreate:dataWarning ${warning?.rent_over_ratio.toString()}")

            // Only the over-ratio decides visibility; if another field of a shown card is null,
            // Kotlin's nullable String plus prints "null" before the unit suffix.
            if (warning?.rent_over_ratio != null) {
                mViewBinding?.rentMoneyCardRl?.visibility = View.VISIBLE
                // stripTrailingZeros already drops the decimal zeros (20.0 → "20", 12.50 → "12.5")
                mViewBinding?.rentMoneyOverValue?.text =
                    warning?.rent_over_ratio?.stripTrailingZeros()?.
                        toPlainString() +
                            "%"
                // Unlike its neighbours this value is not stripped, so 3000.00 shows as
                // "3000.00元", while an average of 2800.50 shows as "2800.5元".
                mViewBinding?.rentMoneyValue?.text =
                    warning?.store_plan_rent?.toPlainString()+"元"
                mViewBinding?.rentMoneyAverageValue?.text =
                    warning?.area_average_rent?.stripTrailingZeros()?.
                    toPlainString() +"元"

            } else {
                mViewBinding?.rentMoneyCardRl?.visibility = View.GONE
            }

            // Same pattern as the rent card; all three values here carry a percent suffix.
            if (warning?.rent_sale_ratio_over_ratio != null) {
                mViewBinding?.rentSaleRatioCardRl?.visibility = View.VISIBLE

                mViewBinding?.rentSaleRatioOverValue?.text =
                    warning?.rent_sale_ratio_over_ratio?.stripTrailingZeros()?.
                        toPlainString() +"%"

                mViewBinding?.rentSaleRatioValue?.text =
                    warning?.store_plan_rent_sale_ratio?.stripTrailingZeros()?.
                        toPlainString() +"%"

                mViewBinding?.rentSaleRatioAverageValue?.text =
                    warning?.area_rent_sale_ratio?.stripTrailingZeros()?.
                        toPlainString() +"%"

            } else {
                mViewBinding?.rentSaleRatioCardRl?.visibility = View.GONE
            }

            if (warning?.payback_period_over_ratio != null) {
                mViewBinding?.paybackPeriodCardRl?.visibility = View.VISIBLE

                mViewBinding?.paybackPeriodOverValue?.text =
                    warning?.payback_period_over_ratio?.stripTrailingZeros()?.
                        toPlainString()+"%"
                // A plan value of 2.50 becomes "2.5年".
                mViewBinding?.paybackPeriodValue?.text =
                    warning?.store_plan_payback_period?.stripTrailingZeros()?.
                        toPlainString() +"年"

                mViewBinding?.paybackPeriodAverageValue?.text =
                    warning?.area_payback_period?.stripTrailingZeros()?.
                        toPlainString() + "年"
            } else {
                mViewBinding?.paybackPeriodCardRl?.visibility = View.GONE
            }


        }
        // Registered outside the let block so the back row works even when no warning data
        // arrived.
        mViewBinding.backLl.setDebouncedClickListener {
            finish()
        }

    }

    /**
     * The presenter is created for the shared contract, but this activity never calls it.
     */
    override fun createPresenter(): MapEditHouseHoldContract.MapEditHouseHoldPresenter {
        return MapEditHouseHoldContract.MapEditHouseHoldPresenter()
    }

    /**
     * Returns 0; the content view comes from the binding set in onCreate.
     */
    override fun getLayoutId() = 0

    /**
     * The contract callbacks are left empty, so network results have no effect on this screen.
     */
    override fun updateHouseHoldPOST(reponse: BaseResponse<*>) {

    }

    override fun updateHouseHoldPOSTFailed(e: Throwable) {
    }

    override fun findHouseHoldHistoryPOST(reponse: BaseResponse<*>) {


    }

    override fun findHouseHoldHistoryPOSTFailed(e: Throwable) {
    }
}
