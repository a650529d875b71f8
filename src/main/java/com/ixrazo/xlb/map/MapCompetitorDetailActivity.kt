/*
 * Shows the detail of one competitor mark, loaded by the "id" extra from the launching intent.
 * onCreate inflates the view binding and wires the buttons. Each onResume asks the presenter to
 * read the record. gaoCompetitorMarkReadPOST fills the banner, header and base-info rows, keeps
 * the bean in resultBean, and then requests the change history, whose callback either fills the
 * list or hides that section. Because the read repeats on every resume, coming back from the edit
 * screen reloads the data, and the failure callbacks are empty, so a failed request leaves the
 * current content as it is.
 */
package com.ixrazo.xlb.map

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.ixrazo.xlb.R
import com.ixrazo.xlb.contract.CompetitorContract.CompetitorPresenter
import com.ixrazo.xlb.contract.CompetitorContract.ICompetitorView
import com.ixrazo.xlb.databinding.ActivityMapCompetitorDetailBinding
import com.ixrazo.xlb.databinding.LayoutMapflagCompetitorBaseInfoBinding
import com.ixrazo.xlb.databinding.LayoutMapflagCompetitorBaseInfoImgBinding
import com.ixrazo.xlb.databinding.LayoutMapflagCompetitorMarkChangeBinding
import com.ixrazo.xlb.responsebody.CompetitorMarkChangeBean
import com.ixrazo.xlb.responsebody.CompetitormarkReadBean
import com.ixrazo.xlb.responsebody.WrapCompetitorMarkChangeList
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.show
import com.quaderel.mvplibrary.mvp.MvpActivity
import com.quaderel.mvplibrary.network.BaseResponse

import java.io.Serializable

class MapCompetitorDetailActivity: MvpActivity<CompetitorPresenter>(), ICompetitorView {
    /**
     * Nullable and reached only through safe calls, so presenter callbacks that arrive after
     * onDestroy clears it do nothing.
     */
    var mViewBinding: ActivityMapCompetitorDetailBinding ?= null

    /**
     * Stays null until the first successful read, so the navigation button is ignored until then.
     */
    var resultBean: CompetitormarkReadBean? = null
    override fun createPresenter() = CompetitorPresenter()

    /**
     * The content view comes from the binding in onCreate rather than from a layout id.
     */
    override fun getLayoutId() = 0

    /**
     * Setup is done in onCreate, so this only logs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityMapCompetitorDetailBinding.inflate(layoutInflater)
        // The layout has to be set before the listeners below can find the views.
        setContentView(mViewBinding!!.root)
        needSafetyArea()
        mViewBinding?.flBack?.setOnClickListener {
            finish()
        }
        initListener()
    }

    override fun onResume() {
        super.onResume()
        val intent = intent
        // Sent on every resume so the detail refreshes after editing. A missing "id" extra is sent
        // as -1.
        mPresenter.gaoCompetitorMarkReadPOST(mapOf(Pair("id", intent.getIntExtra("id", -1)),Pair("typetype", "COMPETITOR")))
    }

    fun initListener() {
        mViewBinding?.llEdit?.setOnClickListener {
            // The edit screen gets the same id this screen was opened with.
            startActivity(Intent(this, MapCompetitorEditActivity::class.java).apply {
                putExtra("id", intent.getIntExtra("id", -1))
            })
        }
        mViewBinding?.rlMapNav?.setOnClickListener {
            // Navigation uses the last loaded bean; before any load the click does nothing.
            resultBean?.let {
                startActivity(
                    Intent(
                        this,
                        MapPositionNavigationActivity::class.java
                    ).also { intent ->
                        intent.putExtra("storePlanName", it.name)
                        intent.putExtra("address", it.address)
                        // The cast picks the Serializable putExtra overload, and the value is null
                        // when info is missing.
                        intent.putExtra("latitude", it.info?.latitude as Serializable?)
                        intent.putExtra("longitude", it.info?.longitude as Serializable?)
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Auto-scroll is stopped while the banner is still reachable, before the binding is
        // dropped.
        mViewBinding?.bbvBanner?.stopAutoScroll()
        mViewBinding = null
    }

    override fun gaoCompetitorMarkReadPOST(response: CompetitormarkReadBean?) {
        // A null response is ignored and leaves the screen unchanged.
        response?.run {
            files?.let {
                mViewBinding?.bbvBanner?.setImages(it)
                // The banner shows the images but does not advance by itself.
                mViewBinding?.bbvBanner?.stopAutoScroll()
            }
            mViewBinding?.tvName?.text = name
            mViewBinding?.tvAuthor?.text = "创建人：$create_by"
            mViewBinding?.tvAddress?.text = address
            initBaseInfo(this)
            // The change history is requested only after a successful read, using the id from that
            // response.
            mPresenter.gatCompetitorMarkChangeFindPOST(mapOf(Pair("competitor_id", id)))
        }
    }
    /**
     * Clears and rebuilds the rows on each call; without removeAllViews every resume would add a
     * duplicate set. Files whose ref_sub_type is "QUALIFICATION_MATERIAL" add one image row, but
     * only if at least one such file exists.
     */
    fun initBaseInfo(bean : CompetitormarkReadBean) {
        resultBean = bean
        mViewBinding?.llBaseInfoLayout?.removeAllViews()
        addInfoView("品牌", bean.brand_name)
        addInfoView("员工数", bean.employee_number?.toString())
        addInfoView("开店时间", bean.open_date)
        addInfoView("门招尺寸(m)", bean.head_length?.toString())
        addInfoView("卖场面积(m²)", bean.business_area?.toString())
        addInfoView("预估租金(元)", bean.rent?.toString())
        addInfoView("预估销售(元)", bean.daily_sales?.toString())
        addInfoView("备注", bean.memo)
        bean.files?.filter { it.ref_sub_type == "QUALIFICATION_MATERIAL" }?.let {
            if (it.isNotEmpty()) {
                val resultBinding = LayoutMapflagCompetitorBaseInfoImgBinding.inflate(layoutInflater)
                resultBinding.cuImgList.setFiles(it)
                mViewBinding?.llBaseInfoLayout?.addView(resultBinding.root)
            }
        }
    }
    /**
     * Adds one title/content row and shows "-" when the content is null.
     */
    private fun addInfoView(title : String, content : String?) {
        val resultBinding = LayoutMapflagCompetitorBaseInfoBinding.inflate(layoutInflater)
        resultBinding.tvTitle.text = title
        resultBinding.tvContent.text = content ?: "-"
        mViewBinding?.llBaseInfoLayout?.addView(resultBinding.root)
    }
    fun initCompetitorMarkChange(datas: List<CompetitorMarkChangeBean>?) {
        // The adapter is set up again on each call, and the list models are then replaced with
        // datas.
        mViewBinding?.rvChangeRecord?.run {
            linear()
            .divider(R.drawable.shape_mapflag_competitormark_rv_line)
            .setup {
                addType<CompetitorMarkChangeBean>(R.layout.layout_mapflag_competitor_mark_change)
                onBind {
                    val viewBinding = getBinding<LayoutMapflagCompetitorMarkChangeBinding>()
                    val model = getModel<CompetitorMarkChangeBean>()
                    viewBinding.tvName.text = model.create_by
                    viewBinding.tvChangeType.text = model.field_name
                    // A value wrapped in brackets, such as "[a,b]" or even "[]", shows as "-", and
                    // so does null. A lone "[" has length 1, so it fails the check and is shown as
                    // it is.
                    viewBinding.tvOldValue.text = model.before_change?.takeIf { it.length > 1 && it.first() == '[' && it.last() == ']' }?.let { "-" } ?: (model.before_change ?: "-")
                    viewBinding.tvNewValue.text = model.after_change?.takeIf { it.length > 1 && it.first() == '[' && it.last() == ']' }?.let { "-" } ?: (model.after_change ?: "-")
                    viewBinding.tvTime.text = model.create_time

                    val createBy = model.create_by
                    // Keeps the last two characters, for example "张三丰" becomes "三丰"; a shorter
                    // name is kept whole.
                    val createBySubStr = createBy.takeLast(2)
                    viewBinding.tvHead.text = createBySubStr // 后两位
                    // The colour is picked again on every bind, so a row's avatar colour can
                    // change when it scrolls back into view.
                    setRandomBackground(viewBinding.tvHead)
                }
            }.models = datas
        }

    }

    override fun gatCompetitorMarkChangeFindPOST(response: WrapCompetitorMarkChangeList?) {
        // A null or empty list takes the branch below, which shows a count of 0 and hides the
        // section.
        response?.data?.takeIf { it.isNotEmpty() }?.run {
            mViewBinding?.tvChangeSize?.text = "变更记录(${size})"
            initCompetitorMarkChange(this)
            mViewBinding?.vChangeView?.show()
        } ?: also {
            mViewBinding?.tvChangeSize?.text = "变更记录(0)"
            mViewBinding?.vChangeView?.gone()
        }
    }
    /**
     * The upload and update results are not used on this screen, and every failure leaves the
     * shown data untouched.
     */
    override fun uploadFilePOST(reponse: BaseResponse<*>) {}
    override fun uploadFilePOSTFailed(e: Throwable) {}
    override fun competitormarkUpdatePOST(bean: BaseResponse<*>) {}
    override fun competitormarkUpdatePOSTFailed(e: Throwable) {}
    override fun gaoCompetitorMarkReadPOSTFailed(response: Throwable) {}
    override fun gatCompetitorMarkChangeFindPOSTFailed(e: Throwable) {}
    /**
     * Picks one of the six backgrounds at random with equal chance.
     */
    private fun setRandomBackground(view: View?) {
        listOf(
            R.drawable.map_store_plan_detail_approve_item_name_node_blue_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_green_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_purple_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_sky_blue_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_read_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_yellow_bg,
        ).random().let {
            view?.background = ContextCompat.getDrawable(this, it)
        }
    }
}
