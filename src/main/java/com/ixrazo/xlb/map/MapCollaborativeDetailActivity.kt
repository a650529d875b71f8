/*
 * Shows the detail of one collaborative map mark, picked by the Int "id" extra. Each onResume asks
 * the presenter to read the mark. The read callback fills the header, banner and base-info rows,
 * keeps the bean for the navigation button, and then asks for change records by the mark's id. The
 * change callback either fills the RecyclerView or hides that section. The layout is inflated
 * through view binding in onCreate, and the binding is cleared in onDestroy, so any later callback
 * skips its view updates through the safe calls.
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
import com.gyf.immersionbar.ImmersionBar
import com.ixrazo.xlb.R
import com.ixrazo.xlb.contract.CompetitorContract
import com.ixrazo.xlb.databinding.ActivityMapCollaborativeDetailBinding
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

/**
 * 地图协作详情
 */
class MapCollaborativeDetailActivity : MvpActivity<CompetitorContract.CompetitorPresenter>(),
    CompetitorContract.ICompetitorView {
    var mViewBinding: ActivityMapCollaborativeDetailBinding? = null
    /**
     * Set only by initBaseInfo; until the first successful read it is null, so taps on the
     * navigation row do nothing.
     */
    var resultBean: CompetitormarkReadBean? = null
    /**
     * Returns 0 because the content view is set from the binding in onCreate instead.
     */
    override fun getLayoutId(): Int = 0
    override fun createPresenter(): CompetitorContract.CompetitorPresenter =
        CompetitorContract.CompetitorPresenter()

    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityMapCollaborativeDetailBinding.inflate(layoutInflater)
        setContentView(mViewBinding?.root)
        ImmersionBar.with(this).statusBarDarkFont(true)
            .statusBarView(mViewBinding?.vStatusBar).init()
        needSafetyArea()
        mViewBinding?.flBack?.setOnClickListener {
            finish()
        }
        initListener()
    }

    /**
     * Reading in onResume rather than onCreate means returning from the edit screen shows fresh
     * data; a missing extra sends id -1 unchanged.
     */
    override fun onResume() {
        super.onResume()
        val params = mapOf(
            "id" to intent.getIntExtra("id", -1),
            "typetype" to "COLLABORATIVE"
        )
        (mPresenter as CompetitorContract.CompetitorPresenter).gaoCompetitorMarkReadPOST(
            params
        )
    }

    fun initListener() {
        mViewBinding?.llEdit?.setOnClickListener {
            val intent = Intent(
                this,
                MapCollaborativeEditActivity::class.java
            )
            // The local val named intent shadows the activity's own, so getIntent() is needed to
            // pass the same id on.
            intent.putExtra("id", getIntent().getIntExtra("id", -1))
            startActivity(intent)
        }
        mViewBinding?.rlMapNav?.setOnClickListener {
            resultBean?.let {
                val intent = Intent(
                    this,
                    MapPositionNavigationActivity::class.java
                )
                intent.putExtra("storePlanName", it.name)
                intent.putExtra("address", it.address)
                intent.putExtra("latitude", it.info?.latitude)
                intent.putExtra("longitude", it.info?.longitude)
                startActivity(intent)
            }
        }
    }

    /**
     * 初始化基本信息
     */
    fun initBaseInfo(bean: CompetitormarkReadBean) {
        resultBean = bean
        // Every resume rebuilds these rows, and without clearing them first each read would append
        // a duplicate set.
        mViewBinding?.llBaseInfoLayout?.removeAllViews()
        addInfoView("品牌", bean.brand_name)
        addInfoView("开店时间", bean.open_date)
        addInfoView("营业面积(m²)", bean.business_area?.toString())
        addInfoView("备注", bean.memo)
        // Only files whose ref_sub_type equals QUALIFICATION_MATERIAL go into one image row,
        // placed after the four text rows; null or no matches adds no row.
        val filterList = bean.files?.filter { fileBean ->
            fileBean.ref_sub_type.equals("QUALIFICATION_MATERIAL")
        }
        if (filterList?.isNotEmpty() == true) {
            LayoutMapflagCompetitorBaseInfoImgBinding.inflate(layoutInflater).apply {
                cuImgList.files = filterList
            }.let { bindingImg ->
                mViewBinding?.llBaseInfoLayout?.addView(bindingImg.root)
            }
        }
    }

    private fun addInfoView(title: String, content: String?) {
        LayoutMapflagCompetitorBaseInfoBinding.inflate(layoutInflater).apply {
            tvTitle.text = title
            // Null becomes "-", but an empty string stays empty.
            tvContent.text = content ?: "-"
            mViewBinding?.llBaseInfoLayout?.addView(root)
        }
    }

    /**
     * 初始化变更记录
     */
    fun initCompetitorMarkChange(datas: List<CompetitorMarkChangeBean>) {
        // Each call builds a fresh adapter and replaces its models, so repeated resumes do not
        // stack items.
        mViewBinding?.rvChangeRecord?.linear()?.divider(R.drawable.shape_mapflag_competitormark_rv_line)
            ?.setup {
                addType<CompetitorMarkChangeBean>(R.layout.layout_mapflag_competitor_mark_change)
                onBind {
                    val binding = getBinding<LayoutMapflagCompetitorMarkChangeBinding>()
                    val model = getModel<CompetitorMarkChangeBean>()
                    binding.tvName.text = model.create_by
                    binding.tvChangeType.text = model.field_name
                    binding.tvOldValue.text = let {
                        // A null value shows "-", and so does anything bracketed that is at least
                        // two characters long, such as "[]" or "[a,b]"; a lone "[" is shown as is.
                        if (model.before_change == null) "-"
                        else if (model.before_change!!.length > 1 && model.before_change!!.first() == '[' && model.before_change!!.last() == ']') "-"
                        else model.before_change!!
                    }
                    binding.tvNewValue.text = let {
                        if (model.after_change == null) "-"
                        else if (model.after_change!!.length > 1 && model.after_change!!.first() == '[' && model.after_change!!.last() == ']') "-"
                        else model.after_change!!
                    }
                    binding.tvTime.text = model.create_time
                    binding.tvHead.text =
                        model.create_by.takeLast(2)
                    // The colour is picked again on every bind, so a recycled row can change
                    // colour while scrolling.
                    setRandomBackground(binding.tvHead)
                }
            }
            ?.models = datas
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding = null
    }

    /**
     * A null response is ignored. The change list is requested only here, because it needs
     * response.id from a successful read.
     */
    override fun gaoCompetitorMarkReadPOST(response: CompetitormarkReadBean?) {
        response?.let {
            response.files?.let { files ->
                mViewBinding?.bbvBanner?.setImages(files)
                // Auto scrolling is stopped right after the images are set, so the banner stays on
                // its first image until swiped.
                mViewBinding?.bbvBanner?.stopAutoScroll()
            }
            mViewBinding?.tvName?.text = response.name
            mViewBinding?.tvAuthor?.text = "创建人：${response.create_by}"
            mViewBinding?.tvAddress?.text = response.address
            initBaseInfo(response)
            mPresenter.gatCompetitorMarkChangeFindPOST(
                mapOf(
                    "competitor_id" to response.id
                )
            )
        }
    }

    /**
     * A failed read leaves whatever the screen showed before.
     */
    override fun gaoCompetitorMarkReadPOSTFailed(response: Throwable?) {}

    override fun gatCompetitorMarkChangeFindPOST(response: WrapCompetitorMarkChangeList?) {
        if (response?.data?.isNotEmpty() == true) {
            // The count in the title matches the number of rows handed to the list.
            mViewBinding?.tvChangeSize?.text = "变更记录(${response.data!!.size})"
            initCompetitorMarkChange(response.data!!)
            mViewBinding?.vChangeView?.show()
        } else {
            // A null or empty list both end here, showing a count of 0 and hiding the section.
            mViewBinding?.tvChangeSize?.text = "变更记录(0)"
            mViewBinding?.vChangeView?.gone()
        }
    }

    override fun gatCompetitorMarkChangeFindPOSTFailed(e: Throwable?) {}

    /**
     * This screen makes no update or upload calls, so these interface callbacks stay empty.
     */
    override fun competitormarkUpdatePOST(baseResponse: BaseResponse<*>?) {}

    override fun competitormarkUpdatePOSTFailed(e: Throwable?) {}

    override fun uploadFilePOST(reponse: BaseResponse<*>?) {}

    override fun uploadFilePOSTFailed(e: Throwable?) {}

    private fun setRandomBackground(view: View?) {
        val backgrounds = listOf(
            R.drawable.map_store_plan_detail_approve_item_name_node_blue_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_green_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_purple_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_sky_blue_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_read_bg,
            R.drawable.map_store_plan_detail_approve_item_name_node_yellow_bg
        )
        // random() is safe to call here because the list is never empty.
        val randomBackground = backgrounds.random()
        view?.background = ContextCompat.getDrawable(this, randomBackground)
    }
}
