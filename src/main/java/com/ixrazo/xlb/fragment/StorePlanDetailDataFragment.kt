/*
 * Shows the data tab of a store-plan detail screen: a map marker for the plan point, three
 * population pie charts, nearby-service tabs, competitor, collaborative and own-distribution
 * lists, and a community table. onViewCreated reads storeSiteId from the hosting
 * MapStorePlanDetailActivity, builds the tabs, adapters and table defaults, then sends two
 * presenter requests; their callbacks, getStoresiteGaodeDataFindPOST and
 * gaodeStoreSiteCommunityFindPOST, fill the views. The marker is driven separately: a sticky
 * EventBus message makes onEvent copy name, state, business id and coordinates from the activity
 * into fields that initMapPoint and the map click handler both read. brandPOI is kept from the
 * area response so tab switches can redraw the service list without a new request, and the map
 * view's lifecycle calls are forwarded from the fragment's own callbacks.
 */
package com.ixrazo.xlb.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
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
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.bin.david.form.core.SmartTable
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.format.bg.BaseBackgroundFormat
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
import com.ixrazo.xlb.bean.TabEntity
import com.ixrazo.xlb.bean.eventbus.MessageEvent
import com.ixrazo.xlb.contract.MapStoreSiteDetailContract
import com.ixrazo.xlb.databinding.FragmentStorePlanDetailStorePlanDataBinding
import com.ixrazo.xlb.databinding.LayoutMapflagFragmentDataBinding
import com.ixrazo.xlb.map.ApprovataskAuditCheckResponse
import com.ixrazo.xlb.map.MapStorePlanDetailActivity
import com.ixrazo.xlb.map.MapStorePlanDetailMapActivity
import com.ixrazo.xlb.responsebody.CommunityNearDetailResponse
import com.ixrazo.xlb.responsebody.CommunityNearDetailResponse.CommunityNearDetailResponseItem
import com.ixrazo.xlb.responsebody.FindFollowByReponse
import com.ixrazo.xlb.responsebody.MapBusinessDetailReponse
import com.ixrazo.xlb.responsebody.MapStorePlanDetailAttentionFlagReponse
import com.ixrazo.xlb.responsebody.MapStorePlanDetailAttentionReponse
import com.ixrazo.xlb.responsebody.StorePlanDeleteReponse
import com.ixrazo.xlb.responsebody.WrapBusinessGaoDeDataResponse
import com.ixrazo.xlb.utils.MySPTool
import com.ixrazo.xlb.utils.ViewUtils
import com.ixrazo.xlb.utils.ktext.dpToPx
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.show
import com.ixrazo.xlb.utils.ktext.spToPx
import com.ixrazo.xlb.widget.JustCenterSpaceDecoration
import com.quaderel.mvplibrary.mvp.MvpFragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.internal.toImmutableList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

//门店规划详情数据页面
class StorePlanDetailDataFragment : MvpFragment<MapStoreSiteDetailContract.MapListPresenter>(),
    MapStoreSiteDetailContract.IListView {
    /**
     * Set in onCreateView, and every other use goes through ?., so any call made while it is still
     * null skips its view work instead of throwing.
     */
    var mViewBinding: FragmentStorePlanDetailStorePlanDataBinding? = null
    private var aMap: AMap? = null
    /**
     * Copied from the hosting activity in onViewCreated and sent as fid in both requests; it stays
     * null if the fragment has no activity at that moment.
     */
    var storeSiteId: String? = null
    /**
     * The stTable view cast to the community item type in onViewCreated; initTabel configures it,
     * and the delayed height step reads its computed table rectangle.
     */
    var tableDataView: SmartTable<CommunityNearDetailResponseItem>? = null
    /**
     * Replaced, not appended to, by each non-empty community response.
     */
    var tableDatas: ArrayList<CommunityNearDetailResponseItem> = ArrayList()

    /**
     * Returns 0 because the view comes from the binding inflated in onCreateView rather than from
     * a layout id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * The presenter built here receives the two requests sent at the end of onViewCreated and
     * reports back through the IListView callbacks below.
     */
    override fun createPresent(): MapStoreSiteDetailContract.MapListPresenter? {
        return MapStoreSiteDetailContract.MapListPresenter()
    }

    /**
     * Registering here means a sticky StorePlanDetailActivity message that was posted earlier is
     * delivered at once to onEvent; onDestroy unregisters.
     */
    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
        EventBus.getDefault().register(this)
    }

    /**
     * Destroys the map view with the fragment and unregisters from EventBus to match the register
     * call in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewBinding?.tmvMap?.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; its root is returned as the fragment's view and the binding
        // is kept for all later view access.
        mViewBinding = FragmentStorePlanDetailStorePlanDataBinding.inflate(inflater)
        return mViewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (activity != null) {
            // The cast requires the host to be MapStorePlanDetailActivity; any other host activity
            // would throw ClassCastException here.
            storeSiteId = (activity as MapStorePlanDetailActivity).storeSiteId
        }
        // The AMap instance is fetched and configured first, then the saved state is passed on to
        // the map view's onCreate.
        initMap()
        mViewBinding?.tmvMap?.onCreate(savedInstanceState)
        // Cleared first so that a recreated view does not collect a second copy of the five tabs.
        mTabEntities.clear()
        for (titles in mTitles) {
            mTabEntities.add(TabEntity(titles, 0, 0))
        }

        mViewBinding?.tl6?.setTabData(mTabEntities)
        // Tab positions follow the order of mTitles: 0 education, 1 transport, 2 medical, 3 life,
        // 4 leisure. Until an area response has stored brandPOI, selecting a tab does nothing.
        mViewBinding?.tl6?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                brandPOI?.let {
                    // The page is switched back to content before choosing; a null or empty
                    // category then flips it to the empty state, and the adapter is not updated in
                    // that case.
                    mViewBinding?.rvNearByServicePage?.showContent(false, null)
                    when (position) {
                        0 -> {
                            if (it.EDUCATION != null && it.EDUCATION.isNotEmpty()) {
                                itemMapflagNearByServiceAdapter?.updateData(
                                    R.drawable.icon_mapflag_nearbyservice_edu,
                                    brandPOI?.EDUCATION
                                )
                            } else {
                                mViewBinding?.rvNearByServicePage?.showEmpty(null)
                            }
                        }

                        1 -> {
                            if (it.TRANSPORT != null && it.TRANSPORT.isNotEmpty()) {
                                itemMapflagNearByServiceAdapter?.updateData(
                                    R.drawable.icon_mapflag_nearbyservice_transport,
                                    brandPOI?.TRANSPORT
                                )
                            } else {
                                mViewBinding?.rvNearByServicePage?.showEmpty(null)
                            }
                        }

                        2 -> {
                            if (it.MEDICAL != null && it.MEDICAL.isNotEmpty()) {
                                itemMapflagNearByServiceAdapter?.updateData(
                                    R.drawable.icon_mapflag_nearbyservice_medical,
                                    brandPOI?.MEDICAL
                                )
                            } else {
                                mViewBinding?.rvNearByServicePage?.showEmpty(null)
                            }
                        }

                        3 -> {
                            if (it.LIFE != null && it.LIFE.isNotEmpty()) {
                                itemMapflagNearByServiceAdapter?.updateData(
                                    R.drawable.icon_mapflag_nearbyservice_life,
                                    brandPOI?.LIFE
                                )
                            } else {
                                mViewBinding?.rvNearByServicePage?.showEmpty(null)
                            }
                        }

                        4 -> {
                            if (it.LEISURE != null && it.LEISURE.isNotEmpty()) {
                                itemMapflagNearByServiceAdapter?.updateData(
                                    R.drawable.icon_mapflag_nearbyservice_leisure,
                                    brandPOI?.LEISURE
                                )
                            } else {
                                mViewBinding?.rvNearByServicePage?.showEmpty(null)
                            }
                        }
                    }
                }
            }

            // Reselecting the current tab leaves the list as it is.
            override fun onTabReselect(position: Int) {

            }
        })


        // The adapters must exist before the responses arrive, since updateData is reached through
        // ?. and a null adapter would silently drop the data; each list gets the same centred
        // spacing decoration.
        itemMapflagNearByServiceAdapter = ItemMapflagNearByServiceAdapter()
        mViewBinding?.rvNearByService?.adapter = itemMapflagNearByServiceAdapter
        mViewBinding?.rvNearByService?.addItemDecoration(
            JustCenterSpaceDecoration(
                requireContext()
            )
        )
        // Competitor and collaborative lists use the same adapter class but separate instances,
        // each fed its own list and icon by the area response.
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

        // Own-distribution list; its updateData takes only the list, with no icon resource.
        nearByCompanyPageAdapter = ItemMapflagOurDistributionAdapter()
        mViewBinding?.rvNearByCompany?.adapter = nearByCompanyPageAdapter
        mViewBinding?.rvNearByCompany?.addItemDecoration(
            JustCenterSpaceDecoration(
                requireContext()
            )
        )
        // Unchecked cast of the table view to the community item type that the columns in
        // initTabel read from.
        tableDataView = mViewBinding?.stTable as SmartTable<CommunityNearDetailResponseItem>


        // Called on FontStyle itself, so these set the library's default text size and colour
        // before the table is built; initTabel later overrides only the column title style.
        FontStyle.setDefaultTextSize(dpToPx(15))
        FontStyle.setDefaultTextColor(Color.parseColor("#1F2126"))

        // First request: area data for this plan point, answered in getStoresiteGaodeDataFindPOST.
        var hashMap: MutableMap<String, Any?> = HashMap<String, Any?>()
        hashMap["fid"] = storeSiteId
        hashMap["type"] = "STORE_PLAN"//STORE_PLAN：门店规划点
        mPresenter?.getStoresiteGaodeDataFindPOST(hashMap)

        // Second request adds the company id read from preferences under app_companyId; its answer
        // fills the community table in gaodeStoreSiteCommunityFindPOST.
        val params = mapOf(
            "fid" to storeSiteId,
            "company_id" to MySPTool.getInt(requireContext(), "app_companyId").toString(),
            "type" to "STORE_PLAN"//STORE_PLAN：门店规划点
        )
        mPresenter?.gaodeStoreSiteCommunityFindPOST(params)
    }

    /**
     * Marker and map-click data. They hold these defaults until onEvent copies real values from
     * the activity, so a map click before that sends the point (0.0, 0.0) and an empty name and
     * state.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var storePlanName: String = ""
    var state: String = ""
    var businessId: Int = 0
    fun initMap() {
        // Reference comparison only replaces the cached AMap when the view hands back a different
        // object.
        if (aMap !== mViewBinding?.tmvMap?.map) {
            aMap = mViewBinding?.tmvMap?.map
        }
        // Zoom buttons and tilt gestures are turned off; a tap on the map opens the full map
        // screen instead.
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.uiSettings?.isTiltGesturesEnabled = false
        aMap?.setOnMapClickListener(object : AMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) {
                // Passes the point, name, state and business id captured by onEvent to the full
                // map screen; request code 10000 tags the result of that launch.
                val intent = Intent(requireActivity(), MapStorePlanDetailMapActivity::class.java)
                val mapPoint = LatLng(latitude, longitude)
                intent.putExtra("LatLng", mapPoint)
                intent.putExtra("storePlanName", storePlanName)
                intent.putExtra("state", state)
                intent.putExtra("businessId", businessId)
                startActivityForResult(intent, 10000)
            }
        })


    }

    /**
     * Draws the store-plan marker from the fields onEvent has just filled; in this class it is
     * called only from onEvent.
     */
    fun initMapPoint() {
        val storePlanPoint = LatLng(latitude, longitude)
        setSearchMakerDrawable(storePlanPoint, storePlanName, "storePlan", state)
    }

    // 门店规划点按状态选择标记图标
    fun setSearchMakerDrawable(
        latLng: LatLng,
        name: String,
        markerType: String,
        state: String
    ) {
        // Icon by state, for example: FIRST_AUDIT picks map_marker_four_iv, STORE_BUILD picks
        // map_marker_three_iv, STORE_SIGN picks map_marker_one_iv, and any state not listed falls
        // to map_marker_five_iv. Every store-plan marker is drawn at 112 by 126.
        if (("storePlan").equals(markerType)) {

            // This starting value is always replaced, because the if-chain below ends in an else.
            var mapIconRes: Int = com.ixrazo.xlb.R.drawable.map_marker_one_iv
            if (state.equals("INIT_PRE")) {
                mapIconRes = com.ixrazo.xlb.R.drawable.map_marker_two_iv
            } else if (state.equals("INIT") || state.equals("FIRST_AUDIT")) {
                mapIconRes = com.ixrazo.xlb.R.drawable.map_marker_four_iv
            } else if (state.equals("SECOND_AUDIT") || state.equals("STORE_BUILD")) {
                mapIconRes = com.ixrazo.xlb.R.drawable.map_marker_three_iv
            } else if (state.equals("STORE_SIGN")) {
                mapIconRes = com.ixrazo.xlb.R.drawable.map_marker_one_iv
            } else {
                mapIconRes = com.ixrazo.xlb.R.drawable.map_marker_five_iv
            }
            setMakerDrawable(mapIconRes, 112, 126, latLng, name, "", markerType)
        } else if (("erpStore").equals(markerType)) {
            setMakerDrawable(
                com.ixrazo.xlb.R.drawable.map_marker_one_iv,
                32, 36, latLng, name, "", markerType
            )
        }
    }

    /**
     * Renders a marker view through ViewUtils.getMakerBitmapView with the given icon, size and
     * label, adds it at latlng, then moves the camera onto that single point. Each call adds a
     * further marker, and earlier markers are not removed here.
     */
    fun setMakerDrawable(
        mapMark: Int,
        width: Int,
        height: Int,
        latlng: LatLng,
        name: String,
        creatTime: String,
        markerType: String
    ) {
        //设置覆盖物
        val options = MarkerOptions()
            .icon(
                BitmapDescriptorFactory.fromView(
                    ViewUtils.getMakerBitmapView(
                        requireActivity(),
                        mapMark,
                        width,
                        height,
                        name,
                        creatTime,
                        false,
                        false
                    )
                )
            )
            .position(latlng)
            .anchor(0.5f, 1f)
            .title(markerType)
            .draggable(false)
        // anchor(0.5, 1) places the bottom centre of the icon on the point, and the marker title
        // carries markerType, not the display name.
        aMap?.addMarker(
            options
        )

        // A bounds built from one point, with 20 px padding, centres the camera on that point.
        val builder: LatLngBounds.Builder = LatLngBounds.Builder()
        builder.include(latlng)
        val bounds: LatLngBounds = builder.build()
        aMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20))

    }

    /**
     * Sticky, so a message posted before this fragment registered in initData is still delivered
     * on registration.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: MessageEvent) {
        if (!TextUtils.isEmpty(event.message)) {
            // Only the StorePlanDetailActivity message acts; BUSINESS_DISTRICT_FOLLOW_RECORD and
            // any other message change nothing.
            if ("StorePlanDetailActivity" == event.message) {

                // The fields are filled before initMapPoint because both it and a later map click
                // read them; with no activity attached, nothing is copied and no marker is drawn.
                if (activity != null) {
                    storePlanName = (activity as MapStorePlanDetailActivity).storePlanName
                    state = (activity as MapStorePlanDetailActivity).state
                    businessId = (activity as MapStorePlanDetailActivity).businessId
                    latitude = (activity as MapStorePlanDetailActivity).latitude
                    longitude = (activity as MapStorePlanDetailActivity).longitude
                    initMapPoint()
                }
            } else if ("BUSINESS_DISTRICT_FOLLOW_RECORD" == event.message) {
            }
        }

    }

    /**
     * The map view's own resume, pause and save-state calls are forwarded from the fragment's
     * lifecycle, as the AMap map view needs them to keep its rendering and state in step.
     */
    override fun onResume() {
        super.onResume()
        mViewBinding?.tmvMap?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding?.tmvMap?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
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
     * Nearby-service categories from the last area response, kept so the tab listener can switch
     * category without another request.
     */
    private var brandPOI: WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.BrandPOI? = null

    /**
     * Handles the area response. A null response, null data, or a missing or empty traffics list
     * returns before any view is touched, even when community data is present, so every section
     * then keeps its layout defaults.
     */
    override fun getStoresiteGaodeDataFindPOST(response: WrapBusinessGaoDeDataResponse?) {
        if (response == null || response.data == null || response.data.traffics == null || response.data.traffics.size <= 0) {
            return
        }
        // A community count of 0 hides both community blocks; otherwise the three counts are shown
        // with thousands separators, and each chart appears only when its distribution list is
        // non-empty.
        if (response.data.communitys != 0) {
            mViewBinding?.rlCommunitysLayout?.show()
            mViewBinding?.llCommunitysLayout?.show()
            mViewBinding?.tvAreaCount?.setText(getPeopleFormat(response.data.communitys))
            mViewBinding?.tvHouseCount?.setText(getPeopleFormat(response.data.households))
            mViewBinding?.tvTotalPopulation?.setText(getPeopleFormat(response.data.total_population))
            if (response.data.total_age_distribution != null && !response.data.total_age_distribution.isEmpty()) {
                mViewBinding?.llAgeChatLayout?.show()
                initChatAgeSubsection(response.data.total_age_distribution)
            } else {
                mViewBinding?.llAgeChatLayout?.gone()
            }

            if (response.data.total_gender_distribution != null && !response.data.total_gender_distribution.isEmpty()) {
                mViewBinding?.llGenderChatLayout?.show()
                initChatGenderSubsection(response.data.total_gender_distribution)
            } else {
                mViewBinding?.llGenderChatLayout?.gone()
            }
        } else {
            mViewBinding?.rlCommunitysLayout?.gone()
            mViewBinding?.llCommunitysLayout?.gone()
        }
        // Sums per stats_type: HOME into juzhuAll, PERMANENT into changzhuAll, ACTIVE into
        // huoyueAll, while WORK and unknown types add nothing. Each term is round(female_ratio ×
        // uv), e.g. 0.45 × 1000 gives 450, and several entries of the same type add up.
        var changzhuAll: Long = 0//常住
        var juzhuAll: Long = 0//居住
        var huoyueAll: Long = 0//活跃
        for (i in 0 until response.data.traffics.size) {
            var traffic = response.data.traffics[i]
            if ("HOME" == traffic.stats_type) {
                juzhuAll += Math.round(traffic.female_ratio * traffic.uv)//居住
            } else if ("WORK" == traffic.stats_type) {
                //工作
            } else if ("PERMANENT" == traffic.stats_type) {//常住
                changzhuAll += Math.round(traffic.female_ratio * traffic.uv)
            } else if ("ACTIVE" == traffic.stats_type) {//活跃
                huoyueAll += Math.round(traffic.female_ratio * traffic.uv)
            }
            var femaleRatio = traffic.female_ratio
            var maleRatio = traffic.male_ratio
            var uv = traffic.uv
        }

        // Runs whenever traffics is non-empty, even if no entry matched the three counted types,
        // in which case all three totals reach it as 0.
        initChatGenderFemaleSubsection(changzhuAll, juzhuAll, huoyueAll)

        // Stored for the tab listener; the service list is first filled with the education
        // category, the one tab 0 shows.
        brandPOI = response.data.brand_poi
        brandPOI?.let {
            mViewBinding?.rvNearByServicePage?.showContent(false, null)
            if (brandPOI?.EDUCATION != null && (brandPOI!!.EDUCATION.isNotEmpty())) {
                itemMapflagNearByServiceAdapter?.updateData(
                    R.drawable.icon_mapflag_nearbyservice_edu,
                    brandPOI?.EDUCATION
                )
            } else {
                mViewBinding?.rvNearByServicePage?.showEmpty(null)
            }
        }

        // Competitor details show with the competitor icon when present; otherwise the page shows
        // its empty state.
        if (response.data.competitor_details != null && !response.data.competitor_details.isEmpty()) {
            mViewBinding?.rvNearByCompetitorPage?.showContent(false)
            nearByCompetitorPageAdapter?.updateData(
                R.drawable.icno_mapflag_nearby_p_k,
                response.data.competitor_details
            )
        } else {
            mViewBinding?.rvNearByCompetitorPage?.showEmpty(null)
        }

        // Collaborative details follow the same rule with their own icon and adapter.
        if (response.data.collaborative_details != null && !response.data.collaborative_details.isEmpty()) {
            mViewBinding?.rvNearByCollaborativePage?.showContent(false)
            nearByCollaborativePageAdapter?.updateData(
                R.drawable.icon_mapflag_nearby_xietong,
                response.data.collaborative_details
            )
        } else {
            mViewBinding?.rvNearByCollaborativePage?.showEmpty(null)
        }

        mViewBinding?.rvNearByCompanyPage?.showEmpty(null)
        // Own-distribution data decides the final state: content when the list is non-empty, empty
        // otherwise.
        if (response.data.our_distribution != null && !response.data.our_distribution.isEmpty()) {
            mViewBinding?.rvNearByCompanyPage?.showContent(false)
            nearByCompanyPageAdapter?.updateData(
                response.data.our_distribution
            )
        } else {
            mViewBinding?.rvNearByCompanyPage?.showEmpty(null)
        }

    }

    /**
     * Failure of the area request leaves the views unchanged.
     */
    override fun gaodecommunityFindPOSTFailed(e: Throwable?) {
    }

    /**
     * The table is shown only for a non-null, non-empty list; anything else hides the table view.
     */
    override fun gaodeStoreSiteCommunityFindPOST(response: CommunityNearDetailResponse?) {
        if (response != null && response.data != null && response.data.size != 0) {
            mViewBinding?.stTable?.setVisibility(View.VISIBLE)
            // Keeps the list for later use; the cast requires the response list to be an ArrayList
            // at runtime.
            tableDatas = response.data as ArrayList<CommunityNearDetailResponse.CommunityNearDetailResponseItem>

            // Each item's gate values are passed back through their own setters, and
            // distanceFormat receives the distance truncated to whole metres, e.g. 152.8 becomes
            // 152, which is what the distance column shows.
            for (data: CommunityNearDetailResponse.CommunityNearDetailResponseItem in response.data) {
                data.setrGate(data.getrGate())
                data.setbGate(data.getbGate())
                data.setlGate(data.getlGate())
                data.settGate(data.gettGate())
                data.rbGate = data.rbGate
                data.rtGate = data.rtGate
                data.lbGate = data.lbGate
                data.ltGate = data.ltGate
                data.otherGate = data.otherGate
                data.maxRatioGate = data.maxRatioGate
                data.maxRatioGate = data.maxRatioGate
                data.distanceFormat = data.distance.toInt()
            }
            initTabel(response.data as ArrayList<CommunityNearDetailResponse.CommunityNearDetailResponseItem>)
        } else {
            mViewBinding?.stTable?.setVisibility(View.GONE)
        }

    }

    /**
     * Fills the gender chart and its two labels. Entry 0 is taken as male unless its label_value
     * is not 男, in which case entries 0 and 1 swap roles; if the list holds a single female entry,
     * only a female slice is drawn. Percent text truncates, e.g. a ratio of 0.526 shows 52%.
     */
    fun initChatGenderSubsection(total_gender_distribution: List<WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.TotalAgeDistribution>) {
        var entries: MutableList<PieEntry> = ArrayList()
        // entries and colors are filled in step by the two let blocks below, so slice i always
        // takes colors[i].
        var PieDataSet: PieDataSet = PieDataSet(entries, "颜色分布")
        var colors: MutableList<Int> = ArrayList()
        var maleData = total_gender_distribution?.getOrNull(0)
        var ageDistributionMaleData: WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.TotalAgeDistribution? =
            total_gender_distribution?.getOrNull(0)
        var ageDistributionFemaleData: WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.TotalAgeDistribution? =
            total_gender_distribution?.getOrNull(1)
        if (!"男".equals(maleData?.label_value)) {
            ageDistributionMaleData = total_gender_distribution?.getOrNull(1)
            ageDistributionFemaleData = total_gender_distribution?.getOrNull(0)
        }
        ageDistributionMaleData?.let {
            mViewBinding?.tvMealP?.setText(
                "男性" + "(" + (it.ratio * 100).toInt() + "%)"
            )
            mViewBinding?.tvMealCount?.setText(it.count.toString() + "人")
            // The slice value is the raw ratio; the chart draws slices in proportion to these
            // values.
            entries.add(PieEntry(it.ratio.toFloat()))
            colors.add((ContextCompat.getColor(requireContext(), R.color.male_ratio)))
        }
        ageDistributionFemaleData?.let {
            mViewBinding?.tvFemealP?.setText(
                "女性" + "(" + (it.ratio * 100).toInt() + "%)"
            )
            mViewBinding?.tvFemealCount?.setText(it.count.toString() + "人")
            entries.add(PieEntry(it.ratio.toFloat()))
            colors.add((ContextCompat.getColor(requireContext(), R.color.female_ratio)))
        }

        /**
         * 设置颜色填充样式
         */
        PieDataSet.setColors(colors.toImmutableList())
        // Values, icons and entry labels are switched off, so the percentages appear only in the
        // text views beside the chart.
        PieDataSet.setDrawValues(false)
        PieDataSet.setDrawIcons(false)
        val pieData = PieData(PieDataSet)

        mViewBinding?.pieChartGenderSubsection?.data = pieData
        // Rotation and touch are disabled, so the chart cannot be turned or tapped.
        mViewBinding?.pieChartGenderSubsection?.setRotationEnabled(false)
        mViewBinding?.pieChartGenderSubsection?.setTouchEnabled(false)
        // 设置PieChart能否显示空心区域
        mViewBinding?.pieChartGenderSubsection?.isDrawHoleEnabled = true
        // 设置中心空心区域的半径
        mViewBinding?.pieChartGenderSubsection?.holeRadius = 75f//百分比表示
        // 外边框透明
        mViewBinding?.pieChartGenderSubsection?.setTransparentCircleRadius(0f)
        // 设置空心的颜色
        mViewBinding?.pieChartGenderSubsection?.setHoleColor(Color.TRANSPARENT)
        // 去除描述
        mViewBinding?.pieChartGenderSubsection?.getDescription()?.setEnabled(false)
        mViewBinding?.pieChartGenderSubsection?.getLegend()?.setEnabled(false); // 隐藏图例
        mViewBinding?.pieChartGenderSubsection?.setUsePercentValues(false)//设置是否可以显示百分数
        mViewBinding?.pieChartGenderSubsection?.setDrawEntryLabels(false)

        mViewBinding?.pieChartGenderSubsection?.getLegend()?.setTextColor(
            Color.TRANSPARENT
        )

        //饼状图中间
        val spannableString = SpannableString("性别分布")

        // The whole centre label gets one size and a grey colour, as it is a single caption with
        // no number.
        spannableString.setSpan(
            AbsoluteSizeSpan(spToPx(13), true),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_86909C
                )
            ), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        mViewBinding?.pieChartGenderSubsection?.centerText = spannableString
        // Redraws the chart with the new data and centre text.
        mViewBinding?.pieChartGenderSubsection?.invalidate(); // refresh

    }

    /**
     * Builds the age chart and appends one row per bucket to llDataLayout. Rows for 19-24, 25-34
     * and 35-44 appear in response order; every other label is summed into one >44 row added last.
     * Example: 45-54 (ratio 0.2, ratioFormat 20, 300 people) and 55+ (0.1, 10, 150) become
     * >44(30%), 450人, with a slice of 0.3. Rows already in llDataLayout are not cleared first.
     */
    fun initChatAgeSubsection(total_age_distribution: List<WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.TotalAgeDistribution>) {
        var entries: MutableList<PieEntry> = ArrayList()
        // 用数组保存颜色值
        var colors: MutableList<Int> = ArrayList()
        // The drawable and colour lists are indexed by the bucket's label: 19-24, 25-34, 35-44 and
        // the merged >44 row take entries 0 to 3, whatever the response order.
        val colorsRes = arrayListOf<Int>(
            R.drawable.shape_bg_339dff,
            R.drawable.shape_bg_41d985,
            R.drawable.shape_bg_f5c918,
            R.drawable.shape_bg_ff9340
        )
        val colorsIconRes = arrayListOf<Int>(
            R.color.male_ratio,
            R.color.color_41d985,
            R.color.color_f5c918,
            R.color.color_ff9340
        )
        // Running totals for every label outside the three named buckets: ratio for the slice, the
        // summed ratioFormat for the percent text, and the head count.
        var maxAgeRatio = 0.0//其余年龄段占比
        var maxAgeZhenadd: Long = 0//其余年龄段百分比
        var maxAgeCount = 0//其余年龄段人数
        for (i in 0 until total_age_distribution.size) {
            var ageDistribution = total_age_distribution[i]
            // Each bucket inflates its own row view; the !! means this requires the fragment to be
            // attached to an activity when the response arrives.
            var ageDistributionLayoutViewBinding =
                LayoutMapflagFragmentDataBinding.inflate(activity?.getLayoutInflater()!!)
            when (ageDistribution.label_value) {
                "35-44" -> {
                    ageDistributionLayoutViewBinding.tvAgeDistribution.setText(
                        ageDistribution.label_value + "(" + ageDistribution.ratioFormat + "%)"
                    )
                    ageDistributionLayoutViewBinding.tvLevelCount.setText(
                        getPeopleFormat(
                            ageDistribution.count
                        ) + "人"
                    )

                    ageDistributionLayoutViewBinding.ivLeftColor.setBackgroundResource(
                        colorsRes.get(
                            2
                        )
                    )
                    colors.add(
                        ContextCompat.getColor(requireContext(), colorsIconRes.get(2))
                    )

                    // Entry and colour are added together in each branch so the two lists stay
                    // aligned by index.
                    entries.add(PieEntry(ageDistribution.ratio.toFloat()))
                    mViewBinding?.llDataLayout?.addView(ageDistributionLayoutViewBinding.getRoot())
                }
                "19-24" -> {
                    ageDistributionLayoutViewBinding.tvAgeDistribution.setText(
                        ageDistribution.label_value + "(" + ageDistribution.ratioFormat + "%)"
                    )
                    ageDistributionLayoutViewBinding.tvLevelCount.setText(
                        getPeopleFormat(
                            ageDistribution.count
                        ) + "人"
                    )

                    ageDistributionLayoutViewBinding.ivLeftColor.setBackgroundResource(
                        colorsRes.get(
                            0
                        )
                    )
                    colors.add(
                        ContextCompat.getColor(requireContext(), colorsIconRes.get(0))
                    )

                    entries.add(PieEntry(ageDistribution.ratio.toFloat()))
                    mViewBinding?.llDataLayout?.addView(ageDistributionLayoutViewBinding.getRoot())
                }
                "25-34" -> {
                    ageDistributionLayoutViewBinding.tvAgeDistribution.setText(
                        ageDistribution.label_value + "(" + ageDistribution.ratioFormat + "%)"
                    )
                    ageDistributionLayoutViewBinding.tvLevelCount.setText(
                        getPeopleFormat(
                            ageDistribution.count
                        ) + "人"
                    )

                    ageDistributionLayoutViewBinding.ivLeftColor.setBackgroundResource(
                        colorsRes.get(
                            1
                        )
                    )
                    colors.add(
                        ContextCompat.getColor(requireContext(), colorsIconRes.get(1))
                    )

                    entries.add(PieEntry(ageDistribution.ratio.toFloat()))
                    mViewBinding?.llDataLayout?.addView(ageDistributionLayoutViewBinding.getRoot())
                }
                else -> {
                    maxAgeZhenadd += ageDistribution.ratioFormat
                    maxAgeRatio += ageDistribution.ratio
                    maxAgeCount += ageDistribution.count
                }
            }
        }
        // The merged row and slice are skipped when the other labels sum to a ratio of 0 or when
        // there are none.
        if (maxAgeRatio != 0.0) {//其余年龄段合并为一项
            var ageDistributionLayoutViewBinding =
                LayoutMapflagFragmentDataBinding.inflate(activity?.getLayoutInflater()!!)
            ageDistributionLayoutViewBinding.tvAgeDistribution.setText(
                ">44" + "(" + maxAgeZhenadd + "%)"
            )
            ageDistributionLayoutViewBinding.tvLevelCount.setText(
                getPeopleFormat(
                    maxAgeCount
                ) + "人"
            )

            ageDistributionLayoutViewBinding.ivLeftColor.setBackgroundResource(colorsRes.get(3))
            entries.add(PieEntry(maxAgeRatio.toFloat()))
            colors.add(
                ContextCompat.getColor(requireContext(), colorsIconRes.get(3))
            )
            mViewBinding?.llDataLayout?.addView(ageDistributionLayoutViewBinding.getRoot())
        }
        // The data set is built after the loop, once entries and colors hold every bucket in their
        // final order.
        var PieDataSet: PieDataSet = PieDataSet(entries, "年龄分部")
        /**
         * 设置颜色填充样式
         */
        PieDataSet.setColors(colors.toImmutableList())
        PieDataSet.setDrawValues(false)
        PieDataSet.setDrawIcons(false)
        val pieData = PieData(PieDataSet)

        // Same display-only chart setup as the gender chart: no rotation, no touch, a 75 percent
        // transparent hole, and no description, legend, values or entry labels.
        mViewBinding?.pieChartAgeSubsection?.data = pieData
        mViewBinding?.pieChartAgeSubsection?.setRotationEnabled(false)
        mViewBinding?.pieChartAgeSubsection?.setTouchEnabled(false)
        // 设置PieChart能否显示空心区域
        mViewBinding?.pieChartAgeSubsection?.isDrawHoleEnabled = true
        // 设置中心空心区域的半径
        mViewBinding?.pieChartAgeSubsection?.holeRadius = 75f//百分比表示
        mViewBinding?.pieChartAgeSubsection?.setTransparentCircleRadius(0f)
        // 设置空心的颜色
        mViewBinding?.pieChartAgeSubsection?.setHoleColor(Color.TRANSPARENT)
        // 去除描述
        mViewBinding?.pieChartAgeSubsection?.getDescription()?.setEnabled(false)
        mViewBinding?.pieChartAgeSubsection?.getLegend()?.setEnabled(false); // 隐藏图例
        mViewBinding?.pieChartAgeSubsection?.setUsePercentValues(false)//设置是否可以显示百分数
        mViewBinding?.pieChartAgeSubsection?.setDrawEntryLabels(false)

        mViewBinding?.pieChartAgeSubsection?.getLegend()?.setTextColor(
            Color.TRANSPARENT
        )

        //饼状图中间
        val spannableString = SpannableString("年龄分布")

        // Grey caption in the centre of the ring, sized as in the gender chart.
        spannableString.setSpan(
            AbsoluteSizeSpan(spToPx(13), true),
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_86909C
                )
            ), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mViewBinding?.pieChartAgeSubsection?.centerText = spannableString
        mViewBinding?.pieChartAgeSubsection?.invalidate(); // refresh

    }

    /**
     * Draws the population-type chart. Each of the three totals becomes a rounded percent of their
     * sum, and those percents, not the head counts, are the slice values. Example: 300, 500 and
     * 200 give 30%, 50% and 20% of 1000. With all three at 0 each division yields NaN, which
     * Math.round turns into 0, so every label reads 0%.
     */
    fun initChatGenderFemaleSubsection(changzhuAll: Long, juzhuAll: Long, huoyueAll: Long) {
        val allCount = changzhuAll + juzhuAll + huoyueAll
        var entries: MutableList<PieEntry> = ArrayList()
        // 用数组保存颜色值
        var colors: MutableList<Int> = ArrayList()

        // Rounding is done per slice, so the three percents need not add to 100: 1, 1 and 1 give
        // 33% each.
        var changzhuHead = Math.round(changzhuAll.toDouble() / allCount * 100)
        mViewBinding?.tvChangzhuRatio?.setText("常驻" + "(" + changzhuHead + "%)")
        mViewBinding?.tvChangzhuCount?.setText(getPeopleFormat(changzhuAll) + "人")
        // Colours follow entry order: male_ratio for permanent, then color_41d985 for home and
        // color_f5c918 for active, matching the row colours in the layout labels.
        colors.add(
            ContextCompat.getColor(requireContext(), R.color.male_ratio)
        )
        entries.add(PieEntry(changzhuHead.toFloat()))

        var juzhuHead = Math.round(juzhuAll.toDouble() / allCount * 100)
        mViewBinding?.tvJuzhuRatio?.setText("居住" + "(" + juzhuHead + "%)")
        mViewBinding?.tvJuzhuCount?.setText(getPeopleFormat(juzhuAll) + "人")
        colors.add(ContextCompat.getColor(requireContext(), R.color.color_41d985))
        entries.add(PieEntry(juzhuHead.toFloat()))

        var huoyueHead = Math.round(huoyueAll.toDouble() / allCount * 100)
        mViewBinding?.tvHuoyueRatio?.setText("活跃" + "(" + huoyueHead + "%)")
        mViewBinding?.tvHuoyueCount?.setText(getPeopleFormat(huoyueAll) + "人")
        colors.add(ContextCompat.getColor(requireContext(), R.color.color_f5c918))
        entries.add(PieEntry(huoyueHead.toFloat()))


        // All three slices always get an entry, so a zero total still produces three slices, each
        // of value 0.
        var PieDataSet: PieDataSet = PieDataSet(entries, "年龄分部")
        /**
         * 设置颜色填充样式
         */
        PieDataSet.setColors(colors.toImmutableList())
        PieDataSet.setDrawValues(false)
        PieDataSet.setDrawIcons(false)
        val pieData = PieData(PieDataSet)

        mViewBinding?.pieChartWomen?.data = pieData
        mViewBinding?.pieChartWomen?.setRotationEnabled(false)
        mViewBinding?.pieChartWomen?.setTouchEnabled(false)
        // 设置PieChart能否显示空心区域
        mViewBinding?.pieChartWomen?.isDrawHoleEnabled = true
        // 设置中心空心区域的半径
        mViewBinding?.pieChartWomen?.holeRadius = 75f//百分比表示
        mViewBinding?.pieChartWomen?.setTransparentCircleRadius(0f)
        // 设置空心的颜色
        mViewBinding?.pieChartWomen?.setHoleColor(Color.TRANSPARENT)
        // 去除描述
        mViewBinding?.pieChartWomen?.getDescription()?.setEnabled(false)
        mViewBinding?.pieChartWomen?.getLegend()?.setEnabled(false); // 隐藏图例
        mViewBinding?.pieChartWomen?.setUsePercentValues(false)//设置是否可以显示百分数
        mViewBinding?.pieChartWomen?.setDrawEntryLabels(false)

        mViewBinding?.pieChartWomen?.getLegend()?.setTextColor(
            Color.TRANSPARENT
        )

        //饼状图中间
        val countS = BusinessDetailHomeFrament.formatCount(allCount.toInt())
        val spannableString = SpannableString(countS + "\n" + "总人口")
        // The first countS.length characters get 16 sp bold dark text; styling restarts at
        // countS.length + 1, skipping the newline, so the caption below gets 12 sp grey.
        spannableString.setSpan(
            AbsoluteSizeSpan(spToPx(16), true),
            0,
            countS.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            countS.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_1F2126
                )
            ), 0, countS.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(spToPx(12), true),
            countS.length + 1,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_86909C
                )
            ), countS.length + 1, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        mViewBinding?.pieChartWomen?.centerText = spannableString
        mViewBinding?.pieChartWomen?.invalidate(); // refresh


    }


    /**
     * Puts a comma before each group of three digits counted from the right. Example 1234567:
     * length 7, so commas go before index 1 and index 4, giving 1,234,567. A value of 0 returns
     * "0" at once.
     */
    fun getPeopleFormat(uv: Int): String {
        if (uv == 0) return "0"
        var uvStr: String = uv.toString()
        val uvStrBuilder: StringBuilder = StringBuilder()
        var countStrLength: Int = uvStr.length
        for (i in 0 until uvStr.length) {
            if ((countStrLength - i) % 3 == 0 && i != 0) {
                uvStrBuilder.append(",")
            }
            uvStrBuilder.append(uvStr[i])
        }
        var uvS: String = uvStrBuilder.toString()
        return uvS
    }

    /**
     * Same grouping as the Int overload, used for the Long totals built from traffics.
     */
    fun getPeopleFormat(uv: Long): String {
        if (uv == 0L) return "0"
        var uvStr: String = uv.toString()
        val uvStrBuilder: StringBuilder = StringBuilder()
        var countStrLength: Int = uvStr.length
        for (i in 0 until uvStr.length) {
            if ((countStrLength - i) % 3 == 0 && i != 0) {
                uvStrBuilder.append(",")
            }
            uvStrBuilder.append(uvStr[i])
        }
        var uvS: String = uvStrBuilder.toString()
        return uvS
    }

    /**
     * Builds the five-column community table: name (fixed, 110 dp, left-aligned), population,
     * households, most-used gate and walking distance in metres. The second Column argument names
     * the item field each column reads, so it must match a property of
     * CommunityNearDetailResponseItem, such as distanceFormat filled in the response handler.
     */
    private fun initTabel(communityNearDetailResponseList: ArrayList<CommunityNearDetailResponseItem>) {

        // 第一列
        val column0: Column<CommunityNearDetailResponseItem> = Column("小区名称", "community_name")
        column0.setFixed(true)//设置该列固定
        column0.setWidth(dpToPx(110))
        column0.setTextAlign(Paint.Align.LEFT)//居左


        // 第2列
        val column1: Column<CommunityNearDetailResponseItem> = Column("居住人口", "population")


        // 第3列
        val column2: Column<CommunityNearDetailResponseItem> = Column("居住户数", "households")


        // 第4列
        val column3: Column<CommunityNearDetailResponseItem> = Column("常出入大门", "maxRatioGate")


        // 第5列
        val column4: Column<CommunityNearDetailResponseItem> = Column("步行至点位中心点距离(m)", "distanceFormat")



        //第二步  创建表格数据
        val tableData: TableData<CommunityNearDetailResponseItem> = TableData(
            "",
            communityNearDetailResponseList,
            column0,
            column1,
            column2,
            column3,
            column4
        )

        //第三步 表格属性设置
        tableDataView?.getConfig()?.setShowTableTitle(false);//去除表格标题
        // No column-letter header row; the row-number column stays fixed while the table scrolls
        // sideways, and its text comes from the formatter below.
        tableDataView?.getConfig()?.setShowXSequence(false);
        tableDataView?.getConfig()?.setFixedYSequence(true);//设固定第一列
        // Each row label is the position the table passes in, converted with toString.
        tableData.setYSequenceFormat(object : BaseSequenceFormat() {
            override fun format(position: Int?): String {
                return position.toString()
            }
        })
        // Column titles sit on a light grey band, while the count area stays white.
        tableDataView?.getConfig()?.setColumnTitleBackground(
            BaseBackgroundFormat(
                Color.parseColor(
                    "#F9FAFC"
                )
            )
        )
        tableDataView?.getConfig()?.setCountBackground(BaseBackgroundFormat(Color.parseColor("#ffffff")))
        // Column title style overrides the defaults set in onViewCreated with grey 14 sp text and
        // its own padding.
        var font = FontStyle()
        font!!.textColor = Color.parseColor("#4E5969")
        font!!.textSize = spToPx(14)

        tableDataView?.getConfig()?.setColumnTitleStyle(font)
        tableDataView?.getConfig()?.setColumnTitleVerticalPadding(dpToPx(10))
        tableDataView?.getConfig()?.setColumnTitleHorizontalPadding(dpToPx(16))

        // Cell padding for the body rows, in dp converted to pixels.
        tableDataView?.getConfig()?.setHorizontalPadding(dpToPx(16))
        tableDataView?.getConfig()?.setVerticalPadding(dpToPx(10))

        //第四步 设置表格数据
        tableDataView?.tableData = tableData

        //第五步 延时后按表格实际高度调整控件高度
        lifecycleScope.launch {
            // Waits one second so the table has measured its content, then sets the view height to
            // the bottom of the computed table rectangle; if either value is still null, the
            // height is left as it was. Launched in lifecycleScope, so it is cancelled if the
            // fragment is destroyed before the delay ends.
            delay(1000)
            val lp = tableDataView?.tableData?.tableInfo?.tableRect?.bottom
            val params = tableDataView?.layoutParams
            if (lp != null && params != null) {
                params.height = lp
            }
            tableDataView?.layoutParams = params
        }

        // 获取表格信息
        val columns = tableDataView?.tableData?.columns // 列数
        // The column list and line count are only logged; nothing else reads them.
        Log.d("SmartTable", "列数: " + columns)

        val rows = tableDataView?.tableData?.lineSize // 行数
        Log.d("SmartTable", "行数: " + rows)


    }

    /**
     * Tab entities rebuilt from mTitles in onViewCreated; the order of mTitles fixes which
     * brandPOI category each tab position selects.
     */
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    private val mTitles = arrayOf("教育", "交通", "医疗", "生活", "休闲")
    /**
     * Adapters created in onViewCreated and filled by getStoresiteGaodeDataFindPOST and the tab
     * listener; they stay null until the view has been created.
     */
    private var itemMapflagNearByServiceAdapter: ItemMapflagNearByServiceAdapter? = null
    private var nearByCompetitorPageAdapter: ItemMapflagCompetitorMarkShortDetailAdapter? = null
    private var nearByCollaborativePageAdapter: ItemMapflagCompetitorMarkShortDetailAdapter? = null
    private var nearByCompanyPageAdapter: ItemMapflagOurDistributionAdapter? = null

}
