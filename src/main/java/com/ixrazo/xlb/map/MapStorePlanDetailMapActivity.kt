/*
 * Shows a map focused on one store plan point and keeps the plan's area, nearby communities and
 * their gates drawn around it. onCreate sets up the map, draws a pin for the point passed in the
 * intent, then attaches click listeners and view-model observers. Each time the camera stops,
 * initArea sends the visible region and zoom to the presenter. The presenter's callback compares
 * the returned ids with three id-keyed maps of drawn overlays, removing stale ones and adding new
 * ones. Device location arrives through the LocationSource and listener callbacks, and camera
 * bearing drives the compass icon.
 */
package com.ixrazo.xlb.map

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.ixrazo.xlb.R
import com.ixrazo.xlb.contract.MapEditBusinessAreaContract.IMapEditBusinessAreaView
import com.ixrazo.xlb.contract.MapEditBusinessAreaContract.MapEditBusinessAreaPresenter
import com.ixrazo.xlb.databinding.ActivityMapBusinessStoreplanDetailMapBinding
import com.ixrazo.xlb.map.dialog.MapLayerDialog
import com.ixrazo.xlb.map.viewmodel.MapFlagLayerViewModel
import com.ixrazo.xlb.requestbody.FlagPlantInfoShortRequest
import com.ixrazo.xlb.responsebody.FlagPlantInfoShortReponse
import com.ixrazo.xlb.responsebody.Gate
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailBean
import com.ixrazo.xlb.utils.AreaOverlapUtil
import com.ixrazo.xlb.utils.MySPTool
import com.ixrazo.xlb.utils.ScreenUtils
import com.ixrazo.xlb.utils.ViewUtils
import com.ixrazo.xlb.utils.ktext.setDebouncedClickListener
import com.ixrazo.xlb.utils.ktext.setImageWithAnimation
import com.quaderel.mvplibrary.mvp.MvpActivity
import java.util.Locale

/**
 * 跳转到地图，并高亮该门店规划
 */
class MapStorePlanDetailMapActivity : MvpActivity<MapEditBusinessAreaPresenter>(),
    IMapEditBusinessAreaView, LocationSource, AMapLocationListener, AMap.OnCameraChangeListener {
    /**
     * Assigned in onCreate and set to null in onDestroy.
     */
    var mViewBinding: ActivityMapBusinessStoreplanDetailMapBinding? = null
    /**
     * Set by activate and cleared by deactivate. Location fixes are forwarded to the map only
     * while this is non-null.
     */
    var mListener: LocationSource.OnLocationChangedListener? = null
    var mlocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null

    /**
     * Taken from the map view in onCreate, and configured by setUpMap before any marker or camera
     * call.
     */
    var aMap: AMap? = null
    /**
     * Pixel size of the store plan pin. The default is 32x41 dp, the same as rgMarkSizeType option
     * 2.
     */
    var markerWidth = 0
    var markerHeight = 0

    //定位后的最新坐标
    var latLngLocation: LatLng? = null;

    //门店规划坐标
    var currectPoint: LatLng? = null;

    //当前是否切换到我的位置
    var isCurrentLocation: Boolean = false

    /**
     * Holds the most recently added store plan pin. A redraw must remove it first through
     * clearPointMarker, because setMakerDrawable replaces the reference.
     */
    var pointMarker: Marker? = null
    val mViewModel: MapFlagLayerViewModel by viewModels()
    var storePlanName: String = ""
    /**
     * Plan state from the intent, and it selects the pin icon. A missing extra becomes the text
     * "null" through toString, which falls into the default icon branch.
     */
    var state: String = ""

    //保存地图所有的Polygon类型
    private val globalBusinessPlanDetailsPolygonMap: MutableMap<Int, Polygon> = mutableMapOf()
    /**
     * Community markers keyed by community id. They are drawn only when the zoom is above 15.
     */
    private val globalCommunityDetailsList: MutableMap<Int, Marker> = mutableMapOf()
    /**
     * Gate markers keyed by gate id. They are shown only when the zoom is above 17 and the gate
     * checkbox is checked.
     */
    private val globalCommunityGateList: MutableMap<Int, Marker> = mutableMapOf()

    /**
     * firstUpdate and lastRotation carry the compass rotation between camera callbacks, so
     * updateCompass can turn the icon the short way round.
     */
    var firstUpdate = true
    var lastRotation = 0f
    /**
     * Vertices of the polygon whose id matches businessId. It is null until a response contains
     * that plan, and while it is null the heat map button does nothing.
     */
    var area_range: ArrayList<LatLng>? = null
    /**
     * Defaults to 0 when the extra is absent. Only the plan with this id gets its polygon drawn.
     */
    var businessId: Int? = null
    var companyId: Int? = null

    override fun createPresenter(): MapEditBusinessAreaPresenter = MapEditBusinessAreaPresenter()

    /**
     * The content view is set in onCreate from the view binding, not through this id.
     */
    override fun getLayoutId(): Int = 0

    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityMapBusinessStoreplanDetailMapBinding.inflate(layoutInflater)
        setContentView(mViewBinding?.root)
        needSafetyArea()
        // The map view's lifecycle must start here, before its map is read. onResume, onPause,
        // onSaveInstanceState and onDestroy forward the rest of the lifecycle.
        mViewBinding?.map?.onCreate(savedInstanceState) // 此方法必须重写

        mViewBinding?.rlBack?.setOnClickListener { finish() }

        // setUpMap registers this activity as the location source, and that is what leads the map
        // to call activate.
        if (aMap == null) {
            aMap = mViewBinding?.map?.map
            setUpMap()
        }
        markerWidth = ScreenUtils.dip2px(context, 32f)
        markerHeight = ScreenUtils.dip2px(context, 41f)
        // The store plan point. It is used for the pin, the first camera move and the button that
        // returns to the plan.
        currectPoint = intent.getParcelableExtra("LatLng")
        storePlanName = intent.getStringExtra("storePlanName").toString()
        state = intent.getStringExtra("state").toString()
        businessId = intent.getIntExtra("businessId", 0)
        // Draws the pin at the default size. If rgMarkSizeType already holds a value, its observer
        // in initSub removes this pin and draws it again at that size.
        setSearchMakerDrawable(currectPoint, storePlanName, "storePlan", state)

        // The bounds hold a single point with 20 px padding, so the camera simply centres on the
        // plan point.
        val builder = LatLngBounds.Builder()
        builder.include(currectPoint)
        val bounds = builder.build()
        aMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20))

        // Seeds the layer flags before initSub attaches its observers.
        mViewModel.isShowMarkNameLiveData.setValue(false)
        mViewModel.isShowMarkerSizeLiveData.setValue(true)
        mViewModel.isShowBusinessCreateTimeLiveData.setValue(false)
        mViewModel.isShowCommnuntyCountLiveData.setValue(true)
        mViewModel.isShowCommnuntyGateLiveData.setValue(true)


        initListener()
        initSub()

    }


    /**
     * 初始化监听器
     */
    fun initListener() {
        // After resetting the bearing, the camera callbacks turn the compass back through
        // updateCompass.
        mViewBinding?.ivIconCompassFlag?.setOnClickListener {
            aMap?.animateCamera(CameraUpdateFactory.changeBearing(0f))
        }

        mViewBinding?.llLocation?.setOnClickListener {
            // The flag is flipped before branching, so the first click moves to the device
            // location. latLngLocation stays null until the first successful fix, and until then
            // that click does nothing.
            if (!isCurrentLocation && latLngLocation == null) return@setOnClickListener
            isCurrentLocation = !isCurrentLocation
            if (!isCurrentLocation) {
                //切换到业务地址
                mViewBinding?.ivLocationIcon?.setImageWithAnimation(R.drawable.btn_map_location)
                // Keeps the current zoom and tilt, and resets only the bearing and the target.
                var builder = CameraPosition.Builder()
                    .bearing(0f)
                    .target(currectPoint)
                    .zoom(aMap?.getCameraPosition()!!.zoom)
                    .tilt(aMap?.getCameraPosition()!!.tilt)
                    .build();
                aMap?.animateCamera(CameraUpdateFactory.newCameraPosition(builder))

            } else {
                //切换到我的位置
                mViewBinding?.ivLocationIcon?.setImageWithAnimation(R.drawable.icon_mapflag_businesslocation)
                var builder = CameraPosition.Builder()
                    .bearing(0f)
                    .target(latLngLocation)
                    .zoom(aMap?.getCameraPosition()!!.zoom)
                    .tilt(aMap?.getCameraPosition()!!.tilt)
                    .build();
                aMap?.animateCamera(CameraUpdateFactory.newCameraPosition(builder))

            }
        }

        // The heat map needs the plan polygon, so the button waits until a response has filled
        // area_range. It passes on the point, the polygon, the state and the name.
        mViewBinding?.llHeatMap?.setOnClickListener {
            //跳转到热力图页面
            if (area_range != null) {
                val intent = Intent(this, MapHeatMapActivity::class.java)
                intent.putExtra("LatLng", currectPoint)
                intent.putExtra("drawPoints", area_range)
                intent.putExtra("state", state)
                intent.putExtra("storePlanName", storePlanName)
                startActivity(intent)
            }
        }

        mViewBinding?.layerLl?.setDebouncedClickListener {
            val mapLayerDialog = MapLayerDialog()
            mapLayerDialog.show(supportFragmentManager, "dialog")
        }
    }

    /**
     * 初始化LiveData订阅
     */
    fun initSub() {
        // Applies the chosen map type directly.
        mViewModel.mapType.observe(this) {
            aMap?.setMapType(it)
        }

        // This observer runs only when the checkbox value changes, not on zoom. Zoom above 15 is
        // tested at that moment, so at zoom exactly 15.0 the markers stay hidden even when
        // checked. Later zoom changes are handled in findFlagPlantShortInfoUsingPOST.
        mViewModel.cbCommunityCountChecked.observe(this) {
            if (it && aMap!!.cameraPosition.zoom > 15) {
                globalCommunityDetailsList.forEach(fun(_, value) {
                    value.isVisible = true
                })
            } else {
                globalCommunityDetailsList.forEach(fun(_, value) {
                    value.isVisible = false
                })
            }
        }
        // Same rule as for communities, with a zoom threshold of 17.
        mViewModel.cbCommunityGateChecked.observe(this) {
            if (it && aMap!!.cameraPosition.zoom > 17) {
                globalCommunityGateList.forEach(fun(_, value) {
                    value.isVisible = true
                })
            } else {
                globalCommunityGateList.forEach(fun(_, value) {
                    value.isVisible = false
                })
            }
        }
        // Option 1 is the largest size and 4 the smallest. Any other value keeps the current size
        // but still redraws the pin.
        mViewModel.rgMarkSizeType.observe(this) {
            when (it) {
                1 -> {
                    markerWidth = ScreenUtils.dip2px(context, 37f)
                    markerHeight = ScreenUtils.dip2px(context, 48f)
                }

                2 -> {
                    markerWidth = ScreenUtils.dip2px(context, 32f)
                    markerHeight = ScreenUtils.dip2px(context, 41f)
                }

                3 -> {
                    markerWidth = ScreenUtils.dip2px(context, 27f)
                    markerHeight = ScreenUtils.dip2px(context, 35f)
                }

                4 -> {
                    markerWidth = ScreenUtils.dip2px(context, 22f)
                    markerHeight = ScreenUtils.dip2px(context, 30f)
                }
            }
            // The icon bitmap is fixed when the marker is created, so a new size needs a new
            // marker.
            clearPointMarker()
            setSearchMakerDrawable(currectPoint, storePlanName, "storePlan", state)
        }
    }


    fun setUpMap() {
        aMap!!.uiSettings.isZoomControlsEnabled = false
        aMap!!.uiSettings.isTiltGesturesEnabled = false // 禁止俯视
        aMap!!.uiSettings.isScaleControlsEnabled = true
        aMap!!.setLocationSource(this) // 设置定位监听
        // Enabling the location layer after setLocationSource makes the map call activate, which
        // starts the location client.
        aMap!!.isMyLocationEnabled = true // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        val myLocationStyle = MyLocationStyle() // 初始化定位蓝点样式类
        myLocationStyle.interval(2000) // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效，单位为毫秒
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(R.drawable.map_location_mark)
        )
        myLocationStyle.myLocationType(5) // 定位蓝点模式
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        myLocationStyle.radiusFillColor(Color.TRANSPARENT)

        aMap!!.setMyLocationStyle(myLocationStyle) // 设置定位蓝点的Style
        // Camera callbacks drive both the compass and the overlay reload.
        aMap?.setOnCameraChangeListener(this)
        // Returning true consumes every marker tap, so the map's default tap handling never runs.
        aMap?.setOnMarkerClickListener { marker ->
            //设置点击marker事件监听器
            true
        }
    }

    /**
     * The client is built only once. After deactivate clears it, the next activate builds a new
     * one in high-accuracy mode.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        mListener = listener
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            mlocationClient?.setLocationListener(this)
            mLocationOption?.locationMode = AMapLocationMode.Hight_Accuracy
            mlocationClient?.setLocationOption(mLocationOption)
            mlocationClient?.startLocation()
        }
    }

    /**
     * Stops and destroys the client and drops the reference, so no fixes are delivered until
     * activate runs again.
     */
    override fun deactivate() {
        mListener = null
        mlocationClient?.stopLocation()
        mlocationClient?.onDestroy()
        mlocationClient = null
    }

    /**
     * Only successful fixes move the blue dot and update latLngLocation. Failures are only logged,
     * and every fix is ignored once deactivate has cleared mListener.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                mListener!!.onLocationChanged(amapLocation) // 显示系统小蓝点
                latLngLocation = LatLng(amapLocation.latitude, amapLocation.longitude)
            } else {
                val errText =
                    "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                Log.e("AmapErr", errText)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding?.map?.onDestroy()
        // This call is skipped when deactivate has already destroyed the client and set it to
        // null.
        mlocationClient?.onDestroy()
        mViewBinding = null
    }

    override fun onResume() {
        super.onResume()
        mViewBinding?.map?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding?.map?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mViewBinding?.map?.onSaveInstanceState(outState)
    }


    /**
     * Only the "storePlan" marker type draws anything. INIT and FIRST_AUDIT share one icon, and
     * SECOND_AUDIT and STORE_BUILD share another.
     */
    private fun setSearchMakerDrawable(
        latLng: LatLng?, name: String, markerType: String, state: String
    ) {
        if ("storePlan" == markerType) {//门店规划
            val makerId: Int = when (state) {
                "INIT" -> R.drawable.map_marker_four_iv
                "INIT_PRE" -> R.drawable.map_marker_two_iv
                "FIRST_AUDIT" -> R.drawable.map_marker_four_iv
                "SECOND_AUDIT" -> R.drawable.map_marker_three_iv
                "STORE_BUILD" -> R.drawable.map_marker_three_iv
                "STORE_SIGN" -> R.drawable.map_marker_one_iv
                else -> R.drawable.map_marker_five_iv
            }
            setMakerDrawable(makerId, markerWidth, markerHeight, latLng, name, "", markerType)
        }
    }


    /**
     * The anchor (0.5, 1) puts the bottom centre of the icon on the point. The title stores the
     * marker type, and the marker is made unclickable.
     */
    private fun setMakerDrawable(
        mapMark: Int, width: Int, height: Int, latlng: LatLng?, name: String,
        creatTime: String, markerType: String
    ) {
        val options = MarkerOptions()
            .icon(
                BitmapDescriptorFactory.fromView(
                    ViewUtils.getMakerBitmapView(
                        this, mapMark, width, height, name, creatTime, false, false
                    )
                )
            )
            .position(latlng)
            .anchor(0.5f, 1f)
            .title(markerType)
            .draggable(false)
        pointMarker = aMap!!.addMarker(options)
        pointMarker!!.setClickable(false)
    }

    /**
     * 初始化业务区域
     */
    fun initArea() {
        // 根据当前地图的边界坐标和缩放级别，查询可视范围内的业务规划
        val request = FlagPlantInfoShortRequest()
        // The request carries the four corners of the visible region, the plan states to include
        // and the rounded zoom. The far corners are the top edge of the screen and the near
        // corners are the bottom edge.
        request.setLat_lng(latLngLocation)
        // 设置需要查看的规划的状态
        val states: List<String> = "INIT_PRE,INIT,FIRST_AUDIT,SECOND_AUDIT,REJECT".split(',')
        request.setBusiness_plan_states(states)
        val bounds = aMap?.projection?.visibleRegion
        val topLeft = bounds?.farLeft
        val topRight = bounds?.farRight
        val bottomLeft = bounds?.nearLeft
        val bottomRight = bounds?.nearRight
        request.setLat_lng(latLngLocation)
        request.setTop_left(topLeft)
        request.setTop_right(topRight)
        request.setBottom_left(bottomLeft)
        request.setBottom_right(bottomRight)
        // Rounds the zoom to two decimals, for example 15.4567 becomes "15.46" and then 15.46f.
        // Locale.US keeps the decimal point a dot, so toFloat can parse it.
        request.setLevel(String.format(Locale.US, "%.2f", aMap?.cameraPosition?.zoom).toFloat())
        // The result comes back through findFlagPlantShortInfoUsingPOST.
        mPresenter.findFlagPlantShortInfoUsingPOST(request)
    }

    /**
     * Reconciles overlays by id sets. For example, if {1, 2} are drawn and the response holds {2,
     * 3}, then 3 is added, 1 is removed and 2 is left alone.
     */
    override fun findFlagPlantShortInfoUsingPOST(response: FlagPlantInfoShortReponse?) {
        // 处理门店规划
        val plans = response?.data?.business_plan_details ?: emptyList()
        val allIds = plans.map { it.id }.toSet()
        val currentIds = globalBusinessPlanDetailsPolygonMap.keys
        // subtract returns new sets, so the loops below can remove map entries without iterating
        // the map's live key view.
        val addIds = allIds.subtract(currentIds)
        val removeIds = currentIds.subtract(allIds)

        removeIds.forEach {
            globalBusinessPlanDetailsPolygonMap[it]?.run {
                remove()
                globalBusinessPlanDetailsPolygonMap.remove(it)
            }
        }

        // Draws only the plan matching businessId, and only when it is not already drawn. Colours
        // follow the state: INIT_PRE is blue, INIT and FIRST_AUDIT are yellow, SECOND_AUDIT is
        // green, and every other state is grey.
        plans.filter { it.id in addIds && businessId == it.id }.forEach { storePlan ->
            // 设置门店规划的提示点和区域
            when (storePlan.state) {
                "INIT_PRE" -> setPolygonDrawable(
                    storePlan.id, storePlan.area_range, 1
                )

                "INIT" -> setPolygonDrawable(
                    storePlan.id, storePlan.area_range, 2
                )

                "FIRST_AUDIT" -> setPolygonDrawable(
                    storePlan.id, storePlan.area_range, 2
                )

                "SECOND_AUDIT" -> setPolygonDrawable(
                    storePlan.id, storePlan.area_range, 3
                )

                else -> setPolygonDrawable(storePlan.id, storePlan.area_range, 4)
            }
            // area_range is set only when the polygon is first drawn. Later responses for the same
            // plan leave it unchanged.
            area_range = storePlan.area_range as ArrayList<LatLng>?
        }
        // Above zoom 15, community markers are reconciled by id. At or below zoom 15 they are all
        // removed and the map is cleared, so zooming back in adds them again as new.
        if (aMap!!.cameraPosition.zoom > 15) {
            val communityPlans = response?.data?.community_details ?: emptyList()
            val allCommunityIds = communityPlans.map { it.id }.toSet()
            val currentCommunityIds = globalCommunityDetailsList.keys
            val addCommunityIds = allCommunityIds.subtract(currentCommunityIds)
            val removeCommunityIds = currentCommunityIds.subtract(allCommunityIds)
            // area_range is passed so that each community's colour can depend on whether it lies
            // inside the plan polygon.
            communityPlans.filter { it.id in addCommunityIds }.forEach { communityPlanBean ->
                getCommunityMakerDrawable(communityPlanBean, area_range)
            }
            removeCommunityIds.forEach {
                globalCommunityDetailsList[it]?.run {
                    remove()
                    globalCommunityDetailsList.remove(it)
                }
            }
        } else {
            globalCommunityDetailsList.forEach { (_, value) ->
                value.remove()
            }
            globalCommunityDetailsList.clear()
        }
        // Gates are reconciled at every zoom level, and only their visibility depends on zoom.
        val gateList: List<Gate> = response?.data?.allGateList ?: emptyList()

        // 只处理当前范围内的新增Gate
        val allGateIds = gateList.map { it.id }.toSet()
        val currentGateIds = globalCommunityGateList.keys
        val addGateIds = allGateIds.subtract(currentGateIds)
        val removeGateIds = currentGateIds.subtract(allGateIds)

        gateList.filter { it.id in addGateIds }.forEach { setGateMakerDrawable(it) }
        removeGateIds.forEach {
            globalCommunityGateList[it]?.run {
                remove()
                globalCommunityGateList.remove(it)
            }
        }
        // Applies the zoom and checkbox rule to every gate after each response, because a zoom
        // change alone does not trigger the checkbox observer.
        globalCommunityGateList.forEach { (_, value) ->
            if (aMap!!.cameraPosition.zoom > 17 && mViewModel.cbCommunityGateChecked.value == true) {
                value.isVisible = true
            } else {
                value.isVisible = false
            }
        }
    }

    /**
     * 设置楼栋号的marker
     */
    fun setGateMakerDrawable(bean: Gate) {
        // When the stored "queryHouseDoor" flag is false, nothing is added or tracked, so the next
        // response treats these gates as new again.
        if (MySPTool.getBoolean(this, "queryHouseDoor")) {
            val options = MarkerOptions()
                .icon(
                    BitmapDescriptorFactory.fromView(
                        ViewUtils.getGateMarkTextView(
                            this, bean
                        )
                    )
                )
                .position(LatLng(bean.latitude, bean.longitude))
                .title("gateMaker")
                .snippet("" + bean.id)
                .anchor(0.5f, 0.5f).draggable(false)
            // Uses the same visibility rule as the loop at the end of
            // findFlagPlantShortInfoUsingPOST.
            val marker =
                aMap!!.addMarker(options.visible(aMap!!.cameraPosition.zoom > 17 && mViewModel.cbCommunityGateChecked.value == true))
            if (marker != null) {
                marker.isClickable = false
                globalCommunityGateList[bean.id] = marker
            }
        }
    }

    /**
     * 设置业务区域的绘制
     *
     * @param type       1 蓝色：初次填报，2 黄色：业务经理审批， 3 绿色：商区经理审批，4 灰色：结束
     */
    private fun setPolygonDrawable(
        id: Int, area_range: List<LatLng?>?, type: Int
    ) {
        // Type 1 gives blue, 2 yellow and 3 green. Any other type gives grey.
        val polygonStrokeColor: Int
        val polygonFillColor: Int
        if (1 == type) {
            polygonStrokeColor =
                resources.getColor(R.color.color_map_business_polygon_stroke_blue)
            polygonFillColor =
                resources.getColor(R.color.color_map_business_polygon_fill_blue)
        } else if (2 == type) {
            polygonStrokeColor =
                resources.getColor(R.color.color_map_business_polygon_stroke_yellow)
            polygonFillColor =
                resources.getColor(R.color.color_map_business_polygon_fill_yellow)
        } else if (3 == type) {
            polygonStrokeColor =
                resources.getColor(R.color.color_map_business_polygon_stroke_green)
            polygonFillColor =
                resources.getColor(R.color.color_map_business_polygon_fill_green)
        } else {
            polygonStrokeColor =
                resources.getColor(R.color.color_map_business_polygon_stroke_grey)
            polygonFillColor =
                resources.getColor(R.color.color_map_business_polygon_fill_grey)
        }


        /*自定义polygon对象*/
        val options = PolygonOptions()
        // Vertices are added in the order the response lists them.
        options.addAll(area_range)
        options.strokeWidth(4f).strokeColor(polygonStrokeColor)
            .fillColor(polygonFillColor)
        // Only a polygon that was actually added is tracked, and only tracked polygons can be
        // removed later.
        val polygon = aMap?.addPolygon(options)
        if (polygon != null) {
            globalBusinessPlanDetailsPolygonMap[id] = polygon
        }
    }

    /**
     * 设置小区的图标
     */
    fun getCommunityMakerDrawable(
        bean: MapPointCommunityDetailBean, drawPointsList: List<LatLng?>?
    ) {
        if (MySPTool.getBoolean(this, "queryHouseDoor")) {
            // A corrected community is shown green. Otherwise it is red when it lies inside the
            // plan polygon, and plain when it does not.
            val pointTextView: View = if (bean.corrected) {
                ViewUtils.getCommunityMarkTextViewGreenBg(
                    this, bean.name, bean.households
                )
            } else {
                if (AreaOverlapUtil.isPointInPolygon(
                        LatLng(bean.latitude, bean.longitude), drawPointsList
                    )
                ) {
                    ViewUtils.getCommunityMarkTextViewRedBg(
                        this, bean.name, bean.households
                    )
                } else {
                    ViewUtils.getCommunityMarkTextView(this, bean.name, bean.households)
                }
            }
            val options = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(pointTextView))
                .position(LatLng(bean.latitude, bean.longitude))
                .title("communityMaker")
                .snippet("" + bean.id).anchor(0.5f, 0.5f)
                .draggable(false)
            // A null checkbox value counts as shown, and only an explicit false hides the marker.
            // There is no zoom check here because the caller adds communities only above zoom 15.
            val marker = aMap?.addMarker(options.visible(mViewModel.cbCommunityCountChecked.value != false))
            if (marker != null) {
                globalCommunityDetailsList[bean.id] = marker
            }
        }
    }

    /**
     * Runs continuously while the camera moves, so the compass follows gestures and animations.
     */
    override fun onCameraChange(cameraPosition: CameraPosition) {
        updateCompass(cameraPosition.bearing)
    }

    /**
     * Every camera stop sends a new request, including stops caused by the location and compass
     * buttons.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        initArea()
    }

    fun clearPointMarker() {
        pointMarker?.remove()
    }


    /**
     * Maps the bearing into the range 0 to -360, the opposite direction to the map. For example,
     * 370 becomes -10 and -30 becomes -330. The first call sets the rotation without animating.
     */
    fun updateCompass(bearing: Float) {
        val normalizedBearing = -((bearing % 360 + 360) % 360)
        if (firstUpdate) {
            mViewBinding?.ivIconCompassFlag?.rotation = normalizedBearing
            lastRotation = normalizedBearing
            firstUpdate = false
            return
        }

        // 计算最短路径
        var diff = normalizedBearing - lastRotation
        // Takes the shorter arc. For example, from -10 to -350 the diff of -340 becomes +20, so
        // the target is 10. lastRotation can therefore drift outside -360..0, and View rotation
        // accepts that.
        if (diff > 180) diff -= 360
        else if (diff < -180) diff += 360
        val target = lastRotation + diff

        // Runs an 80 ms linear animation. Each new animate().rotation call replaces any rotation
        // animation still running.
        mViewBinding!!.ivIconCompassFlag.animate().rotation(target).setDuration(80)
            .setInterpolator(LinearInterpolator()).start()
        lastRotation = target
    }

}
