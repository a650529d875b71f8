/*
 * Lets the user edit a map point's business type, store figures and remark, then submit the
 * changes. The point arrives as a serialized PoiLocationBean in the launching intent. onCreate
 * reads it, and initView pre-fills the form and subscribes to the view model's LiveData.
 * initListener wires input limits, panel switching and the confirm dialog. realSubmit builds a
 * field map from the bean's fixed identity values plus the current form state. It sends the map to
 * the view model's update or save call, whose result comes back through the poiLocationResult
 * observer.
 */
package com.ixrazo.xlb.map

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.ixrazo.xlb.R
import com.ixrazo.xlb.bean.PoiLocationBean
import com.ixrazo.xlb.contract.MapPOIContract
import com.ixrazo.xlb.databinding.ActivityMapPOIEditInfoBinding
import com.ixrazo.xlb.map.viewmodel.MapFlagPOIViewModel
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.onlyPositiveInt
import com.ixrazo.xlb.utils.ktext.onlyPositiveWithTwoDecimals
import com.ixrazo.xlb.utils.ktext.setDebouncedClickListener
import com.ixrazo.xlb.utils.ktext.show
import com.ixrazo.xlb.widget.DialogTemplateView
import com.quaderel.mvplibrary.mvp.MvpActivity

class MapPOIEditInfoActivity : MvpActivity<MapPOIContract.CompetitorPresenter>(),
    MapPOIContract.ICompetitorView {
    override fun getLayoutId(): Int {
        // onCreate sets the content view itself from the inflated view binding, so no layout
        // resource id is supplied here.
        return 0
    }
    /**
     * Filled in onCreate and read again in realSubmit for the identity fields and the
     * edit-or-create decision.
     */
    var bean: PoiLocationBean? = null

    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")

    }

    override fun createPresenter(): MapPOIContract.CompetitorPresenter {
        return MapPOIContract.CompetitorPresenter()

    }

    lateinit var mViewBinding: ActivityMapPOIEditInfoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityMapPOIEditInfoBinding.inflate(
            layoutInflater
        )
        setContentView(mViewBinding.getRoot())
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(mViewBinding.vStatusBar)
            .init() //状态栏轻色模式
        mViewBinding.flBack.setOnClickListener { v: View? -> finish() }
        needSafetyArea()
        // The intent must carry a PoiLocationBean under this key, because the cast targets a
        // non-null type.
        bean =
            intent.getSerializableExtra("poiLocationBean") as PoiLocationBean
        initView()
        initListener()
    }

    /**
     * Created lazily on first access, which is the observer registration at the start of initView.
     */
    val mViewModel : MapFlagPOIViewModel by viewModels()
    private fun initView() {
        mViewModel.toastMessage.observe(this, Observer { message: String? ->
            if (message != null) {
                Toast.makeText(this,message,Toast.LENGTH_LONG).show()
            }
        })
        // A true result shows a toast, returns RESULT_OK to the caller and closes the screen, so
        // each successful submit ends the activity.
        mViewModel.poiLocationResult.observe(this, Observer { poiLocationResult: Boolean ->
            if (poiLocationResult) {
                Toast.makeText(this,"编辑成功",Toast.LENGTH_LONG).show()
                setResult(Activity.RESULT_OK)
                finish()
            }
        })

        if (bean != null) {

            // The checked-change listener is only attached later in initListener, so checking a
            // button here does not switch the panels. Each branch therefore sets panel visibility
            // itself. An unrecognised type checks nothing and leaves both panels as the layout
            // defines them.
            when (bean?.business_type) {
                "COOPERATIVE" -> {
                    mViewBinding.rgBusinessType.check(R.id.rb_cooperative)
                    mViewBinding.llRB1.show()
                    mViewBinding.llRB2.gone()
                }

                "COMPETITIVE" -> {
                    mViewBinding.rgBusinessType.check(R.id.rb_competitive)
                    mViewBinding.llRB1.show()
                    mViewBinding.llRB2.gone()
                }

                "SUPPORTING" -> {
                    mViewBinding.rgBusinessType.check(R.id.rb_supporting)
                    mViewBinding.llRB1.gone()
                    mViewBinding.llRB2.show()
                }
            }
            bean?.store_annual_rent?.let {
                // stripTrailingZeros drops padding from the decimal value before display, for
                // example 12.50 shows as 12.5.
                mViewBinding.etAnnualRent.setText(it.stripTrailingZeros().toString())

            }
            bean?.store_transfer_fee?.let {
                mViewBinding.etTransferFee.setText(it.stripTrailingZeros().toString())

            }
            bean?.unit_price?.let {
                mViewBinding.etUnitPrice.setText(it.stripTrailingZeros().toString())
            }
            bean?.monthly_customer_volume?.let {
                mViewBinding.etMonthlyCustomerVolume.setText(it.stripTrailingZeros().toString())
            }
            bean?.surrounding_population?.let {
                mViewBinding.etSurroundingPopulation.setText(it.stripTrailingZeros().toString())
            }
           bean?.remark?.let{
               mViewBinding.etRemark.setText(it)            }
        }


    }

    private fun initListener() {
        mViewBinding.etAnnualRent.onlyPositiveWithTwoDecimals()

        mViewBinding.etTransferFee.onlyPositiveWithTwoDecimals()

        mViewBinding.etUnitPrice.onlyPositiveWithTwoDecimals()
        mViewBinding.etMonthlyCustomerVolume.onlyPositiveWithTwoDecimals()

        // Population takes whole numbers only, while the other four figures accept up to two
        // decimals.
        mViewBinding.etSurroundingPopulation.onlyPositiveInt()

        // The grouping here matches realSubmit. Cooperative and competitive use the first panel,
        // and supporting uses the second.
        mViewBinding.rgBusinessType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_cooperative -> {
                    mViewBinding.llRB1.show()
                    mViewBinding.llRB2.gone()
                }

                R.id.rb_competitive -> {
                    mViewBinding.llRB1.show()
                    mViewBinding.llRB2.gone()
                }

                R.id.rb_supporting -> {
                    mViewBinding.llRB1.gone()
                    mViewBinding.llRB2.show()
                }
            }
        }
        mViewBinding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current remark length against 120, for example "37/120" after 37
                // characters.
                mViewBinding.tvTipCount.setText((s?.length ?: 0).toString() + "/120")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Submission goes through a confirmation dialog, and only its confirm button calls
        // realSubmit.
        mViewBinding.btnConfirm.setDebouncedClickListener {

            val builder1 =
                DialogTemplateView.Builder(this)
            builder1.setButtonConfirm(
                "确定"
            ) { view -> realSubmit() }
            builder1.setTitle("确认提交?")
            builder1.create().show()
        }
    }

    fun realSubmit() {
        var map = mutableMapOf<String, Any>()
        // Each identity field is copied with !!, so a null in any of these bean properties throws
        // before the request is made.
        map["id"] = bean?.id!!
        map["top"] = bean?.top!!
        map["poi_id"] = bean?.poi_id!!
        map["latitude"] = bean?.latitude!!
        map["longitude"] = bean?.longitude!!
        map["distance"] = bean?.distance!!
        map["poi_address"] = bean?.poi_address!!
        map["poi_name"] = bean?.poi_name!!
        map["area_code"] = bean?.area_code!!
        // An empty string is sent when no business type button is checked.
        map["business_type"] = when (mViewBinding.rgBusinessType.checkedRadioButtonId) {

            R.id.rb_cooperative -> {
                "COOPERATIVE"
            }

            R.id.rb_competitive -> {
                "COMPETITIVE"
            }

            R.id.rb_supporting -> {
                "SUPPORTING"
            }

            else -> ""

        }
        // Only the figures of the visible panel are sent, as raw text from the inputs. Values left
        // in the hidden panel are dropped from the request.
        when (mViewBinding.rgBusinessType.checkedRadioButtonId) {

            R.id.rb_cooperative, R.id.rb_competitive -> {
                map["store_annual_rent"] = mViewBinding.etAnnualRent.text.toString()
                map["store_transfer_fee"] = mViewBinding.etTransferFee.text.toString()
                map["unit_price"] = mViewBinding.etUnitPrice.text.toString()
                map["monthly_customer_volume"] = mViewBinding.etMonthlyCustomerVolume.text.toString()
            }

            R.id.rb_supporting -> {
                map["surrounding_population"] =
                    mViewBinding.etSurroundingPopulation.text.toString()
            }

        }
        // Writes the remark back into the in-memory bean. The request itself takes the remark from
        // the map entry below.
        bean?.apply {
            remark=mViewBinding.etRemark.text.toString()
        }


        map["remark"] = mViewBinding.etRemark.text.toString()
        // A bean flagged by poiLocationBeanResult updates an existing record. Any other bean is
        // saved as a new one.
        if (bean?.poiLocationBeanResult == true) {
            // 编辑
            mViewModel?.flagpoiToprecordUpdatePOST(map)

        } else {
            mViewModel?.flagpoiToprecordSavePOST(map)

        }


    }
}
