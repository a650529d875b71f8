/*
 * Shows a store plan's rating breakdown. When the view is created, the fragment asks the presenter
 * for the score result of the hosting activity's store site, and the presenter answers through
 * storePlanScoreResultReadPOST. That callback either switches the page to its empty state or fills
 * four parts in order: the grade bar (initRatingView plus one initScore* method), the category
 * table, the description lines and the chart. Each initScore* method tints the bar segments up to
 * its grade, then uses ConstraintSet to pin the score bubble and the dot onto the last tinted
 * segment. All UI work goes through mViewBinding, which exists only after onCreateView has run.
 */
package com.ixrazo.xlb.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.ixrazo.xlb.R
import com.ixrazo.xlb.contract.MapStorePlanDetailHomeContract
import com.ixrazo.xlb.databinding.FragmentStorePlanDetailRatingBinding
import com.ixrazo.xlb.databinding.LayoutStorePlanDetailRatingScoreTxtBinding
import com.ixrazo.xlb.databinding.LayoutStoreplanDetailRatingSubitemBinding
import com.ixrazo.xlb.databinding.LayoutStoreplanDetailRatingTypeBinding
import com.ixrazo.xlb.map.MapStorePlanDetailActivity
import com.ixrazo.xlb.responsebody.Description
import com.ixrazo.xlb.responsebody.ItemChangeReponse
import com.ixrazo.xlb.responsebody.MapStorePlanDetailApproveReponse
import com.ixrazo.xlb.responsebody.MapStorePlanDetailDynamicsReponse
import com.ixrazo.xlb.responsebody.MapStorePlanDetailShareReponse
import com.ixrazo.xlb.responsebody.StoreScoreCategoryResult
import com.ixrazo.xlb.responsebody.WrapBusinessGaoDeDataResponse
import com.ixrazo.xlb.responsebody.WrapStorePlanScoreBean
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.hide
import com.ixrazo.xlb.utils.ktext.setSafeText
import com.ixrazo.xlb.utils.ktext.show
import com.quaderel.mvplibrary.mvp.MvpFragment
import java.math.BigDecimal

/**
 * Implements the view side of the contract, but only the score result callback has a body; every
 * other callback is left empty.
 */
class StorePlanRatingFragment : MvpFragment<MapStorePlanDetailHomeContract.MapListPresenter>(), MapStorePlanDetailHomeContract.IListView  {



    override fun getBusinessGaodeDataFindPOST(response: WrapBusinessGaoDeDataResponse?) {
    }

    /**
     * Content is shown only when the wrapper, its data and a non-zero total score are all present.
     * Anything else, including a total of exactly 0.0, shows the empty page instead.
     */
    override fun storePlanScoreResultReadPOST( response: WrapStorePlanScoreBean?) {
         val reponse = response?.data
        if(response != null && reponse != null &&  reponse.total_score !=0.0) {
            mViewBinding?.page?.showContent()
            // When the category list is null, the page still switches to content, but none of the
            // parts below are filled. initRatingView sets the background of the underline that
            // initTxtLine later resizes.
            if(reponse?.store_score_category_results!=null) {

                initRatingView(reponse.total_score)
                initTable(reponse?.store_score_category_results)
                initTxtLine(reponse?.descriptions)
                mViewBinding?.rcvChart?.setDataList(reponse?.store_score_category_results)
            }

        }else{
            mViewBinding?.page?.showEmpty()
        }
    }

    override fun storePlanApprovePOST(reponse: MapStorePlanDetailApproveReponse?) {
    }

    override fun storePlanApprovePOST2(reponse: MapStorePlanDetailApproveReponse?) {

     }

    override fun storePlanApprovePOSTFailed(e: Throwable) {
    }

    override fun storePlanSharePOST(reponse: MapStorePlanDetailShareReponse?) {
    }

    override fun storePlanSharePOSTFailed(e: Throwable) {
    }

    override fun itemChangePOST(reponse: ItemChangeReponse?) {
    }

    override fun itemChangePOSTFailed(e: Throwable) {
    }

    override fun storePlanDynamicsPOST(reponse: MapStorePlanDetailDynamicsReponse?) {
    }

    override fun storePlanDynamicsPOSTFailed(e: Throwable) {
    }
    /**
     * Returns 0 because onCreateView below inflates the layout from the view binding itself.
     */
    override fun getLayoutId(): Int = 0

    override fun createPresent(): MapStorePlanDetailHomeContract.MapListPresenter { return MapStorePlanDetailHomeContract.MapListPresenter()
    }

     override fun initData(savedInstanceState: Bundle?)
    {
        // Only logs here; the data request is made in onViewCreated.
        Log.e("initData", "初始化在onCreate" )
    }


    /**
     * Stays null until onCreateView runs. Most view access uses safe calls, but the initScore*
     * methods force view ids with !!, so they need the binding to be set.
     */
    var mViewBinding: FragmentStorePlanDetailRatingBinding?= null
    /**
     * Read from the "showHalf" argument in onViewCreated. It becomes null when there are no
     * arguments and -1 when the key is missing; only the value 1 changes the layout.
     */
    var showHalf: Int? = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent container; the binding root becomes the fragment's view.
        mViewBinding=FragmentStorePlanDetailRatingBinding.inflate(inflater)
        return mViewBinding?.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is sent before showHalf is read. The host must be a
        // MapStorePlanDetailActivity, or the cast throws. The answer arrives in
        // storePlanScoreResultReadPOST.
        mPresenter.storePlanScoreResultReadPOST(mutableMapOf<String, Any>("fid" to (requireActivity() as MapStorePlanDetailActivity).storeSiteId))
        showHalf = arguments?.getInt("showHalf", -1)
        // With showHalf equal to 1, the chart, the bottom layout and the category table container
        // are hidden, which leaves the grade bar and the description text visible.
        showHalf?.let { if(it == 1){
            mViewBinding?.rcvChart?.gone()
            mViewBinding?.rlBottomLayout?.gone()
            mViewBinding?.llScoreTip?.gone()

        }
        }
    }

    /**
     * The first description goes into tvFirstScoreTxt with its tail bolded and underlined. The
     * remaining descriptions are joined into one extra row, followed by a fixed closing row. A
     * null or empty list clears the first text view and adds nothing.
     */
    fun initTxtLine(descriptions: List<Description>?) {
        if(descriptions!= null && descriptions.isNotEmpty() ) {
            mViewBinding?.tvFirstScoreTxt?.text = descriptions[0].description.toString()
            // Posted so it runs on a later pass of the UI thread queue, after the text set just
            // above. The width comes from the view's own paint applied to the plain string, so the
            // bold span does not change the measured value.
            mViewBinding?.tvFirstScoreTxt?.post {
                // Bold the last four characters and measure their width
                setLastFourCharsBold(mViewBinding?.tvFirstScoreTxt!!)
                val lastFourWidth = measureLastFourChars(mViewBinding?.tvFirstScoreTxt!!)

                // Match the underline width to the last four characters
                val vt = mViewBinding?.vScoreTxtLine?.layoutParams
                // toInt truncates, so a tail measuring 42.7 px gives an underline width of 42.
                vt?.width = lastFourWidth.toInt()
                mViewBinding?.vScoreTxtLine?.layoutParams = vt
            }

            // Example: descriptions ["x","a","","b"] skip index 0 and the empty entry, giving
            // "a;b;", so every kept text ends with a semicolon. The row is added even when all
            // later descriptions are empty, in which case its text is blank.
            if(descriptions.size != 1) {
                val sb = StringBuilder()
                for (index in 1 until descriptions.size) {
                    val descriptionText = descriptions[index].description
                    if (!descriptionText.isNullOrEmpty()) {
                        sb.append(descriptions[index].description).append(";")
                    }
                }

                // Each call adds new rows to llOtherTxt without removing earlier ones, so a second
                // result would show the lines twice.
                val bindingOther = LayoutStorePlanDetailRatingScoreTxtBinding.inflate(activity?.layoutInflater!!)
                bindingOther.tvScoreTxt.text = sb
                mViewBinding?.llOtherTxt?.addView(bindingOther.root)

                // Fixed closing sentence, added only when there is more than one description.
                val binding2 = LayoutStorePlanDetailRatingScoreTxtBinding.inflate(activity?.layoutInflater!!)
                binding2.tvScoreTxt.text = "请结合实际情况综合考虑。"
                mViewBinding?.llOtherTxt?.addView(binding2.root)
            }

        }else{
            mViewBinding?.tvFirstScoreTxt?.text = ""
        }
     }


    /**
     * 测量文本中最后四个字符的宽度
     */
    fun measureLastFourChars(textView: TextView): Float {
        val text = textView.text.toString()
        // Example: "abcdef" measures only "cdef", "ab" is measured whole, and empty text measures
        // 0.
        return if (text.length < 4) {
            // 文本长度不足4，返回整个文本的宽度
            textView.paint.measureText(text)
        } else {
            // 获取最后四个字符
            val lastFourChars = text.substring(text.length - 4)
            // 测量最后四个字符的宽度
            textView.paint.measureText(lastFourChars)
        }
    }

    /**
     * Set the last four characters of the text to a bold style
     */
    fun setLastFourCharsBold(textView: TextView) {
        val text = textView.text.toString()
        // Text shorter than four characters is bolded in full, so "ab" gets a span from 0 to 2.
        // Longer text gets a span from length-4 to length, so "abcdef" bolds indexes 2 to 5, which
        // is "cdef". In both cases the TextView's text is replaced by the new SpannableString.
        if (text.length < 4) {
            // 如果文本长度不足4，全部设置为粗体
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString
        } else {
            // 设置最后四个字符为粗体
            val spannableString = SpannableString(text)
            val start = text.length - 4
            val end = text.length
            spannableString.setSpan(
                StyleSpan(android.graphics.Typeface.BOLD),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString
        }
    }


    /**
     * For each category, one block is inflated into llScoreTip holding the first-level name, one
     * row per result and the weight. A null list adds nothing, and repeat calls append more blocks
     * rather than replacing the old ones.
     */
    fun initTable(storeScoreCategoryResultsList: List<StoreScoreCategoryResult>?) {
        if(storeScoreCategoryResultsList!=null) {
            for (storeScoreCategoryResult in storeScoreCategoryResultsList) {
                val binding =
                    LayoutStoreplanDetailRatingTypeBinding.inflate(activity?.layoutInflater!!)
                binding.tvCategory.text = storeScoreCategoryResult.first_level_name

                val results = storeScoreCategoryResult.results
                if (results != null) {
                    val resultsLength = results.size
                    for ((index, result) in results.withIndex()) {
                        // 使用 Activity 的 layoutInflater 来确保正确的 Context
                        val inflater = activity?.layoutInflater ?: LayoutInflater.from(context)
                        val bindingSub =
                            LayoutStoreplanDetailRatingSubitemBinding.inflate(inflater)

                        bindingSub.tvSencendLevelName.text = result.sencend_level_name
                        bindingSub.tvTotalScore.setSafeText(result.total_score)
                        // Only the last row loses its bottom divider; results.size - 1 is the same
                        // index as resultsLength - 1.
                        if (index == results.size - 1) {
                            bindingSub.vBottomLine.gone()
                        }
                        binding.tlSubItem.addView(bindingSub.root)
                    }
                }
                storeScoreCategoryResult.weight?.let {
                    // The weight is treated as a fraction. For example, 0.25 × 100 gives 25.00,
                    // which is stripped to 25 and shown as "25%", while 0.125 gives "12.5%". A
                    // null weight leaves tvWeight with its layout text.
                    val percentage = it.multiply(BigDecimal(100))?.stripTrailingZeros()?.toPlainString()?.plus("%") ?: "-"
                    binding.tvWeight.text = percentage
                }
                mViewBinding?.llScoreTip?.addView(binding.root)
            }

        }
    }
    /**
     * Grade bands are: below 60 is D, 60 to below 70 is C, 70 to below 80 is B, 80 up to and
     * including 90 is A, and above 90 is S. So 90.0 is A and 90.5 is S. A null total does nothing
     * at all.
     */
    private fun initRatingView(total_score: Double?) {
        total_score?.let {
            when {
                it.toDouble() < 60 -> initScoreD(it.toDouble())
                it.toDouble() < 70 -> initScoreC(it.toDouble())
                it.toDouble() < 80 -> initScoreB(it.toDouble())
                it.toDouble() <= 90 -> initScoreA(it.toDouble())
                else -> initScoreS(it.toDouble())
            }
            // Uses a string template of a Double, so a score of 85 shows as "85.0".
            mViewBinding?.tvScore?.text = "$it"
            mViewBinding?.clScoreView?.show()
            mViewBinding?.ivLineDot?.show()
        }
    }

    /**
     * Grade D tints only segment v0 and hides the tvD label; each higher grade tints one more
     * segment with rising alpha. Segments beyond the grade keep their layout background.
     */
    fun initScoreD(totalScore: Double) {
        mViewBinding?.tvD?.hide()
        mViewBinding?.vScoreTxtLine?.setBackgroundResource(R.drawable.shape_gradient_rating_d)

        mViewBinding?.v0?.setBackgroundResource(R.drawable.rating_line_bg_d)
        mViewBinding?.v0?.alpha = 0.3f

        mViewBinding?.tvScoreLevel?.setBackgroundResource(R.drawable.shape_rating_dot_d)

        mViewBinding?.ivBottomFlag?.setImageResource(R.mipmap.icon_mapflag_storeplan_rating_d_bottomflag)
        mViewBinding?.vRectangle?.setBackgroundResource(R.drawable.shape_rating_rectangle_d)
        mViewBinding?.ivLineDot?.setImageResource(R.drawable.icon_mapflag_storeplan_rating_d_circle)

        // Example: a total of 55.5 shows as "D | 55.5".
        mViewBinding?.tvScoreLevel?.text = "D | $totalScore"
        // Place the score view over the v0 segment
        val constraintSet = ConstraintSet()
        // Cloned from the current layout, so only the connections set below change; applyTo writes
        // them back to clStorePlanRating.
        constraintSet.clone(mViewBinding?.clStorePlanRating)

        val scoreViewId = mViewBinding?.clScoreView?.id!!
        val mParamsLeft = mViewBinding?.v0?.id!!
        val mParamsRight = mViewBinding?.v0?.id!!
        val mParamsTop = 0
        val mParamsBottom = mViewBinding?.v0?.id!!
        constraintSet.connect(scoreViewId, ConstraintSet.START, mParamsLeft, ConstraintSet.START)
        constraintSet.connect(scoreViewId, ConstraintSet.END, mParamsRight, ConstraintSet.END)
        // Target id 0 is ConstraintSet.PARENT_ID, so the bubble's top is tied to the parent's top,
        // while its start, end and bottom align to v0. This centers the bubble horizontally over
        // that segment.
        constraintSet.connect(scoreViewId, ConstraintSet.TOP, mParamsTop, ConstraintSet.TOP)
        constraintSet.connect(scoreViewId, ConstraintSet.BOTTOM, mParamsBottom, ConstraintSet.BOTTOM)

        constraintSet.applyTo(mViewBinding?.clStorePlanRating)

        // Center the line dot on the v0 segment
        val constraintSet2 = ConstraintSet()
        // Cloned again after the first applyTo, so this set already holds the bubble's constraints
        // and only adds the dot's.
        constraintSet2.clone(mViewBinding?.clStorePlanRating)

        val lineDotId = mViewBinding?.ivLineDot?.id!!
        val mParamsLeft2 = mViewBinding?.v0?.id!!
        val mParamsRight2 = mViewBinding?.v0?.id!!
        val mParamsTop2 = mViewBinding?.v0?.id!!
        val mParamsBottom2 = mViewBinding?.v0?.id!!
        // Tied to v0 on all four sides, the dot is centered on the segment both horizontally and
        // vertically.
        constraintSet2.connect(lineDotId, ConstraintSet.START, mParamsLeft2, ConstraintSet.START)
        constraintSet2.connect(lineDotId, ConstraintSet.END, mParamsRight2, ConstraintSet.END)
        constraintSet2.connect(lineDotId, ConstraintSet.TOP, mParamsTop2, ConstraintSet.TOP)
        constraintSet2.connect(lineDotId, ConstraintSet.BOTTOM, mParamsBottom2, ConstraintSet.BOTTOM)
        constraintSet2.applyTo(mViewBinding?.clStorePlanRating)
    }


    /**
     * Follows the same steps as initScoreD but anchors to v1. Segments v0 and v1 get the C
     * drawable at alphas 0.3 and 0.5, and the bubble and dot are pinned to v1. Unlike the other
     * grades, it also shows ivLineDot here, which initRatingView shows again afterwards.
     */
    fun initScoreC(totalScore: Double) {
        mViewBinding?.tvC?.hide()

        mViewBinding?.v0?.setBackgroundResource(R.drawable.rating_line_bg_c)
        mViewBinding?.v0?.alpha = 0.3f
        mViewBinding?.v1?.setBackgroundResource(R.drawable.rating_line_bg_c)
        mViewBinding?.v1?.alpha = 0.5f

        mViewBinding?.vScoreTxtLine?.setBackgroundResource(R.drawable.shape_gradient_rating_c)
        mViewBinding?.tvScoreLevel?.setBackgroundResource(R.drawable.shape_rating_dot_c)

        mViewBinding?.ivBottomFlag?.setImageResource(R.mipmap.icon_mapflag_storeplan_rating_c_bottomflag)
        mViewBinding?.vRectangle?.setBackgroundResource(R.drawable.shape_rating_rectangle_c)
        mViewBinding?.ivLineDot?.setImageResource(R.drawable.icon_mapflag_storeplan_rating_c_circle)
        mViewBinding?.ivLineDot?.show()
        mViewBinding?.tvScoreLevel?.text = "C | $totalScore"


        val constraintSet = ConstraintSet()
        constraintSet.clone(mViewBinding?.clStorePlanRating)

        val scoreViewId = mViewBinding?.clScoreView?.id!!
        val mParamsLeft = mViewBinding?.v1?.id!!
        val mParamsRight = mViewBinding?.v1?.id!!
        constraintSet.connect(scoreViewId, ConstraintSet.START, mParamsLeft, ConstraintSet.START)
        constraintSet.connect(scoreViewId, ConstraintSet.END, mParamsRight, ConstraintSet.END)
        constraintSet.connect(scoreViewId, ConstraintSet.TOP, 0, ConstraintSet.TOP)
        constraintSet.connect(scoreViewId, ConstraintSet.BOTTOM, mViewBinding?.v1?.id!!, ConstraintSet.BOTTOM)

        constraintSet.applyTo(mViewBinding?.clStorePlanRating)

        val constraintSet2 = ConstraintSet()
        constraintSet2.clone(mViewBinding?.clStorePlanRating)

        val lineDotId = mViewBinding?.ivLineDot?.id!!
        val mParamsLeft2 = mViewBinding?.v1?.id!!
        val mParamsRight2 = mViewBinding?.v1?.id!!
        val mParamsTop2 = mViewBinding?.v1?.id!!
        val mParamsBottom2 = mViewBinding?.v1?.id!!
        constraintSet2.connect(lineDotId, ConstraintSet.START, mParamsLeft2, ConstraintSet.START)
        constraintSet2.connect(lineDotId, ConstraintSet.END, mParamsRight2, ConstraintSet.END)
        constraintSet2.connect(lineDotId, ConstraintSet.TOP, mParamsTop2, ConstraintSet.TOP)
        constraintSet2.connect(lineDotId, ConstraintSet.BOTTOM, mParamsBottom2, ConstraintSet.BOTTOM)
        constraintSet2.applyTo(mViewBinding?.clStorePlanRating)
    }


    /**
     * Grade B tints v0 to v2 at alphas 0.3, 0.5 and 0.7, then anchors the bubble and dot to v2.
     */
    fun initScoreB(totalScore: Double) {
        mViewBinding?.tvB?.hide()
        mViewBinding?.v0?.setBackgroundResource(R.drawable.rating_line_bg_b)
        mViewBinding?.v0?.alpha = 0.3f
        mViewBinding?.v1?.setBackgroundResource(R.drawable.rating_line_bg_b)
        mViewBinding?.v1?.alpha = 0.5f
        mViewBinding?.v2?.setBackgroundResource(R.drawable.rating_line_bg_b)
        mViewBinding?.v2?.alpha = 0.7f


        mViewBinding?.vScoreTxtLine?.setBackgroundResource(R.drawable.shape_gradient_rating_b)
        mViewBinding?.tvScoreLevel?.setBackgroundResource(R.drawable.shape_rating_dot_b)

        mViewBinding?.ivBottomFlag?.setImageResource(R.mipmap.icon_mapflag_storeplan_rating_b_bottomflag)
        mViewBinding?.vRectangle?.setBackgroundResource(R.drawable.shape_rating_rectangle_b)
        mViewBinding?.ivLineDot?.setImageResource(R.drawable.icon_mapflag_storeplan_rating_b_circle)

        mViewBinding?.tvScoreLevel?.text = "B | $totalScore"

        val constraintSet = ConstraintSet()
        constraintSet.clone(mViewBinding?.clStorePlanRating)
        val scoreViewId = mViewBinding?.clScoreView?.id!!
        val mParamsLeft = mViewBinding?.v2?.id!!
        val mParamsRight = mViewBinding?.v2?.id!!
        constraintSet.connect(scoreViewId, ConstraintSet.START, mParamsLeft, ConstraintSet.START)
        constraintSet.connect(scoreViewId, ConstraintSet.END, mParamsRight, ConstraintSet.END)
        constraintSet.connect(scoreViewId, ConstraintSet.TOP, 0, ConstraintSet.TOP)
        constraintSet.connect(scoreViewId, ConstraintSet.BOTTOM, mViewBinding?.v2?.id!!, ConstraintSet.BOTTOM)
        constraintSet.applyTo(mViewBinding?.clStorePlanRating)

        val constraintSet2 = ConstraintSet()
        constraintSet2.clone(mViewBinding?.clStorePlanRating)

        val lineDotId = mViewBinding?.ivLineDot?.id!!
        val mParamsLeft2 = mViewBinding?.v2?.id!!
        val mParamsRight2 = mViewBinding?.v2?.id!!
        val mParamsTop2 = mViewBinding?.v2?.id!!
        val mParamsBottom2 = mViewBinding?.v2?.id!!
        constraintSet2.connect(lineDotId, ConstraintSet.START, mParamsLeft2, ConstraintSet.START)
        constraintSet2.connect(lineDotId, ConstraintSet.END, mParamsRight2, ConstraintSet.END)
        constraintSet2.connect(lineDotId, ConstraintSet.TOP, mParamsTop2, ConstraintSet.TOP)
        constraintSet2.connect(lineDotId, ConstraintSet.BOTTOM, mParamsBottom2, ConstraintSet.BOTTOM)
        constraintSet2.applyTo(mViewBinding?.clStorePlanRating)
    }

    /**
     * Grade A tints v0 to v3, with the fourth segment at alpha 0.8, and anchors to v3. It is
     * reached for totals from 80 up to and including 90.
     */
    fun initScoreA(totalScore: Double) {
        mViewBinding?.tvA?.hide()
        mViewBinding?.v0?.setBackgroundResource(R.drawable.rating_line_bg_a)
        mViewBinding?.v0?.alpha = 0.3f
        mViewBinding?.v1?.setBackgroundResource(R.drawable.rating_line_bg_a)
        mViewBinding?.v1?.alpha = 0.5f
        mViewBinding?.v2?.setBackgroundResource(R.drawable.rating_line_bg_a)
        mViewBinding?.v2?.alpha = 0.7f
        mViewBinding?.v3?.setBackgroundResource(R.drawable.rating_line_bg_a)
        mViewBinding?.v3?.alpha = 0.8f



        mViewBinding?.vScoreTxtLine?.setBackgroundResource(R.drawable.shape_gradient_rating_a)
        mViewBinding?.tvScoreLevel?.setBackgroundResource(R.drawable.shape_rating_dot_a)
        mViewBinding?.ivBottomFlag?.setImageResource(R.mipmap.icon_mapflag_storeplan_rating_a_bottomflag)
        mViewBinding?.vRectangle?.setBackgroundResource(R.drawable.shape_rating_rectangle_a)
        mViewBinding?.ivLineDot?.setImageResource(R.drawable.icon_mapflag_storeplan_rating_a_circle)
        mViewBinding?.tvScoreLevel?.text = "A | $totalScore"

        val constraintSet = ConstraintSet()
        constraintSet.clone(mViewBinding?.clStorePlanRating)
        val scoreViewId = mViewBinding?.clScoreView?.id!!
        val mParamsLeft = mViewBinding?.v3?.id!!
        val mParamsRight = mViewBinding?.v3?.id!!
        constraintSet.connect(scoreViewId, ConstraintSet.START, mParamsLeft, ConstraintSet.START)
        constraintSet.connect(scoreViewId, ConstraintSet.END, mParamsRight, ConstraintSet.END)
        constraintSet.connect(scoreViewId, ConstraintSet.TOP, 0, ConstraintSet.TOP)
        constraintSet.connect(scoreViewId, ConstraintSet.BOTTOM, mViewBinding?.v3?.id!!, ConstraintSet.BOTTOM)
        constraintSet.applyTo(mViewBinding?.clStorePlanRating)

        val constraintSet2 = ConstraintSet()
        constraintSet2.clone(mViewBinding?.clStorePlanRating)

        val lineDotId = mViewBinding?.ivLineDot?.id!!
        val mParamsLeft2 = mViewBinding?.v3?.id!!
        val mParamsRight2 = mViewBinding?.v3?.id!!
        val mParamsTop2 = mViewBinding?.v3?.id!!
        val mParamsBottom2 = mViewBinding?.v3?.id!!
        constraintSet2.connect(lineDotId, ConstraintSet.START, mParamsLeft2, ConstraintSet.START)
        constraintSet2.connect(lineDotId, ConstraintSet.END, mParamsRight2, ConstraintSet.END)
        constraintSet2.connect(lineDotId, ConstraintSet.TOP, mParamsTop2, ConstraintSet.TOP)
        constraintSet2.connect(lineDotId, ConstraintSet.BOTTOM, mParamsBottom2, ConstraintSet.BOTTOM)
        constraintSet2.applyTo(mViewBinding?.clStorePlanRating)
    }

    /**
     * Grade S tints all five segments, with v4 at full alpha, and anchors to v4. It is reached
     * only for totals above 90.
     */
    fun initScoreS(totalScore: Double) {
        mViewBinding?.tvS?.hide()
        mViewBinding?.v0?.setBackgroundResource(R.drawable.rating_line_bg_s)
        mViewBinding?.v0?.alpha = 0.3f
        mViewBinding?.v1?.setBackgroundResource(R.drawable.rating_line_bg_s)
        mViewBinding?.v1?.alpha = 0.5f

        mViewBinding?.v2?.setBackgroundResource(R.drawable.rating_line_bg_s)
        mViewBinding?.v2?.alpha = 0.7f
        mViewBinding?.v3?.setBackgroundResource(R.drawable.rating_line_bg_s)
        mViewBinding?.v3?.alpha = 0.8f
        mViewBinding?.v4?.setBackgroundResource(R.drawable.rating_line_bg_s)
        mViewBinding?.v4?.alpha = 1f

        mViewBinding?.vScoreTxtLine?.setBackgroundResource(R.drawable.shape_gradient_rating_s)
        mViewBinding?.tvScoreLevel?.setBackgroundResource(R.drawable.shape_rating_dot_s)

        mViewBinding?.ivBottomFlag?.setImageResource(R.mipmap.icon_mapflag_storeplan_rating_s_bottomflag)
        mViewBinding?.vRectangle?.setBackgroundResource(R.drawable.shape_rating_rectangle_s)
        mViewBinding?.ivLineDot?.setImageResource(R.drawable.icon_mapflag_storeplan_rating_s_circle)

        mViewBinding?.tvScoreLevel?.text = "S | $totalScore"
        val constraintSet = ConstraintSet()
        constraintSet.clone(mViewBinding?.clStorePlanRating)
        val scoreViewId = mViewBinding?.clScoreView?.id!!
        val mParamsLeft = mViewBinding?.v4?.id!!
        val mParamsRight = mViewBinding?.v4?.id!!
        constraintSet.connect(scoreViewId, ConstraintSet.START, mParamsLeft, ConstraintSet.START)
        constraintSet.connect(scoreViewId, ConstraintSet.END, mParamsRight, ConstraintSet.END)
        constraintSet.connect(scoreViewId, ConstraintSet.TOP, 0, ConstraintSet.TOP)
        constraintSet.connect(scoreViewId, ConstraintSet.BOTTOM, mViewBinding?.v4?.id!!, ConstraintSet.BOTTOM)
        constraintSet.applyTo(mViewBinding?.clStorePlanRating)


        val constraintSet2 = ConstraintSet()
        constraintSet2.clone(mViewBinding?.clStorePlanRating)

        val lineDotId = mViewBinding?.ivLineDot?.id!!
        val mParamsLeft2 = mViewBinding?.v4?.id!!
        val mParamsRight2 = mViewBinding?.v4?.id!!
        val mParamsTop2 = mViewBinding?.v4?.id!!
        val mParamsBottom2 = mViewBinding?.v4?.id!!
        constraintSet2.connect(lineDotId, ConstraintSet.START, mParamsLeft2, ConstraintSet.START)
        constraintSet2.connect(lineDotId, ConstraintSet.END, mParamsRight2, ConstraintSet.END)
        constraintSet2.connect(lineDotId, ConstraintSet.TOP, mParamsTop2, ConstraintSet.TOP)
        constraintSet2.connect(lineDotId, ConstraintSet.BOTTOM, mParamsBottom2, ConstraintSet.BOTTOM)
        constraintSet2.applyTo(mViewBinding?.clStorePlanRating)
    }


}
