/*
 * Shows a business-district detail page: an AMap view with the district outline, population
 * counts, three pie charts, tabbed nearby-service lists, competitor, collaborative and
 * own-distribution lists, and a SmartTable of nearby communities. onViewCreated reads the business
 * id from the host MapBusinessDetailActivity, wires the tabs and adapters, then sends two
 * presenter requests. Their replies arrive in getBusinessGaodeDataFindPOST and
 * gaodecommunityFindPOST, which fill the views. The outline is drawn when a sticky EventBus
 * message names MapBusinessDetailActivity, after which area_range is copied from that activity.
 * The MapView gets its lifecycle calls forwarded by hand, and brandPOI is kept so tab switches
 * refill the service list without a new request.
 */
package com.ixrazo.xlb.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.bin.david.form.core.SmartTable
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.bg.BaseBackgroundFormat
import com.bin.david.form.data.format.bg.IBackgroundFormat
import com.bin.david.form.data.format.sequence.BaseSequenceFormat
import com.bin.david.form.data.style.FontStyle
import com.bin.david.form.data.table.TableData
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.ixrazo.xlb.R
import com.ixrazo.xlb.adapter.ItemMapflagCompetitorMarkShortDetailAdapter
import com.ixrazo.xlb.adapter.ItemMapflagNearByServiceAdapter
import com.ixrazo.xlb.adapter.ItemMapflagOurDistributionAdapter
import com.ixrazo.xlb.bean.PoiLocationBean
import com.ixrazo.xlb.bean.TabEntity
import com.ixrazo.xlb.bean.WarpPoiLocationBeanBean
import com.ixrazo.xlb.bean.eventbus.MessageEvent
import com.ixrazo.xlb.contract.MapBusinessDetailContract
import com.ixrazo.xlb.databinding.FragmentBusinessDetailBusinessDataBinding
import com.ixrazo.xlb.databinding.LayoutMapflagFragmentDataBinding
import com.ixrazo.xlb.map.ApprovataskAuditCheckResponse
import com.ixrazo.xlb.map.MapBusinessDetailActivity
import com.ixrazo.xlb.map.MapBusinessDetailMapActivity
import com.ixrazo.xlb.responsebody.CommunityNearDetailResponse
import com.ixrazo.xlb.responsebody.CommunityNearDetailResponse.CommunityNearDetailResponseItem
import com.ixrazo.xlb.responsebody.FindFollowByReponse
import com.ixrazo.xlb.responsebody.MapBusinessDetailReponse
import com.ixrazo.xlb.responsebody.MapStorePlanDetailAttentionFlagReponse
import com.ixrazo.xlb.responsebody.MapStorePlanDetailAttentionReponse
import com.ixrazo.xlb.responsebody.StorePlanDeleteReponse
import com.ixrazo.xlb.responsebody.StorePlanInitailReponse
import com.ixrazo.xlb.responsebody.WrapBusinessGaoDeDataResponse
import com.ixrazo.xlb.responsebody.WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse
import com.ixrazo.xlb.responsebody.WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.TotalAgeDistribution
import com.ixrazo.xlb.utils.MySPTool
import com.ixrazo.xlb.utils.ktext.dpToPx
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.show
import com.ixrazo.xlb.utils.ktext.spToPx
import com.ixrazo.xlb.widget.JustCenterSpaceDecoration
import com.quaderel.mvplibrary.mvp.MvpFragment
import com.quaderel.mvplibrary.network.BaseResponse

import java.io.Serializable

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.internal.toImmutableList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Serves as the presenter's list view: onViewCreated calls getBusinessGaodeDataFindPOST and
 * gaodeBusinessCommunityFindPOST on mPresenter, and the replies land in
 * getBusinessGaodeDataFindPOST and gaodecommunityFindPOST below, which fill every data section of
 * the page.
 */
class BusinessDetailDataFragment : MvpFragment<MapBusinessDetailContract.MapListPresenter>(), MapBusinessDetailContract.IListView {

    /**
     * Assigned in onCreateView; every view access goes through ?. on it, so binding work that runs
     * while it is null changes nothing on screen instead of throwing.
     */
    var mViewBinding: FragmentBusinessDetailBusinessDataBinding? = null

    /**
     * Holds one brandPOI category at a time; onTabSelect and the first data response call
     * updateData with that category's icon and list.
     */
    private var itemMapflagNearByServiceAdapter: ItemMapflagNearByServiceAdapter? = null
    /**
     * The competitor and collaborative lists share this adapter class and differ in the icon and
     * list passed to updateData in getBusinessGaodeDataFindPOST.
     */
    private var nearByCompetitorPageAdapter: ItemMapflagCompetitorMarkShortDetailAdapter? = null
    private var nearByCollaborativePageAdapter: ItemMapflagCompetitorMarkShortDetailAdapter? = null
    private var nearByCompanyPageAdapter: ItemMapflagOurDistributionAdapter? = null

    /**
     * Same view as mViewBinding.stTable, cast to its row type in onViewCreated; initTabel
     * configures it and later resizes it to the drawn table height.
     */
    var tableDataView: SmartTable<CommunityNearDetailResponseItem>? = null


    /**
     * Kept from the last data response so switching tabs can refill the service list without a new
     * request; while it is null, tab taps change nothing.
     */
    private var brandPOI: BusinessGaoDeDataResponse.BrandPOI? = null
    /**
     * Vertices of the district outline, copied from the host activity when the sticky event
     * arrives; drawn by initMapArea and also handed to MapBusinessDetailMapActivity on a map tap.
     */
    private var area_range: List<LatLng>? = null

    /**
     * Replaced as a whole by each non-empty community response, never appended to.
     */
    var tableDatas: ArrayList<CommunityNearDetailResponseItem> = ArrayList()
    /**
     * Stays -1 when onViewCreated finds no activity, and that value is then sent in both requests
     * and in the map intent.
     */
    var businessId: Int = -1

    /**
     * Rebuilt from mTitles in onViewCreated; its index order is the position that onTabSelect
     * switches on.
     */
    private val mTabEntities: MutableList<CustomTabEntity> = ArrayList()
    /**
     * Positions 0 to 4 must stay in step with the when branches in onTabSelect, which read the
     * EDUCATION, TRANSPORT, MEDICAL, LIFE and LEISURE lists in that order.
     */
    private val mTitles = arrayOf("教育", "交通", "医疗", "生活", "休闲")

    override fun getLayoutId(): Int {
        return 0
    }

    override fun createPresent(): MapBusinessDetailContract.MapListPresenter {
        return MapBusinessDetailContract.MapListPresenter()
    }

    /**
     * This registration is paired with the unregister in onDestroy, so the subscriber stays on the
     * bus for the fragment's whole life, not just while its view exists.
     */
    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
        EventBus.getDefault().register(this)
    }

    /**
     * 保证MapView符合MapView的生命周期
     */
    override fun onDestroy() {
        // MapView teardown and EventBus unregistering are tied to the fragment's onDestroy rather
        // than to the view's lifetime.
        super.onDestroy()
        mViewBinding?.tmvMap?.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container; the root returned here becomes the fragment's view
        // and the binding is kept for all later access.
        mViewBinding = FragmentBusinessDetailBusinessDataBinding.inflate(inflater)
        return mViewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (activity != null) {
            // The cast assumes the host is MapBusinessDetailActivity; its data field becomes the
            // business id used in both requests and in the map intent.
            businessId = (activity as MapBusinessDetailActivity).data
        }
        // initMap takes the AMap from tmvMap and installs its settings and click listener before
        // MapView.onCreate is forwarded on the next line.
        initMap()
        //保证MapView符合MapView的生命周期
        mViewBinding?.tmvMap?.onCreate(savedInstanceState)
        // mTabEntities is a field that outlives a single view, so it is cleared before refilling
        // to keep exactly five tabs when the view is created again.
        mTabEntities.clear()
        for (mTitle in mTitles) {
            mTabEntities.add(TabEntity(mTitle, 0, 0))
        }
        // The cast holds because mTabEntities was created as an ArrayList.
        mViewBinding?.tl6?.setTabData(mTabEntities as ArrayList<CustomTabEntity>)
        mViewBinding?.tl6?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                brandPOI?.let {
                    // Resets the page to its content state first; each branch below then either
                    // fills the adapter or switches the page to its empty state.
                    mViewBinding?.rvNearByServicePage?.showContent(false, null)
                    val poiList: ArrayList<PoiLocationBean> = arrayListOf()
                    when (position) {
                        0 -> {
                            // Every branch follows one pattern: a non-null, non-empty category
                            // list goes to the adapter together with that category's icon, and a
                            // null or empty one shows the empty state.
                            if (it.getEDUCATION() != null && !it.getEDUCATION().isEmpty()) {
                                itemMapflagNearByServiceAdapter?.updateData(
                                    R.drawable.icon_mapflag_nearbyservice_edu,
                                    it.getEDUCATION()
                                )
                            } else {
                                mViewBinding?.rvNearByServicePage?.showEmpty(null)
                            }
                        }

                        1 -> {
                            if (it.getTRANSPORT() != null && !it.getTRANSPORT().isEmpty()) {
                                itemMapflagNearByServiceAdapter?.updateData(
                                    R.drawable.icon_mapflag_nearbyservice_transport,
                                    it.getTRANSPORT()
                                )
                            } else {
                                mViewBinding?.rvNearByServicePage?.showEmpty(null)
                            }
                        }

                        2 -> {
                            if (it.getMEDICAL() != null && !it.getMEDICAL().isEmpty()) {
                                itemMapflagNearByServiceAdapter?.updateData(
                                    R.drawable.icon_mapflag_nearbyservice_medical,
                                    it.getMEDICAL()
                                )
                            } else {
                                mViewBinding?.rvNearByServicePage?.showEmpty(null)
                            }
                        }

                        3 -> {
                            if (it.getLIFE() != null && !it.getLIFE().isEmpty()) {
                                itemMapflagNearByServiceAdapter?.updateData(
                                    R.drawable.icon_mapflag_nearbyservice_life,
                                    it.getLIFE()
                                )
                            } else {
                                mViewBinding?.rvNearByServicePage?.showEmpty(null)
                            }
                        }

                        4 -> {
                            if (it.getLEISURE() != null && !it.getLEISURE().isEmpty()) {
                                itemMapflagNearByServiceAdapter?.updateData(
                                    R.drawable.icon_mapflag_nearbyservice_leisure,
                                    it.getLEISURE()
                                )
                            } else {
                                mViewBinding?.rvNearByServicePage?.showEmpty(null)
                            }
                        }
                    }
                }
            }

            // Tapping the tab that is already selected does not refill the list.
            override fun onTabReselect(position: Int) {}
        })
        // Adapters are created after the tab listener is set but before the requests below go out,
        // so the response callbacks find them assigned.
        itemMapflagNearByServiceAdapter = ItemMapflagNearByServiceAdapter()
        mViewBinding?.rvNearByService?.adapter = itemMapflagNearByServiceAdapter
        mViewBinding?.rvNearByService?.addItemDecoration(
            JustCenterSpaceDecoration(
                requireContext()
            )
        )

        nearByCompetitorPageAdapter = ItemMapflagCompetitorMarkShortDetailAdapter()
        mViewBinding?.rvNearByCompetitor?.adapter = nearByCompetitorPageAdapter
        mViewBinding?.rvNearByCompetitor?.addItemDecoration(
            JustCenterSpaceDecoration(
                requireContext()
            )
        )
        nearByCollaborativePageAdapter = ItemMapflagCompetitorMarkShortDetailAdapter()
        mViewBinding?.rvNearByCollaborative?.adapter = nearByCollaborativePageAdapter
        mViewBinding?.rvNearByCollaborative?.addItemDecoration(
            JustCenterSpaceDecoration(
                requireContext()
            )
        )
        nearByCompanyPageAdapter = ItemMapflagOurDistributionAdapter()
        mViewBinding?.rvNearByCompany?.adapter = nearByCompanyPageAdapter
        mViewBinding?.rvNearByCompany?.addItemDecoration(
            JustCenterSpaceDecoration(
                requireContext()
            )
        )

        // First request: district data for this business id, typed BUSINESS_PLAN; its reply drives
        // the counts, all three charts and the nearby lists.
        val map = HashMap<String, Any>()
        map["business_id"] = businessId
        map["type"] = "BUSINESS_PLAN"
        mPresenter.getBusinessGaodeDataFindPOST(map)
        // Unchecked cast that gives the table its row type so initTabel can hand it TableData of
        // CommunityNearDetailResponseItem.
        tableDataView = mViewBinding?.stTable as SmartTable<CommunityNearDetailResponseItem>
        // These FontStyle calls set library-wide defaults and run before any table data is set;
        // initTabel later gives column titles a style of their own.
        FontStyle.setDefaultTextSize(15f.dpToPx())
        FontStyle.setDefaultTextColor(Color.parseColor("#1F2126"))

        // Second request adds the company id, read from shared preferences as an int and sent as a
        // string; the reply arrives in gaodecommunityFindPOST.
        val map1 = mapOf(
            "business_id" to businessId,
            "company_id" to MySPTool.getInt(requireContext(), "app_companyId").toString(),
            "type" to "BUSINESS_PLAN"
        )
        mPresenter.gaodeBusinessCommunityFindPOST(map1)
    }

    /**
     * The map from tmvMap, cached by initMap; setDrawPolygonDrawable uses it with !!, so a map
     * must have been obtained before an outline is drawn.
     */
    private var aMap: AMap? = null
    fun initMap() {
        // Compares references and replaces the cached map when the view hands back a different
        // instance.
        if (aMap !== mViewBinding?.tmvMap?.map) {
            aMap = mViewBinding?.tmvMap?.map
        }
        // Zoom buttons and tilt gestures are turned off for this map view.
        aMap?.uiSettings?.setZoomControlsEnabled(false)
        aMap?.uiSettings?.isTiltGesturesEnabled = false
        // Any tap on the map, wherever it lands, opens MapBusinessDetailMapActivity with the
        // business id, the current area_range and draw_type POINT; the tapped latLng is not used.
        aMap?.setOnMapClickListener(object : AMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng?) {
                val intent = Intent(requireActivity(), MapBusinessDetailMapActivity::class.java)
                intent.putExtra("businessId", businessId)  //区域id
                // If no outline has arrived yet, area_range is null and a null extra is stored.
                intent.putExtra("drawPoints", area_range as Serializable?) //区域经纬度列表
                intent.putExtra("draw_type", "POINT") //区域类型
                startActivityForResult(intent, 10000)
            }
        })
    }

    //绘制区域 多边型
    private var drawPolygon: Polygon? = null
    /**
     * Redraws from the area_range field; onEvent calls it right after refreshing that field from
     * the host activity.
     */
    fun initMapArea() {
        setDrawPolygonDrawable(area_range)
    }

    //绘制区域的逻辑
    private fun setDrawPolygonDrawable(area_range: List<LatLng>?) {
        // Removes the previous polygon first, so repeated calls leave at most one outline on the
        // map.
        drawPolygon?.let {
            it.remove()
            drawPolygon = null
        }
        // Three or more vertices are needed for an area; with fewer, the old outline is still
        // removed but nothing is drawn and the camera stays where it was.
        if (area_range?.isNullOrEmpty() == false && area_range.size > 2) {
            val polygonOptions = PolygonOptions().apply {
                addAll(area_range)
                strokeWidth(4f)
                    .strokeColor(resources.getColor(R.color.color_map_draw_red))
                    .fillColor(resources.getColor(R.color.color_map_draw_fill_red))
            }
            drawPolygon = aMap!!.addPolygon(polygonOptions)
            // The bounds cover every vertex, and the camera jumps without animation so the whole
            // outline fits with 20 pixels of padding on each side.
            val builder = LatLngBounds.Builder()
            area_range.forEach {
                builder.include(it)
            }
            val bounds = builder.build()
            aMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20))
        }
    }


    /**
     * Sticky subscriber: a MessageEvent posted before initData registers this fragment is still
     * delivered right after registration.
     */
    @Subscribe(sticky = true)
    fun onEvent(messageEvent: MessageEvent) { //这里可做判断，做相应处理
        if (!TextUtils.isEmpty(messageEvent.message)) { //根据自己的情况处理，这里只是通用写法
            // The message text chooses the action; with MapBusinessDetailActivity the outline is
            // copied from the host activity and redrawn.
            if ("MapBusinessDetailActivity" == messageEvent.message) {
                if (activity != null) {
                    area_range = (activity as MapBusinessDetailActivity?)?.area_range
                    initMapArea()
                }
            } else if ("BUSINESS_DISTRICT_FOLLOW_RECORD" == messageEvent.message) {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        //保证MapView符合MapView的生命周期
        mViewBinding?.tmvMap?.onResume()
    }

    override fun onPause() {
        super.onPause()
        //保证MapView符合MapView的生命周期
        mViewBinding?.tmvMap?.onPause()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Forwarded after super so the MapView writes its state into the same bundle the fragment
        // saves.
        mViewBinding?.tmvMap?.onSaveInstanceState(outState)
    }

    override fun businessPlanDetailPOST(reponse: MapBusinessDetailReponse?) {
        TODO("Not yet implemented")
    }

    override fun businessPlanDetailPOSTFailed(e: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun storePlanAttentionFlagPOST(reponse: MapStorePlanDetailAttentionFlagReponse?) {
        TODO("Not yet implemented")
    }

    override fun storePlanAttentionFlagPOSTFailed(e: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun storePlanAttentionPOST(reponse: MapStorePlanDetailAttentionReponse?) {
        TODO("Not yet implemented")
    }

    override fun storePlanAttentionPOSTFailed(e: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun storePlanAttentionCancelPOST(reponse: MapStorePlanDetailAttentionReponse?) {
        TODO("Not yet implemented")
    }

    override fun storePlanAttentionCancelPOSTFailed(e: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun businessPlanDeletePOST(reponse: StorePlanDeleteReponse?) {
        TODO("Not yet implemented")
    }

    override fun businessPlanDeletePOSTFailed(e: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun businessPlanReopenPOST(reponse: StorePlanDeleteReponse?) {
        TODO("Not yet implemented")
    }

    override fun businessPlanReopenPOSTFailed(e: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun businessPlanRejectPOST(reponse: StorePlanDeleteReponse?) {
        TODO("Not yet implemented")
    }

    override fun businessPlanRejectPOSTFailed(e: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun businessApprovalPOST(reponse: StorePlanDeleteReponse?) {
        TODO("Not yet implemented")
    }

    override fun businessApprovalPOSTFailed(e: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun businessPlanFirstPassPOST(reponse: StorePlanDeleteReponse?) {
        TODO("Not yet implemented")
    }

    override fun businessPlanFirstPassPOSTFailed(e: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun businessPlanPassPOST(reponse: StorePlanDeleteReponse?) {
        TODO("Not yet implemented")
    }

    override fun businessPlanPassPOSTFailed(e: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun storePlanRevokePOST(reponse: StorePlanDeleteReponse?) {
        TODO("Not yet implemented")
    }

    override fun storePlanRevokePOSTFailed(e: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun findFollowByPOST(reponse: FindFollowByReponse?) {
        TODO("Not yet implemented")
    }

    override fun findFollowByPOSTFailed(e: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun changeFollowByPOST(reponse: StorePlanDeleteReponse?) {
        TODO("Not yet implemented")
    }

    override fun changeFollowByPOSTFailed(e: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun getApprovataskAuditCheckPOST(reponse: ApprovataskAuditCheckResponse?) {
        TODO("Not yet implemented")
    }

    override fun getApprovataskAuditPOST(reponse: ApprovataskAuditCheckResponse?) {
        TODO("Not yet implemented")
    }

    override fun getApprovataskAuditPOSTFailed(e: Throwable?) {
        TODO("Not yet implemented")
    }


    /**
     * Fills the data section from one response. Nothing is updated unless data exists with at
     * least one traffic row; otherwise community counts, charts and every nearby list stay as they
     * were.
     */
    override fun getBusinessGaodeDataFindPOST(response: WrapBusinessGaoDeDataResponse?) {
        if (response != null && response.data != null && response.data!!.getTraffics() != null && response.data!!.getTraffics().size > 0) {
            // A community count of 0 hides both community blocks and skips the age and gender
            // charts, but the traffic chart and nearby lists below are still filled.
            if (response.data!!.getCommunitys() != 0) {
                mViewBinding?.rlCommunitysLayout?.show()
                mViewBinding?.llCommunitysLayout?.show()

                // Counts get thousands separators through getPeopleFormat, so 12345 shows as
                // 12,345.
                mViewBinding?.tvAreaCount?.text = getPeopleFormat(response.data!!.getCommunitys())
                mViewBinding?.tvHouseCount?.text = getPeopleFormat(response.data!!.getHouseholds())
                mViewBinding?.tvTotalPopulation?.text =
                    getPeopleFormat(response.data!!.getTotal_population())
                // Each chart block is shown when its distribution list is non-null and non-empty,
                // and hidden otherwise.
                if (response.data!!.getTotal_age_distribution() != null && !response.data!!.getTotal_age_distribution()
                        .isEmpty()
                ) {
                    mViewBinding?.llAgeChatLayout?.show()
                    initChatAgeSubsection(response.data!!.getTotal_age_distribution())
                } else {
                    mViewBinding?.llAgeChatLayout?.gone()
                }

                if (response.data!!.getTotal_gender_distribution() != null && !response.data!!.getTotal_gender_distribution()
                        .isEmpty()
                ) {
                    mViewBinding?.llGenderChatLayout?.show()
                    initChatGenderSubsection(response.data!!.getTotal_gender_distribution())
                } else {
                    mViewBinding?.llGenderChatLayout?.gone()
                }

            } else {
                mViewBinding?.rlCommunitysLayout?.gone()
                mViewBinding?.llCommunitysLayout?.gone()
            }
            // Per-type totals: totalTraffic1 collects PERMANENT rows, totalTraffic2 HOME rows and
            // totalTraffic3 ACTIVE rows, passed on in that order as changzhuAll, juzhuAll and
            // huoyueAll. Rows typed WORK, or any other type, add to no total.
            var totalTraffic1: Long = 0
            var totalTraffic2: Long = 0
            var totalTraffic3: Long = 0
            for (i in 0 until response.data!!.getTraffics().size) {
                val traffic = response.data!!.getTraffics()[i]
                if ("HOME" == traffic.getStats_type()) {
                    // Each counted row adds its female ratio times uv, rounded; a row with ratio
                    // 0.6 and uv 1234 adds round(740.4) = 740.
                    totalTraffic2 =
                        totalTraffic2 + Math.round(traffic.getFemale_ratio() * traffic.getUv())
                } else if ("WORK" == traffic.getStats_type()) {

                } else if ("PERMANENT" == traffic.getStats_type()) {
                    totalTraffic1 =
                        totalTraffic1 + Math.round(traffic.getFemale_ratio() * traffic.getUv())
                } else if ("ACTIVE" == traffic.getStats_type()) {
                    totalTraffic3 =
                        totalTraffic3 + Math.round(traffic.getFemale_ratio() * traffic.getUv())
                }
                val femaleRatio = traffic.getFemale_ratio()
                val maleRatio = traffic.getMale_ratio()
                val uv = traffic.getUv()
            }
            // Called whenever traffic rows exist, even when every total ends up 0.
            initChatGenderFemaleSubsection(
                totalTraffic1, totalTraffic2, totalTraffic3
            )

            // Stored for later tab switches; the first fill uses the education list, the category
            // at tab position 0.
            brandPOI = response.data!!.getBrand_poi()
            brandPOI?.let { it ->
                mViewBinding?.rvNearByServicePage?.showContent(false, null)
                if (it.getEDUCATION() != null && !it.getEDUCATION().isEmpty()) {
                    itemMapflagNearByServiceAdapter?.updateData(
                        R.drawable.icon_mapflag_nearbyservice_edu,
                        brandPOI?.getEDUCATION()
                    )
                } else {
                    mViewBinding?.rvNearByServicePage?.showEmpty(null)
                }
            }

            // Competitor and collaborative pages follow the same rule: a non-empty list fills its
            // adapter with a page-specific icon, otherwise the page shows its empty state.
            if (response.data!!.getCompetitor_details() != null && !response.data!!.getCompetitor_details()
                    .isEmpty()
            ) {
                mViewBinding?.rvNearByCompetitorPage?.showContent(false)
                nearByCompetitorPageAdapter?.updateData(
                    R.drawable.icno_mapflag_nearby_p_k,
                    response.data!!.getCompetitor_details()
                )
            } else {
                mViewBinding?.rvNearByCompetitorPage?.showEmpty(null)
            }
            if (response.data!!.getCollaborative_details() != null && !response.data!!.getCollaborative_details()
                    .isEmpty()
            ) {
                mViewBinding?.rvNearByCollaborativePage?.showContent(false)
                nearByCollaborativePageAdapter?.updateData(
                    R.drawable.icon_mapflag_nearby_xietong,
                    response.data!!.getCollaborative_details()
                )
            } else {
                mViewBinding?.rvNearByCollaborativePage?.showEmpty(null)
            }
            // The company page starts empty and switches to content when the own-distribution list
            // has rows.
            mViewBinding?.rvNearByCompanyPage?.showEmpty(null)
            if (response.data!!.getOur_distribution() != null && !response.data!!.getOur_distribution()
                    .isEmpty()
            ) {
                mViewBinding?.rvNearByCompanyPage?.showContent(false)
                nearByCompanyPageAdapter?.updateData(
                    response.data!!.getOur_distribution()
                )
            } else {
                mViewBinding?.rvNearByCompanyPage?.showEmpty(null)
            }
        }
    }


    /**
     * Fills the community table from the reply; a null or empty reply hides the table instead.
     */
    override fun gaodecommunityFindPOST(response: CommunityNearDetailResponse?) {
        if (response != null && response.data != null && response.data!!.size != 0) {
            mViewBinding?.stTable?.visibility = View.VISIBLE
            tableDatas = response.data!!
            // Each gate value is written back through its own setter, and distanceFormat is set
            // from distance truncated to Int, so 356.8 becomes 356. The columns read maxRatioGate
            // and distanceFormat by field name, so this loop must run before initTabel.
            for (item in response.data!!) {
                item.setrGate(item.getrGate())
                item.setbGate(item.getbGate())
                item.setlGate(item.getlGate())
                item.settGate(item.gettGate())
                item.setRbGate(item.getRbGate())
                item.setRtGate(item.getRtGate())
                item.setLbGate(item.getLbGate())
                item.setLtGate(item.getLtGate())
                item.setOtherGate(item.getOtherGate())
                item.setMaxRatioGate(item.getMaxRatioGate())
                item.setDistanceFormat(item.getDistance().toInt())
            }
            initTabel(response.data!!)
        } else {
            mViewBinding?.stTable?.visibility = View.GONE
        }
    }

    /**
     * A failed request leaves the table as it was.
     */
    override fun gaodecommunityFindPOSTFailed(e: Throwable?) {

    }

    override fun businessplanFlagPoiPOST(bean: BaseResponse<MutableList<PoiLocationBean>>?) {
        TODO("Not yet implemented")
    }

    override fun businessplanFlagPoiPOSTFailed(e: Throwable?) {
        TODO("Not yet implemented")
    }

    override fun flagpoiToprecordCancelPOST(reponse: BaseResponse<String>?) {
        TODO("Not yet implemented")
    }

    override fun flagpoiToprecordUpdatePOST(reponse: BaseResponse<*>?) {
        TODO("Not yet implemented")
    }

    override fun flagpoiToprecordSavePOST(reponse: WarpPoiLocationBeanBean?) {
        TODO("Not yet implemented")
    }

    override fun flagpoiToprecordPOIPOST(
        reponse: BaseResponse<PoiLocationBean>?,
        bean: PoiLocationBean?
    ) {
        TODO("Not yet implemented")
    }

    override fun storeSiteInitialPOST(
        reponse: StorePlanInitailReponse?,
        poiLocationBean: PoiLocationBean?
    ) {
        TODO("Not yet implemented")
    }

    //初始化性别分布数据
    fun initChatGenderSubsection(total_gender_distribution: List<TotalAgeDistribution>) {
        // Entries and colors are appended in pairs, so color i belongs to entry i; the male slice
        // comes first when present.
        val yVals = ArrayList<PieEntry>()
        val ds = PieDataSet(yVals, "颜色分布")
        val colors = ArrayList<Int>()
        // The list is expected with male first; if the first label is not 男 the two are swapped,
        // so for [女, 男] male becomes the second item. With a one-item list whose label is not 男,
        // male is null and only the female half is drawn.
        val maleData = total_gender_distribution.getOrNull(0)
        var male: TotalAgeDistribution? = total_gender_distribution.getOrNull(0)
        var female: TotalAgeDistribution? = total_gender_distribution.getOrNull(1)
        if ("男" != maleData?.getLabel_value()) {
            female = total_gender_distribution.getOrNull(0)
            male = total_gender_distribution.getOrNull(1)
        }
        if (male != null) {
            // The label uses the preformatted ratio while the slice uses the raw ratio; slices are
            // drawn in proportion to their values, so the split holds whatever scale the ratios
            // use.
            mViewBinding?.tvMealP?.text = "男性(" + male.getRatioFormat() + "%)"
            mViewBinding?.tvMealCount?.text = male.getCount().toString() + "人"
            yVals.add(PieEntry(male.getRatio().toFloat()))
            colors.add(
                ContextCompat.getColor(
                    requireContext(), R.color.male_ratio
                )
            )
        }
        if (female != null) {
            mViewBinding?.tvFemealP?.text = "女性(" + female.getRatioFormat() + "%)"
            mViewBinding?.tvFemealCount?.text = female.getCount().toString() + "人"
            yVals.add(PieEntry(female.getRatio().toFloat()))
            colors.add(
                ContextCompat.getColor(
                    requireContext(), R.color.female_ratio
                )
            )
        }
        // Colors are handed over as a read-only copy; values, icons and entry labels are switched
        // off because the numbers are shown in the TextViews set above.
        ds.colors = colors.toImmutableList()
        ds.setDrawValues(false)
        ds.setDrawIcons(false)
        val d = PieData(ds)
        mViewBinding?.pieChartGenderSubsection?.data = d
        mViewBinding?.pieChartGenderSubsection?.isRotationEnabled = false
        mViewBinding?.pieChartGenderSubsection?.setTouchEnabled(false)
        //设置中间圆点
        mViewBinding?.pieChartGenderSubsection?.isDrawHoleEnabled = true
        // The hole radius is a percent of the chart radius, so the visible ring is the outer
        // quarter of it.
        mViewBinding?.pieChartGenderSubsection?.holeRadius = 75f
        mViewBinding?.pieChartGenderSubsection?.setTransparentCircleRadius(0f)
        mViewBinding?.pieChartGenderSubsection?.setHoleColor(Color.TRANSPARENT)

        mViewBinding?.pieChartGenderSubsection?.description?.isEnabled = false
        mViewBinding?.pieChartGenderSubsection?.legend?.isEnabled = false
        mViewBinding?.pieChartGenderSubsection?.setUsePercentValues(false)
        mViewBinding?.pieChartGenderSubsection?.setDrawEntryLabels(false)

        mViewBinding?.pieChartGenderSubsection?.legend?.textColor = Color.TRANSPARENT

        // The center label is one string styled across its whole length with a single size and a
        // single grey.
        val text = "性别分布"
        val sp = SpannableString(text)
        sp.setSpan(
            AbsoluteSizeSpan(13f.spToPx(), true),
            0,
            sp.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_86909C
                )
            ), 0, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mViewBinding?.pieChartGenderSubsection?.centerText = sp
        mViewBinding?.pieChartGenderSubsection?.invalidate()
    }

    //初始化分布分段数据
    fun initChatAgeSubsection(totalAgeDistribution: List<TotalAgeDistribution>) {//先是年龄分部数
        // Slices are built in response order for the three named bands, with the folded >44 slice
        // added last.
        val yVals = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        // carviews and circClors are index-aligned: entries 0 to 2 belong to 19-24, 25-34 and
        // 35-44, and entry 3 to the folded >44 row.
        val carviews = arrayListOf(
            R.drawable.shape_bg_339dff,
            R.drawable.shape_bg_41d985,
            R.drawable.shape_bg_f5c918,
            R.drawable.shape_bg_ff9340
        )
        val circClors = arrayListOf(
            R.color.male_ratio,
            R.color.color_41d985,
            R.color.color_f5c918,
            R.color.color_ff9340
        )
        var lastRatio: Double = 0.0
        var lastRatioCount = 0;
        var lastRatioForamt: Long = 0
        // Only the labels "19-24", "25-34" and "35-44" get their own row, and the drawable and
        // color are picked by the label, so each row keeps its color whatever the response order.
        // Every other label is folded into the ">44" totals below.
        for (i in totalAgeDistribution.indices) {
            val item = totalAgeDistribution[i]
            // Rows are appended to llDataLayout without removing earlier ones, so a second call
            // adds its rows after the first set.
            val binding = LayoutMapflagFragmentDataBinding.inflate(activity?.layoutInflater!!)
            if (item.getLabel_value() == "25-34" || item.getLabel_value() == "19-24" || item.getLabel_value() == "35-44") {
                //19~24岁、25~34岁、35~44岁和大于44岁
                binding.tvAgeDistribution.text =
                    item.getLabel_value() + "(" + item.getRatioFormat() + "%)"
                binding.tvLevelCount.text = getPeopleFormat(item.getCount()) + "人"
                // For example 35-44 gives index 2, which selects shape_bg_f5c918 and color_f5c918.
                val colorIndex = listOf("19-24", "25-34", "35-44").indexOf(item.getLabel_value())
                binding.ivLeftColor.setBackgroundResource(carviews[colorIndex])
                colors.add(
                    ContextCompat.getColor(
                        requireContext(), circClors[colorIndex]
                    )
                )
                yVals.add(PieEntry(item.getRatio().toFloat()))
                mViewBinding?.llDataLayout?.addView(binding.root)
            } else {
                // Folded sums: bands with ratios 0.10 and 0.05 give lastRatio 0.15; the formatted
                // percents and the counts are summed the same way for the >44 label.
                lastRatio += item.getRatio()
                lastRatioForamt += item.getRatioFormat()
                lastRatioCount += item.getCount()
            }
        }
        // The >44 row and slice appear when the folded ratio sum is not 0, so folded bands that
        // all carry ratio 0 show nothing even if their counts are not 0.
        if (lastRatio != 0.0) {
            val binding = LayoutMapflagFragmentDataBinding.inflate(activity?.layoutInflater!!)
            binding.tvAgeDistribution.text = ">44(" + lastRatioForamt + "%)"

            binding.tvLevelCount.text = getPeopleFormat(lastRatioCount) + "人"
            binding.ivLeftColor.setBackgroundResource(carviews[3])
            yVals.add(PieEntry(lastRatio.toFloat()))
            colors.add(
                ContextCompat.getColor(
                    requireContext(), circClors[3]
                )
            )
            mViewBinding?.llDataLayout?.addView(binding.root)
        }

        // Slices use the raw ratios; the dataset label is not drawn because the legend is disabled
        // below.
        val ds = PieDataSet(yVals, "年龄分部")
        ds.colors = colors.toImmutableList()
        ds.setDrawValues(false)
        ds.setDrawIcons(false)
        val d = PieData(ds)
        mViewBinding?.pieChartAgeSubsection?.data = d
        mViewBinding?.pieChartAgeSubsection?.isRotationEnabled = false
        mViewBinding?.pieChartAgeSubsection?.setTouchEnabled(false)
        //设置中间圆点
        mViewBinding?.pieChartAgeSubsection?.isDrawHoleEnabled = true
        mViewBinding?.pieChartAgeSubsection?.holeRadius = 75f
        mViewBinding?.pieChartAgeSubsection?.setTransparentCircleRadius(0f)
        mViewBinding?.pieChartAgeSubsection?.setHoleColor(Color.TRANSPARENT)

        mViewBinding?.pieChartAgeSubsection?.description?.isEnabled = false
        mViewBinding?.pieChartAgeSubsection?.legend?.isEnabled = false
        mViewBinding?.pieChartAgeSubsection?.setUsePercentValues(false)
        mViewBinding?.pieChartAgeSubsection?.setDrawEntryLabels(false)

        mViewBinding?.pieChartAgeSubsection?.legend?.textColor = Color.TRANSPARENT

        val text = "年龄分布"
        val sp = SpannableString(text)
        sp.setSpan(
            AbsoluteSizeSpan(13f.spToPx(), true),
            0,
            sp.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_86909C
                )
            ), 0, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mViewBinding?.pieChartAgeSubsection?.centerText = sp
        mViewBinding?.pieChartAgeSubsection?.invalidate()
    }


    fun initChatGenderFemaleSubsection(
        changzhuAll: Long,
        juzhuAll: Long,
        huoyueAll: Long
    ) {
        // Each percent is rounded on its own, so they need not add to 100: totals 1, 1 and 1 give
        // 33% each, 99% in all. When all three are 0, each division is 0/0.0 = NaN and Math.round
        // yields 0, so every label reads 0%.
        val all = changzhuAll + juzhuAll + huoyueAll
        val yVals = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        //设置常驻
        val changzhuRatio = Math.round((changzhuAll / all.toDouble()) * 100)
        mViewBinding?.tvChangzhuRatio?.text = "常驻(" + changzhuRatio + "%)"
        mViewBinding?.tvChangzhuCount?.text = getPeopleFormat(changzhuAll) + "人"
        colors.add(
            ContextCompat.getColor(
                requireContext(), R.color.male_ratio
            )
        )
        // Slices take the rounded percents rather than the raw totals.
        yVals.add(PieEntry(changzhuRatio.toFloat()))
        //设置居住
        val juzhuRatio = Math.round((juzhuAll / all.toDouble()) * 100)
        mViewBinding?.tvJuzhuRatio?.text = "居住(" + juzhuRatio + "%)"
        mViewBinding?.tvJuzhuCount?.text = getPeopleFormat(juzhuAll) + "人"
        colors.add(
            ContextCompat.getColor(
                requireContext(), R.color.color_41d985
            )
        )
        yVals.add(PieEntry(juzhuRatio.toFloat()))
        //设置活跃
        val huoyueRatio = Math.round((huoyueAll / all.toDouble()) * 100)
        mViewBinding?.tvHuoyueRatio?.text = "活跃(" + huoyueRatio + "%)"
        mViewBinding?.tvHuoyueCount?.text = getPeopleFormat(huoyueAll) + "人"
        colors.add(
            ContextCompat.getColor(
                requireContext(), R.color.color_f5c918
            )
        )
        yVals.add(PieEntry(huoyueRatio.toFloat()))


        val ds = PieDataSet(yVals, "年龄分部")
        ds.colors = colors.toImmutableList()
        ds.setDrawValues(false)
        ds.setDrawIcons(false)
        val d = PieData(ds)
        mViewBinding?.pieChartWomen?.data = d
        mViewBinding?.pieChartWomen?.isRotationEnabled = false
        mViewBinding?.pieChartWomen?.setTouchEnabled(false)
        //设置中间圆点
        mViewBinding?.pieChartWomen?.isDrawHoleEnabled = true
        mViewBinding?.pieChartWomen?.holeRadius = 75f
        mViewBinding?.pieChartWomen?.setTransparentCircleRadius(0f)
        mViewBinding?.pieChartWomen?.setHoleColor(Color.TRANSPARENT)

        mViewBinding?.pieChartWomen?.description?.isEnabled = false
        mViewBinding?.pieChartWomen?.legend?.isEnabled = false
        mViewBinding?.pieChartWomen?.setUsePercentValues(false)
        mViewBinding?.pieChartWomen?.setDrawEntryLabels(false)

        mViewBinding?.pieChartWomen?.legend?.textColor = Color.TRANSPARENT

        // all is narrowed to Int for formatCount, so a sum above Int.MAX_VALUE wraps before it is
        // formatted.
        val text = BusinessDetailHomeFrament.formatCount(all.toInt())
        val text2 = "总人口"
        //拼接两个字符串
        val resultString = text + "\n" + text2
        val sp = SpannableString(resultString)
        sp.setSpan(
            AbsoluteSizeSpan(16f.spToPx(), true),
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_1F2126
                )
            ), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        sp.setSpan(
            AbsoluteSizeSpan(12f.spToPx(), true),
            text.length + 1,
            sp.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sp.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_86909C
                )
            ), text.length + 1, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mViewBinding?.pieChartWomen?.centerText = sp
        mViewBinding?.pieChartWomen?.invalidate()
    }

    /**
     * Inserts a comma before each digit whose count of digits from it to the end is a multiple of
     * 3, skipping the first digit. For 1234567, size 7: i = 1 leaves 6 and i = 4 leaves 3, giving
     * 1,234,567. Numbers under 1000 come back unchanged.
     */
    fun getPeopleFormat(uv: Int): String {
        if (uv == 0) {
            return "0"
        }
        val money = uv.toString()
        val builder = StringBuilder()
        val size = money.length
        for (i in 0 until size) {
            val left = size - i
            if (left % 3 == 0 && i != 0) {
                builder.append(",")
            }
            builder.append(money[i])
        }
        return builder.toString()
    }

    /**
     * Long version of the same grouping, used for the traffic totals.
     */
    fun getPeopleFormat(uv: Long): String {
        if (uv == 0L) {
            return "0"
        }
        val money = uv.toString()
        val builder = StringBuilder()
        val size = money.length
        for (i in 0 until size) {
            val left = size - i
            if (left % 3 == 0 && i != 0) {
                builder.append(",")
            }
            builder.append(money[i])
        }
        return builder.toString()
    }

    /**
     * Builds five columns and the table configuration, sets the data, then schedules a resize of
     * the view to the drawn table.
     */
    private fun initTabel(communityNearDetailResponseList: ArrayList<CommunityNearDetailResponseItem>) {
        // 创建列
        val communityName: Column<CommunityNearDetailResponseItem> = Column(
            "小区名称",
            "community_name"
        )
        // 设置固定列
        communityName.setFixed(true)
        // The community name column is fixed and 58 dp wide, staying in place while the other
        // columns scroll sideways.
        communityName.setWidth(58f.dpToPx())
        // The second Column argument is a field name that SmartTable reads from each row, so these
        // strings must match field names in CommunityNearDetailResponseItem.
        val population: Column<CommunityNearDetailResponseItem> = Column(
            "居住人口",
            "population"
        )
        val households: Column<CommunityNearDetailResponseItem> = Column(
            "居住户数",
            "households"
        )
        val maxRatioGate: Column<CommunityNearDetailResponseItem> = Column(
            "常出入大门",
            "maxRatioGate"
        )
        // Shows distanceFormat, the Int set in gaodecommunityFindPOST, rather than the raw
        // distance.
        val distance: Column<CommunityNearDetailResponseItem> = Column(
            "步行至商圈中心点距离(m)",
            "distanceFormat"
        )
        // 创建表格数据
        val tableData: TableData<CommunityNearDetailResponseItem> = TableData(
            "",
            communityNearDetailResponseList,
            communityName,
            population,
            households,
            maxRatioGate,
            distance
        )
        // The table title and the X sequence are hidden, and the Y sequence of row numbers stays
        // fixed while the table scrolls sideways.
        tableDataView?.config?.setShowTableTitle(false)
        tableDataView?.config?.setShowXSequence(false)
        tableDataView?.config?.setFixedYSequence(true)
        // 行序号格式
        tableData.setYSequenceFormat(object : BaseSequenceFormat() {
            // Row numbers print the position exactly as SmartTable passes it.
            override fun format(position: Int?): String {
                return position.toString()
            }
        })
        // The column header row and the count row each get their own background.
        val bg: IBackgroundFormat = BaseBackgroundFormat(Color.parseColor("#F9FAFC"))
        tableDataView?.config?.setColumnTitleBackground(bg)
        val bg1: IBackgroundFormat = BaseBackgroundFormat(Color.parseColor("#ffffff"))
        tableDataView?.config?.setCountBackground(bg1)

        // Column titles get a separate font style; cells keep the defaults set in onViewCreated.
        val style = FontStyle()
        style.setTextColor(Color.parseColor("#4E5969"))
        style.setTextSize(14f.spToPx())
        tableDataView?.config?.setColumnTitleStyle(style)
        tableDataView?.config?.setHorizontalPadding(16f.dpToPx())
        tableDataView?.config?.setVerticalPadding(10f.dpToPx())
        tableDataView?.config?.setColumnTitleVerticalPadding(10f.dpToPx())
        tableDataView?.config?.setColumnTitleHorizontalPadding(16f.dpToPx())
        // 设置数据
        tableDataView?.setTableData(tableData)
        // 等表格绘制后按表格实际高度调整控件高度
        lifecycleScope.launch {
            // After one second the view height is set to the bottom of the drawn table rect so the
            // whole table shows; the coroutine is cancelled if the fragment is destroyed first,
            // and if the rect is not ready the params are reassigned unchanged.
            delay(1000)
            val tableHeight = tableDataView?.tableData?.tableInfo?.tableRect?.bottom
            val layoutParams = tableDataView?.layoutParams
            if (tableHeight != null && layoutParams != null) {
                layoutParams.height = tableHeight
            }
            tableDataView?.layoutParams = layoutParams
        }

        // 输出列信息
        val columnCount = tableDataView?.tableData?.columns
        // Column and row counts are logged right after setTableData.
        Log.d("SmartTable", "列数: " + columnCount)
        // 验证行数
        val rowCount = tableDataView?.tableData?.lineSize
        Log.d("SmartTable", "行数: " + rowCount)
    }
}
