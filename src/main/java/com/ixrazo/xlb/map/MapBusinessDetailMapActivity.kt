/*
 * Shows one drawn area, passed in through the intent, on an AMap map, and keeps community and gate
 * markers for the visible region in step with the server. onCreate inflates the binding, forwards
 * the MapView lifecycle, configures the map, then reads the extras and draws the area. Each time
 * the camera settles, onCameraChangeFinish calls initArea, which sends the visible corners and
 * zoom to the presenter. The reply comes back through findFlagPlantShortInfoUsingPOST, which diffs
 * markers by id against the two global maps. Marker visibility depends on zoom (above 15 for
 * communities, above 17 for gates) and on the ViewModel toggles, and the compass image follows the
 * map bearing.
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
import com.ixrazo.xlb.contract.MapEditBusinessAreaContract
import com.ixrazo.xlb.databinding.ActivityMapBusinessStoreplanDetailMapBinding
import com.ixrazo.xlb.map.dialog.MapLayerDialog
import com.ixrazo.xlb.map.viewmodel.MapFlagLayerViewModel
import com.ixrazo.xlb.requestbody.FlagPlantInfoShortRequest
import com.ixrazo.xlb.responsebody.FlagPlantInfoShortReponse
import com.ixrazo.xlb.responsebody.Gate
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailBean
import com.ixrazo.xlb.utils.AreaOverlapUtil
import com.ixrazo.xlb.utils.MySPTool
import com.ixrazo.xlb.utils.ViewUtils
import com.ixrazo.xlb.utils.ktext.dpToPx
import com.ixrazo.xlb.utils.ktext.setDebouncedClickListener
import com.ixrazo.xlb.utils.ktext.setImageWithAnimation
import com.quaderel.mvplibrary.mvp.MvpActivity
import java.io.Serializable
import java.util.Locale

/**
 * Takes four roles at once: the presenter's view, the location source behind the map's my-location
 * layer, the receiver of location fixes, and the camera listener that drives the compass and the
 * region reloads.
 */
class MapBusinessDetailMapActivity :
    MvpActivity<MapEditBusinessAreaContract.MapEditBusinessAreaPresenter>(),
    LocationSource,
    AMapLocationListener, MapEditBusinessAreaContract.IMapEditBusinessAreaView,
    AMap.OnCameraChangeListener {

    /**
     * Holds the map type and the layer toggles; initSub observes them, and the marker code reads
     * cbCommunityCountChecked and cbCommunityGateChecked directly.
     */
    val mViewModel: MapFlagLayerViewModel by viewModels()

    /**
     * Set in onCreate and cleared in onDestroy; every access goes through a safe call except the
     * compass animation in updateCompass.
     */
    var mViewBinding: ActivityMapBusinessStoreplanDetailMapBinding? = null


    /**
     * Taken once from the MapView in onCreate; the rest of the class assumes it is non-null after
     * that.
     */
    var aMap: AMap? = null
    /**
     * The single red outline of the passed area; each redraw removes the old one first so only one
     * exists.
     */
    var drawPolygon: Polygon? = null
    /**
     * Moved to the camera target in onCameraChange, but only when draw_type is "POINT".
     */
    var drawMarker: Marker? = null

    /**
     * Records which target the location button centred on last: true for the device position,
     * false for the drawn area.
     */
    var isCurrentLocation = false
    var mlocationClient: AMapLocationClient? = null
    var mListener: LocationSource.OnLocationChangedListener? = null
    var mLocationOption: AMapLocationClientOption? = null
    /**
     * Last successful fix, null until the first one arrives; it is also sent as lat_lng in every
     * region request.
     */
    var latLngLocation: LatLng? = null

    /**
     * From the "draw_type" extra; when the extra is missing, toString on null makes this the text
     * "null".
     */
    var draw_type: String = ""

    /**
     * Vertices of the area from the "drawPoints" extra; used to draw it, to centre on it, to pass
     * to the heat map, and to colour community markers.
     */
    var drawPointsList: List<LatLng>? = null

    /**
     * Becomes -1 when the "businessId" extra is absent.
     */
    var businessId: Int = 0

    /**
     * Compass rotation applied last, accumulated so each animation can take the shortest way.
     */
    var lastRotation: Float = 0f
    /**
     * Lets the first bearing be set without animation.
     */
    var firstUpdate = true


    // 集合营业规划的map和标志点的map
    private val globalBusinessPlanDetailsPolygonMap = mutableMapOf<Int, Polygon>()
    /**
     * Community markers keyed by community id; the ids in this map decide what the next reply adds
     * or removes.
     */
    private val globalCommunityDetailsList = mutableMapOf<Int, Marker>()
    /**
     * Gate markers keyed by gate id, diffed the same way as the communities.
     */
    private val globalCommunityGateList = mutableMapOf<Int, Marker>()

    var pointGateMarkerList = arrayListOf<Marker>()

    override fun createPresenter(): MapEditBusinessAreaContract.MapEditBusinessAreaPresenter {
        return MapEditBusinessAreaContract.MapEditBusinessAreaPresenter()
    }

    /**
     * Returns no layout id because the view is set from view binding in onCreate.
     */
    override fun getLayoutId() = 0

    /**
     * Only logs; all setup is done in onCreate.
     */
    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityMapBusinessStoreplanDetailMapBinding.inflate(layoutInflater)
        setContentView(mViewBinding?.root)
        needSafetyArea()
        // The MapView must get onCreate with the saved state before its map is read, and onPause,
        // onResume, onSaveInstanceState and onDestroy are forwarded below for the same reason.
        mViewBinding?.map?.onCreate(savedInstanceState)

        mViewBinding?.rlBack?.setOnClickListener {
            finish()
        }


        // setUpMap runs before the area is drawn, so the location source and camera listener are
        // already set up when the camera first moves.
        if (aMap == null) {
            aMap = mViewBinding?.map?.map
            setUpMap()
        }

        // The "drawPoints" extra has to be present; the non-null assertion on the next call
        // depends on it.
        drawPointsList = intent.getSerializableExtra("drawPoints") as MutableList<LatLng>
        businessId = intent.getIntExtra("businessId", -1)
        draw_type = intent.getStringExtra("draw_type").toString()

        // Draws the red area and fits the camera around it.
        setDrawPolygonDrawable(drawPointsList!!)

        // Starting layer state: names, sizes and creation times hidden; community counts and gates
        // shown.
        mViewModel.isShowMarkNameLiveData.value = false
        mViewModel.isShowMarkerSizeLiveData.value = false
        mViewModel.isShowBusinessCreateTimeLiveData.value = false
        mViewModel.isShowCommnuntyCountLiveData.value = true
        mViewModel.isShowCommnuntyGateLiveData.value = true

        initListener()
        initSub()
    }

    fun initListener() {
        mViewBinding?.ivIconCompassFlag?.setOnClickListener {
            aMap?.animateCamera(
                CameraUpdateFactory.changeBearing(0f)
            )
        }

        mViewBinding?.llLocation?.setOnClickListener {
            // Each tap switches between centring on the device location and centring on the vertex
            // mean of the drawn area. Zoom and tilt are kept, and the bearing is reset to north.
            // Before the first fix, a tap towards the device location does nothing.
            if (!isCurrentLocation && latLngLocation == null) return@setOnClickListener
            isCurrentLocation = isCurrentLocation.not()
            if (isCurrentLocation) {
                mViewBinding?.ivLocationIcon?.setImageWithAnimation(
                    R.drawable.icon_mapflag_businesslocation
                )
                val builder =
                    CameraPosition.Builder().bearing(0f).target(latLngLocation)
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                    builder.zoom(aMap?.cameraPosition!!.zoom)
                        .tilt(aMap?.cameraPosition!!.tilt)
                        .build()
                )
                aMap?.animateCamera(cameraUpdate)

            } else {
                mViewBinding?.ivLocationIcon?.setImageWithAnimation(
                    R.drawable.btn_map_location
                )
                val builder = CameraPosition.Builder().bearing(0f)
                    .target(getCenterPoint(drawPointsList!!))
                val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                    builder.zoom(aMap?.cameraPosition!!.zoom)
                        .tilt(aMap?.cameraPosition!!.tilt)
                        .build()
                )
                aMap?.animateCamera(cameraUpdate)
            }
        }

        // The heat map screen gets the same vertex list under the same key.
        mViewBinding?.llHeatMap?.setOnClickListener {
            val intent = Intent(this, MapHeatMapActivity::class.java)
            intent.putExtra("drawPoints", drawPointsList as Serializable)
            startActivity(intent)
        }

        mViewBinding?.layerLl?.setDebouncedClickListener {
            val dialog = MapLayerDialog()
            dialog.show(supportFragmentManager, "dialog")
        }

    }

    fun initSub() {
        //地图类型
        mViewModel.mapType.observe(this) {
            // Applies the map type chosen through the ViewModel; a null value would fail the
            // assertion.
            aMap?.mapType = it!!
        }

        // A checked toggle alone is not enough; the zoom must also be above 15. For example, zoom
        // 15.0 keeps community markers hidden and zoom 15.5 shows them.
        mViewModel.cbCommunityCountChecked.observe(this) {
            if (it && aMap!!.cameraPosition.zoom > 15f) {
                globalCommunityDetailsList.forEach { (index, marker) ->
                    marker.isVisible = true
                }
            } else {
                globalCommunityDetailsList.forEach { (index, marker) ->
                    marker.isVisible = false
                }
            }

        }

        // Same rule for gates with a higher limit: zoom 17.0 hides them and 17.2 shows them when
        // checked.
        mViewModel.cbCommunityGateChecked.observe(this) {
            if (it && aMap!!.cameraPosition.zoom > 17f) {
                globalCommunityGateList.forEach { (index, marker) ->
                    marker.isVisible = true
                }
            } else {
                globalCommunityGateList.forEach { (index, marker) ->
                    marker.isVisible = false
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mViewBinding?.map?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding?.map?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mViewBinding?.map?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        //销毁地图
        mViewBinding?.map?.onDestroy()
        // The location client is released here as well, since deactivate may not have run.
        mlocationClient?.onDestroy()
        mViewBinding = null
    }

    fun setUpMap() {
        // 关闭缩放按钮
        aMap!!.uiSettings.isZoomControlsEnabled = false
        // 设置地图倾斜手势操作   为true时可以倾斜地图，为false时不能倾斜地图（默认true）
        aMap!!.uiSettings.isTiltGesturesEnabled = false
        // Zoom buttons and tilt are turned off, but the scale bar stays on.
        aMap!!.uiSettings.isScaleControlsEnabled = true
        // 设置定位监听
        aMap!!.setLocationSource(this)
        // 设置为true表示系统显示定位按钮
        aMap!!.isMyLocationEnabled = true

        // Location dot updates every 2000 ms with a custom icon; transparent stroke and fill hide
        // the accuracy circle.
        val myLocationStyle = MyLocationStyle().apply {
            this.interval(2000)
            this.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_mark))
            this.strokeColor(Color.TRANSPARENT)
            this.radiusFillColor(Color.TRANSPARENT)
            this.myLocationType(5)
        }
        // 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        aMap!!.myLocationStyle = myLocationStyle

        // Every camera move rotates the compass, and every finished move reloads the region.
        aMap?.setOnCameraChangeListener(this)

        // 禁用默认的 Marker 点击行为
        aMap?.setOnMarkerClickListener { marker ->
            // 返回 true 表示我们已自行处理点击事件
            true
        }
    }

    /**
     *激活定位
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        // Called by the map when the my-location layer is enabled; the client is created only if
        // none exists, so repeated activation does not start a second one.
        mListener = listener
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = AMapLocationClient(this)
            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            //设置定位回调监听
            mlocationClient?.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            mlocationClient?.setLocationOption(mLocationOption)
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient?.startLocation()
        }
    }

    /**
     * 停止定位
     */
    override fun deactivate() {
        // Stops and destroys the client, then nulls it so that a later activate builds a new one.
        mListener = null
        if (mlocationClient != null) {
            mlocationClient?.stopLocation()
            mlocationClient?.onDestroy()
        }
        mlocationClient = null
    }

    /**
     * 定位成功后回调函数
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // Fixes reach the map's blue dot only while the map holds a listener; a failed fix is only
        // logged and latLngLocation keeps its previous value.
        if (mListener != null && amapLocation != null) {
            if (amapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                mListener!!.onLocationChanged(amapLocation)
                val mCurrentLat = amapLocation.latitude//获取纬度
                val mCurrentLon = amapLocation.longitude//获取经度
                latLngLocation = LatLng(mCurrentLat, mCurrentLon)
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                val errText =
                    "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                Log.e("AmapErr", errText)
            }
        }
    }

    /**
     * 绘制区域多边形
     */
    fun realDrawPolygonDrawable(area_range: List<LatLng>) {
        // 先移除旧的 polygon
        drawPolygon?.remove()
        drawPolygon = null

        // 如果 area_range 不为空，重新绘制 polygon
        if (area_range.isNotEmpty() && area_range.size > 1) {
            // Drawn only for more than one vertex, so a single-point list leaves no polygon;
            // zIndex 8000 keeps this outline above the other overlays, which are added without a
            // zIndex.
            val polygonOptions = PolygonOptions().apply {
                addAll(area_range)
                strokeWidth(4f).apply {
                    strokeColor(resources.getColor(R.color.color_map_draw_red))
                    fillColor(
                        resources.getColor(
                            R.color.color_map_draw_fill_red
                        )
                    )

                }
                zIndex(8000f)
            }

            drawPolygon = aMap?.addPolygon(polygonOptions)
        }
    }

    /**
     * 绘制区域并将地图移动到区域范围
     */
    fun setDrawPolygonDrawable(area_range: List<LatLng>) {
        // realDrawPolygonDrawable removes again, so this removal only matters when the list is
        // empty, where it clears the old outline.
        drawPolygon?.remove()
        drawPolygon = null
        // 如果 area_range 不为空，重新绘制 polygon
        if (area_range.isNotEmpty()) {
            // The camera fits every vertex with 100 dp padding; with a single vertex the camera
            // still moves to it although no polygon is drawn, and an empty list leaves the camera
            // alone.
            realDrawPolygonDrawable(area_range)
            // 创建配置LatLngBounds定义地图视图的边界大小。
            val builder = LatLngBounds.Builder()
            // 包括要在底座视图中的所有的经纬度的位置。
            for (position in area_range) {
                builder.include(position)
            }
            val latLngBounds = builder.build()
            // 刷新地图
            aMap?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(latLngBounds, dpToPx(100))
            )
        }
    }


    /**
     * 刷新营业区域最新数据
     */
    fun initArea() {
        // Describes the current screen: far corners become top, near corners become bottom, so the
        // server gets the visible quadrilateral even when the map is rotated.
        val flagPlantInfoShortRequest =
            FlagPlantInfoShortRequest()
        flagPlantInfoShortRequest.lat_lng = latLngLocation
        // Splitting the comma list gives five state strings sent as a list.
        flagPlantInfoShortRequest.business_plan_states =
            "INIT_PRE,INIT,FIRST_AUDIT,SECOND_AUDIT,REJECT".split(',')
        val visibleRegion = aMap?.projection?.visibleRegion
        var left_top_lng = visibleRegion?.farLeft
        var right_top_lng = visibleRegion?.farRight
        var left_down_lng = visibleRegion?.nearLeft
        val right_down_lng = visibleRegion?.nearRight
        flagPlantInfoShortRequest.lat_lng = latLngLocation
        flagPlantInfoShortRequest.top_left = left_top_lng
        flagPlantInfoShortRequest.top_right = right_top_lng
        flagPlantInfoShortRequest.bottom_left = left_down_lng
        flagPlantInfoShortRequest.bottom_right = right_down_lng

        // 固定小数点格式，保证能解析回浮点数
        flagPlantInfoShortRequest.level =
            String.format(Locale.US, "%.2f", aMap?.cameraPosition?.zoom).toFloat()
        // The reply comes back asynchronously in findFlagPlantShortInfoUsingPOST; with Locale.US
        // the zoom is written with a dot, so 16.456 becomes "16.46" and then 16.46f.
        mPresenter.findFlagPlantShortInfoUsingPOST(flagPlantInfoShortRequest)
    }

    /**
     * Diffs markers by id instead of redrawing them. For example, with communities {1, 2} on the
     * map and {2, 3} from the server, 3 is added, 1 is removed and 2 is left as it is, so its icon
     * is not rebuilt.
     */
    override fun findFlagPlantShortInfoUsingPOST(flagPlantResponse: FlagPlantInfoShortReponse?) {
        val flagPlantInfoShortBean =
            flagPlantResponse?.data

        // 处理营业区域
        if (flagPlantResponse == null || flagPlantInfoShortBean == null || flagPlantInfoShortBean.business_plan_details == null) {
            emptyList<Any>()
        }

        // 处理社区标记
        val communityDetailsList: List<MapPointCommunityDetailBean> =
            flagPlantInfoShortBean?.community_details ?: emptyList()
        // A null response or null data gives an empty list, which removes every community marker
        // now on the map.
        val serverCommunityIdList = communityDetailsList.map { it.id }.toSet()
        val currentCommunityIdList = globalCommunityDetailsList.keys

        // 计算需要添加和移除的 Marker
        val markersToAdd = serverCommunityIdList - currentCommunityIdList
        // Both differences are new sets made before any removal, so the loop below can change the
        // map while going through markersToRemove.
        val markersToRemove = currentCommunityIdList - serverCommunityIdList

        // 添加新增的 Marker
        communityDetailsList.filter { it.id in markersToAdd }.forEach { community ->
            getCommunityMakerDrawable(community)
        }

        // 移除不再需要的 Marker
        markersToRemove.forEach { markerId ->
            globalCommunityDetailsList[markerId]?.let {
                it.remove()  // 从地图移除
                globalCommunityDetailsList.remove(markerId)  // 从集合移除
            }
        }

        // 处理社区显示
        globalCommunityDetailsList.forEach { (index, marker) ->
            if (aMap!!.cameraPosition.zoom > 15f && mViewModel.cbCommunityCountChecked.value == true) {
                marker.isVisible = true
            } else {
                marker.isVisible = false
            }
        }

        // 处理社区物业门标记
        val communityGateList: List<Gate> =
            flagPlantInfoShortBean?.allGateList ?: emptyList()
        // Gates follow the same add, remove and visibility steps as the communities, but with the
        // zoom limit of 17.
        val serverCommunityGateIdList = communityGateList.map { it.id }.toSet()
        val currentCommunityGateIdList = globalCommunityGateList.keys

        // 计算需要添加和移除的 Marker
        val markersGateToAdd = serverCommunityGateIdList - currentCommunityGateIdList
        val markersGateToRemove = currentCommunityGateIdList - serverCommunityGateIdList

        // 添加新增的 Marker
        communityGateList.filter { it.id in markersGateToAdd }.forEach { gate ->
            setGateMakerDrawable(gate)
        }

        // 移除不再需要的 Marker
        markersGateToRemove.forEach { markerId ->
            globalCommunityGateList[markerId]?.let {
                it.remove()  // 从地图移除
                globalCommunityGateList.remove(markerId)  // 从集合移除
            }
        }

        // 处理社区物业门显示
        globalCommunityGateList.forEach { (index, marker) ->
            if (aMap!!.cameraPosition.zoom > 17f && mViewModel.cbCommunityGateChecked.value == true) {
                marker.isVisible = true
            } else {
                marker.isVisible = false
            }
        }
    }

    /**
     * 物业门标记
     */
    fun setGateMakerDrawable(bean: Gate) {
        // Gate markers are drawn only when the stored "queryHouseDoor" flag is true; while it is
        // false nothing enters the map, so the same ids count as new again on the next reply.
        if (MySPTool.getBoolean(this, "queryHouseDoor")) {
            //创建一个MarkerOptions对象
            val markerOption = MarkerOptions().apply {
                // 如果需要显示自定义样式的Marker
                icon(
                    BitmapDescriptorFactory.fromView(
                        ViewUtils.getGateMarkTextView(
                            this@MapBusinessDetailMapActivity,
                            bean
                        )
                    )
                )
                position(LatLng(bean.latitude, bean.longitude))//标记位置
                title("gateMaker")   //标题
                // The id is kept in the snippet, and the title marks the marker type.
                snippet(bean.id.toString())
                anchor(.5f, .5f)  //锚点
                draggable(false) //设置是否可拖动
                // The first visibility uses the same zoom-and-toggle rule as the refresh, so a new
                // marker does not flash on screen at low zoom.
                visible(
                    aMap!!.cameraPosition.zoom > 17f && mViewModel.cbCommunityGateChecked.value == true// 根据地图的缩放级别来确定是否展开
                )
            }
            //向地图上添加标注
            aMap!!.addMarker(markerOption)?.let {
                // Not clickable, which matches the click listener in setUpMap that consumes every
                // marker click.
                it.isClickable = false
                globalCommunityGateList[bean.id] = it
            }
        }
    }

    /**
     * 营业区域标记
     */
    private fun setPolygonDrawable(id: Int, area_range: List<LatLng>, type: Int) {
        // type 1 is blue, 2 yellow and 3 green, and any other value is grey; the polygon is stored
        // by id and replaces any earlier entry for that id.
        var color = 0
        var polygonFillColor = 0
        if (type == 1) {
            color = resources.getColor(R.color.color_map_business_polygon_stroke_blue)
            polygonFillColor = resources.getColor(R.color.color_map_business_polygon_fill_blue)
        } else if (type == 2) {
            color = resources.getColor(R.color.color_map_business_polygon_stroke_yellow)
            polygonFillColor = resources.getColor(R.color.color_map_business_polygon_fill_yellow)
        } else if (type == 3) {
            color = resources.getColor(R.color.color_map_business_polygon_stroke_green)
            polygonFillColor = resources.getColor(R.color.color_map_business_polygon_fill_green)
        } else {
            color = resources.getColor(R.color.color_map_business_polygon_stroke_grey)
            polygonFillColor = resources.getColor(R.color.color_map_business_polygon_fill_grey)
        }
        val polygonOptions = PolygonOptions().apply {
            addAll(area_range)
            strokeWidth(4f).apply {
                strokeColor(color)
                fillColor(polygonFillColor)
            }
        }.let { polygonOptions ->
            aMap?.addPolygon(polygonOptions)?.let {
                globalBusinessPlanDetailsPolygonMap[id] = it
            }
        }
    }

    /**
     * 社区标记
     */
    fun getCommunityMakerDrawable(bean: MapPointCommunityDetailBean) {
        // Uses the same "queryHouseDoor" flag as gates. For the icon, a corrected community is
        // green; otherwise it is red when its point lies inside the drawn area, and plain when
        // outside.
        if (MySPTool.getBoolean(this, "queryHouseDoor")) {
            //创建一个MarkerOptions对象
            val viewBitmap: View = if (bean.corrected) {
                ViewUtils.getCommunityMarkTextViewGreenBg(this, bean.name, bean.households)
            } else if (AreaOverlapUtil.isPointInPolygon(
                    LatLng(bean.latitude, bean.longitude),
                    drawPointsList
                )
            ) ViewUtils.getCommunityMarkTextViewRedBg(
                this,
                bean.name,
                bean.households
            ) else ViewUtils.getCommunityMarkTextView(
                this,
                bean.name,
                bean.households
            )

            val markerOption = MarkerOptions().apply {
                icon(BitmapDescriptorFactory.fromView(viewBitmap))
                position(LatLng(bean.latitude, bean.longitude))//标记位置
                title("communityMaker")   //标题
                snippet(bean.id.toString())
                anchor(.5f, .5f)  //锚点
                draggable(false) //设置是否可拖动
                visible(
                    aMap!!.cameraPosition.zoom > 15f && mViewModel.cbCommunityCountChecked.value == true// 根据地图的缩放级别来确定是否展开
                )
            }

            //向地图上添加标注
            aMap?.addMarker(markerOption)?.let {
                it.isClickable = false
                globalCommunityDetailsList[bean.id] = it
            }

        }
    }

    /**
     * 地图相机状态改变时调用。
     */
    override fun onCameraChange(cameraPosition: CameraPosition) {
        // Called continuously during a move, so only light work happens here; region loading waits
        // for the finish callback.
        if ("POINT" == draw_type) {
            drawMarker?.position = cameraPosition.target
        }
        // 调用方法更新指南针旋转
        updateCompass(cameraPosition.bearing)
    }

    /**
     * 地图变化完成后触发
     */
    override fun onCameraChangeFinish(p0: CameraPosition?) {
        // Every settled camera position, from a gesture or from code, sends a new region request.
        initArea()
    }

    /**
     * The bearing is first brought into 0 to 360 and then negated, so 370 becomes -10 and -30
     * becomes -330. When the last rotation was -350 and the new one is -10, diff is 340, becomes
     * -20, and the compass animates to -370, which looks the same as -10.
     */
    fun updateCompass(newBearing: Float) {
        // 地图旋转方向（角度）取负数以匹配指南针指向正确
        val newRotation = -((newBearing % 360f + 360f) % 360f)

        // 计算旋转差值，确保旋转时走最短路径
        if (firstUpdate) {
            // 如果是第一次更新，直接设置
            mViewBinding?.ivIconCompassFlag?.rotation = newRotation
            lastRotation = newRotation
            firstUpdate = false
        } else {
            var diff = newRotation - lastRotation
            // 确保旋转差值是在 -180 到 180 度之间，避免大幅度旋转
            when {
                diff > 180 -> diff -= 360f
                diff < -180 -> diff += 360f
            }

            val finalRotation = lastRotation + diff
            // 使用平滑动画旋转指南针
            mViewBinding?.ivIconCompassFlag!!.animate()
                .rotation(finalRotation)
                .setDuration(80) // 动画时长80ms
                .setInterpolator(LinearInterpolator()) // 使用线性插值器
                .start()

            lastRotation = finalRotation
        }
    }


    /**
     * 查询多边形的中心点
     *
     * @param polygon: 传入的多边形 LatLng 列表
     * @return LatLng: 多边形的中心点坐标
     */
    fun getCenterPoint(polygon: List<LatLng>): LatLng? {
        // An empty list returns null. Otherwise it returns the plain mean of the vertices, not the
        // area centroid, so (0,0), (0,2), (2,2), (2,0) give (1,1), and a repeated closing vertex
        // is counted twice.
        if (polygon.isEmpty()) return null

        var sumLat = 0.0
        var sumLng = 0.0

        // 计算所有顶点的经度和纬度之和
        for (point in polygon) {
            sumLat += point.latitude
            sumLng += point.longitude
        }

        // 计算平均经纬度
        val centerLat = sumLat / polygon.size
        val centerLng = sumLng / polygon.size

        // 返回中心点的经纬度
        return LatLng(centerLat, centerLng)
    }
}
