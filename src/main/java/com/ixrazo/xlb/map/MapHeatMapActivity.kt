/*
 * Shows an AMap map whose heat layer is built from weighted points for the area under the camera,
 * and can also show a store marker or a red polygon passed in through the intent. Once the camera
 * settles at zoom 9 or more, onCameraChangeFinish reverse-geocodes the map center.
 * onRegeocodeSearched then compares the area code with the last one: a new code calls
 * realGetHeatPOST, and the same code re-adds the cached overlay. The presenter answers through
 * gaodeHeatMapIndexFindPOST, which replaces the tile overlay. The hour and loc_type fields are
 * shared state: the radio group and the weekday dialog change them and then call loadHeatArea.
 */
package com.ixrazo.xlb.map

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapException
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Gradient
import com.amap.api.maps.model.HeatmapTileProvider
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.TileOverlay
import com.amap.api.maps.model.TileOverlayOptions
import com.amap.api.maps.model.WeightedLatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.ixrazo.xlb.R
import com.ixrazo.xlb.contract.MapHeatContract
import com.ixrazo.xlb.databinding.ActivityMapHeatMapBinding
import com.ixrazo.xlb.databinding.LayoutMapflagHeatRBBinding
import com.ixrazo.xlb.map.dialog.WeekDayEndDialog
import com.ixrazo.xlb.responsebody.WarpHeatListResponse
import com.ixrazo.xlb.utils.ViewUtils
import com.ixrazo.xlb.utils.ktext.dpToPx
import com.ixrazo.xlb.utils.ktext.setDebouncedClickListener
import com.quaderel.mvplibrary.mvp.MvpActivity

/**
 * Acts as the MVP view for MapHeatPresenter, as the map's LocationSource, as its camera listener
 * and as the geocode listener, so every callback lands on this one instance.
 */
class MapHeatMapActivity : MvpActivity<MapHeatContract.MapHeatPresenter>(), MapHeatContract.IMapHeatView,
    LocationSource, AMapLocationListener, AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener {
    override fun createPresenter(): MapHeatContract.MapHeatPresenter {
        return MapHeatContract.MapHeatPresenter()
    }

    /**
     * The screen's layout comes from the view binding inflated in onCreate, not from this id.
     */
    override fun getLayoutId(): Int = 0
    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
    }

    var companyId: Int? = null
    var mViewBinding: ActivityMapHeatMapBinding? = null
    var aMap: AMap? = null
    var latLngLocation: LatLng? = null
    /**
     * The order matters here. MapView.onCreate must run before its map is read, and initView
     * checks the default hour button before initListener adds the checked listener, so startup
     * does not fire a heat request from the radio group.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityMapHeatMapBinding.inflate(layoutInflater)
        setContentView(mViewBinding?.root)

        // 获取地图控件引用
        mViewBinding?.map?.onCreate(savedInstanceState)
        mViewBinding?.rlBack?.setOnClickListener {
            finish()
        }
        // 初始化地图控制器对象
        if (aMap == null) {

            // Reads the controller only after the MapView's onCreate; setUpMap depends on it being
            // non-null.
            aMap = mViewBinding?.map?.map
            setUpMap()
        }
        initView()
        initListener()
    }

    fun initView() {
        // Six fixed hours, 17 to 22. Each button's tag stores the hour, and the checked listener
        // reads it back as a string such as "17".
        val list = arrayListOf<HeatTime>(
            HeatTime("晚上5点", 17),
            HeatTime("晚上6点", 18),
            HeatTime("晚上7点", 19),
            HeatTime("晚上8点", 20),
            HeatTime("晚上9点", 21),
            HeatTime("晚上10点", 22)
        )
        list.forEach {
            val rb = LayoutMapflagHeatRBBinding.inflate(layoutInflater)
            rb.rbBtn.text = it.timeTxt
            rb.rbBtn.tag = it.realValue
            // Each button needs a unique id so the RadioGroup can track which one is checked and
            // findViewById in the listener can find it.
            rb.rbBtn.id = View.generateViewId()
            mViewBinding?.rgTime?.addView(rb.root)
        }
        // The first child is the 17 button, which matches the initial value of hour.
        var defaultTimeBt = mViewBinding?.rgTime?.getChildAt(0) as RadioButton
        defaultTimeBt.isChecked = true
    }

    var currectPoint: LatLng? = null
    var drawPointsList: MutableList<LatLng>? = null
    var storePlanName = ""
    var state = ""
    /**
     * Configures gestures, the location layer and the listeners. It needs aMap to be set already.
     */
    fun setUpMap() {
        val uiSettings = aMap!!.uiSettings
        uiSettings.isZoomControlsEnabled = false
        aMap!!.uiSettings.isTiltGesturesEnabled = false // 是否允许通过手势倾斜地图
        aMap!!.uiSettings.isScaleControlsEnabled = true // 显示比例尺
        // 设置定位监听
        aMap!!.setLocationSource(this)
        // 是否可触发定位并显示定位层
        aMap!!.isMyLocationEnabled = true
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.interval(2000) // 连续定位模式下的定位间隔，单位为毫秒
        // 设置定位蓝点的图标
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromResource(
                R.drawable.map_location_mark
            )
        )
        myLocationStyle.strokeColor(Color.TRANSPARENT) //边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT) //圆的填充颜色
        myLocationStyle.myLocationType(5)
        aMap!!.setMyLocationStyle(myLocationStyle)

        aMap?.setOnCameraChangeListener(this)
        // Returning true marks every marker click as handled.
        aMap?.setOnMarkerClickListener { marker: Marker? -> true }
        // Intent extras are only acted on after the map has rendered. If both LatLng and
        // drawPoints are present, the polygon framing runs last and its camera move wins.
        aMap?.setOnMapLoadedListener { //地图渲染完成后会有回调
            if (intent.getParcelableExtra<LatLng>("LatLng") != null) {
                currectPoint = intent.getParcelableExtra<LatLng>("LatLng")
                // A missing string extra becomes the text "null", which the state switch sends to
                // the default icon.
                storePlanName = intent.getStringExtra("storePlanName").toString()
                state = intent.getStringExtra("state").toString()
                setSearchMakerDrawable(currectPoint, storePlanName, "storePlan", state)
            }
            if (intent.getSerializableExtra("drawPoints") != null) {
                drawPointsList = intent.getSerializableExtra("drawPoints") as MutableList<LatLng>
                state = (intent.getStringExtra("state") as String?).toString()
                // Fits the camera to every polygon vertex with 100 dp padding before drawing the
                // polygon.
                val builder = LatLngBounds.Builder()
                for (latLng in drawPointsList!!) {
                    builder.include(latLng)
                }
                val bounds = builder.build()
                aMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, dpToPx(100)))
                realDrawPolygonDrawable(drawPointsList!!)
            }
        }
    }

    /*至少两个点才绘制多边形*/
    fun realDrawPolygonDrawable(area_range: MutableList<LatLng>) {
        // An empty or single-point list draws nothing; any list of two or more points goes to
        // addPolygon.
        if (area_range.isEmpty() || area_range.size <= 1) return
        val polygonOptions = PolygonOptions()
        polygonOptions.addAll(area_range)
        polygonOptions.strokeWidth(4f // 多边形的边框
        )
            .strokeColor(resources.getColor(R.color.color_map_draw_red)) // 边框颜色  区域的红色框
            .fillColor(resources.getColor(R.color.color_map_draw_fill_red)) // 多边形的填充色
            .zIndex(8000f)
        aMap?.addPolygon(polygonOptions)
    }

    // 按点的状态选择标记图标
    private fun setSearchMakerDrawable(
        latLng: LatLng?,
        name: String,
        markerType: String,
        state: String
    ) {
        // Only the "storePlan" and "erpStore" types add a marker; any other type adds nothing.
        if ("storePlan" == markerType) {
            val mapMark: Int
            // Several states share an icon. For example, FIRST_AUDIT and INIT both use the "four"
            // marker.
            mapMark = when (state) {
                "FIRST_AUDIT" -> R.drawable.map_marker_four_iv
                "SECOND_AUDIT" -> R.drawable.map_marker_three_iv
                "INIT" -> R.drawable.map_marker_four_iv
                "INIT_PRE" -> R.drawable.map_marker_two_iv
                "STORE_SIGN" -> R.drawable.map_marker_one_iv
                "STORE_BUILD" -> R.drawable.map_marker_three_iv
                else -> R.drawable.map_marker_five_iv
            }
            // storePlan markers are drawn at 112 by 126, erpStore markers at 32 by 36.
            setMakerDrawable(
                mapMark,
                112,
                126,
                latLng,
                name,
                "",
                markerType
            )
        } else if ("erpStore" == markerType) {
            val mapMark = R.drawable.map_marker_one_iv
            setMakerDrawable(
                mapMark,
                32,
                36,
                latLng,
                name,
                "",
                markerType
            )
        }
    }

    var mListener: LocationSource.OnLocationChangedListener? = null
    var mlocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null
    /**
     * Renders the marker view to a bitmap and anchors it at its bottom center. It then moves the
     * camera to bounds holding only this one point, so each added marker re-centers the map on
     * itself.
     */
    private fun setMakerDrawable(
        mapMark: Int,
        width: Int,
        height: Int,
        latlng: LatLng?, name: String, creatTime: String, markerType: String
    ) {
        // anchor(0.5f, 1f) 以图标底部中点为基准点
        val markerOptions = MarkerOptions().icon(
            BitmapDescriptorFactory.fromView(
                ViewUtils.getMakerBitmapView(
                    this@MapHeatMapActivity,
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
            .position(latlng).anchor(0.5f, 1f).title(markerType).draggable(false)
        aMap!!.addMarker(markerOptions)
        val builder = LatLngBounds.Builder()
        builder.include(latlng)
        val bounds = builder.build()
        aMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20))
    }

    /**
     * The map calls this once isMyLocationEnabled is set. The client is created only on the first
     * call; later calls only replace the listener.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        mListener = listener
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mlocationClient?.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置定位参数
            mlocationClient?.setLocationOption(mLocationOption)
            // 开始定位
            mlocationClient?.startLocation()
        }
    }

    //停止定位
    override fun deactivate() {
        // Clears the listener first, so any late fix is dropped by the guard in onLocationChanged.
        mListener = null
        if (mlocationClient != null) {
            mlocationClient?.stopLocation()
            mlocationClient?.onDestroy()
        }
        mlocationClient = null
    }

    /**
     * On success it feeds the blue dot, saves the fix for the location button, and stops the
     * client after this first fix.
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                mListener!!.onLocationChanged(amapLocation) // 显示系统小蓝点
                latLngLocation = LatLng(amapLocation.latitude, amapLocation.longitude)
                mlocationClient?.stopLocation()
                // The camera jumps to the user at zoom 15.5 only when no marker or polygon extra
                // was given, so those views keep their framing.
                if (intent.getParcelableExtra<LatLng>("LatLng") == null && intent.getSerializableExtra(
                        "drawPoints"
                    ) == null
                ) {
                    aMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngLocation, 15.5f))
                }
            } else {
                // Failures are only logged. latLngLocation keeps its old value, so the location
                // button does nothing until a fix arrives.
                val errText =
                    "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                Log.e("AmapErr", errText)
            }
        }
    }

    /**
     * Releases the location client and the MapView, then drops the binding. After that, the UI
     * updates done through safe calls do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mlocationClient != null) {
            mlocationClient?.onDestroy()
        }
        mViewBinding?.map?.onDestroy()
        mViewBinding = null
    }

    override fun onResume() {
        super.onResume()
        //在activity执行onResume时执行mMapView.onResume()，实现地图生命周期管理
        mViewBinding?.map?.onResume()
    }

    override fun onPause() {
        super.onPause()
        //在activity执行onPause时执行mMapView.onPause()，实现地图生命周期管理
        mViewBinding?.map?.onPause()
    }

    /**
     * Passes the map's state into the bundle so MapView.onCreate can restore it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mViewBinding?.map?.onSaveInstanceState(outState)
    }

    fun initListener() {
        // Resetting the bearing to 0 raises onCameraChange, which turns the compass icon back
        // through updateCompass.
        mViewBinding?.ivIconCompassFlag?.setOnClickListener {
            aMap?.animateCamera(
                CameraUpdateFactory.changeBearing(
                    0f
                )
            )
        }
        mViewBinding?.llLocation?.setOnClickListener {
            //回到业务员自己所在的位置
            if (latLngLocation == null) return@setOnClickListener
            // Keeps the current zoom and tilt and only moves the target and clears the bearing.
            val cameraPositionNormal = CameraPosition.Builder()
                .target(latLngLocation) // 经纬度
                .bearing(0f) // 围绕中心点顺时针旋转角度
                .zoom(aMap?.cameraPosition?.zoom!!) // 缩放级别
                .tilt(aMap?.cameraPosition?.tilt!!) // 倾斜角度
                .build()
            // animateCamera 是从当前位置过渡到下一个位置，moveCamera 是直接定位到下一个位置
            aMap?.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    cameraPositionNormal
                )
            )
        }
        mViewBinding?.tvWeekDayEnd?.setDebouncedClickListener {
            openWeekDayEndDialog()
        }

        // Stores the tag of the checked hour and re-requests data for the current area code.
        mViewBinding?.rgTime?.setOnCheckedChangeListener { group, checkedId ->
            var rb = group.findViewById<RadioButton>(checkedId)
            if (rb != null) {
                hour = rb.tag.toString()
                loadHeatArea()
            }
        }
        // If GeocodeSearch cannot be built, geocoderSearch stays null. The safe call in
        // onCameraChangeFinish then skips geocoding, so camera moves never load heat data.
        try {
            geocoderSearch = GeocodeSearch(this)
            geocoderSearch!!.setOnGeocodeSearchListener(this)
        } catch (e: AMapException) {
            e.printStackTrace()
        }
    }

    /*
    * 热力图渐变色*/
    private val ALT_HEATMAP_GRADIENT_COLORS = intArrayOf(
        Color.BLUE,
        Color.GREEN, Color.RED
    )
    /**
     * Start points pair with the colors by index: blue from 0.2, green from 0.5, red from 0.9.
     * Both arrays must be the same length.
     */
    private val ALT_HEATMAP_GRADIENT_START_POINTS = floatArrayOf(0.2f, 0.5f, 0.9f)
    val ALT_HEATMAP_GRADIENT = Gradient(
        ALT_HEATMAP_GRADIENT_COLORS, ALT_HEATMAP_GRADIENT_START_POINTS
    )
    /**
     * Sent as loc_type; the weekday dialog switches it between "WEEKDAY" and "WEEKEND".
     */
    var loc_type = "WEEKDAY" //WEEKDAY;WEEKEND
    var hour = "17" // RadioBtn 选择传值
    var geocoderSearch: GeocodeSearch? = null
    /**
     * adCode is the area code the last request was made for; lastADCode is the latest geocode
     * result.
     */
    var adCode: String? = null
    var lastADCode: String? = null         //例:430802
    /**
     * The first compass update snaps the icon into place; later ones animate from lastRotation.
     */
    var firstUpdate = true
    var lastRotation = 0f

    /**
     * 更新指南针图标旋转角度
     */
    fun updateCompass(bearing: Float) {
        // Maps any bearing to a rotation in (-360, 0]. A bearing of 30 gives -30; a bearing of -90
        // gives (270) and so -270.
        val rotation = (-(bearing % 360f + 360f) % 360f) //地图旋转角度(-360,0]
        if (firstUpdate) {
            mViewBinding?.ivIconCompassFlag?.setRotation(rotation)
            lastRotation = rotation
            firstUpdate = false
            return
        }
        // Example: lastRotation -10 and rotation -350 give a delta of -340, which becomes +20, so
        // newRotation is 10 and the icon turns 20 degrees instead of 340.
        var deltaRotation = rotation - lastRotation
        if (deltaRotation > 180) {
            deltaRotation -= 360
        } else if (deltaRotation < -180) {
            deltaRotation += 360
        } // 选择最短旋转路径
        val newRotation = lastRotation + deltaRotation

        mViewBinding?.ivIconCompassFlag!!.animate()
            .rotation(newRotation)
            .setDuration(80)
            .setInterpolator(LinearInterpolator())
            .start()

        // lastRotation can leave the (-360, 0] range; only its difference from the next rotation
        // is used.
        lastRotation = newRotation //保存本次旋转角度用于下次计算
    }

    /**
     * Runs repeatedly while the camera moves, so the compass follows gestures live.
     */
    override fun onCameraChange(cameraPosition: CameraPosition) {
        updateCompass(cameraPosition.bearing)

    }

    /*
    * 地图发生改变
    * */
    var tileOverlay: TileOverlay? = null
    var tileProvider: TileOverlayOptions? = null
    /**
     * Runs once the camera settles. Below zoom 9 only the overlay is removed and tileProvider is
     * kept, so zooming back in over the same area re-adds it without a new request.
     */
    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        Log.e("onCameraChange", ">" + aMap!!.cameraPosition.zoom)
        if (aMap!!.cameraPosition.zoom < 9) {
            // 缩放级别过小时移除热力图
            tileOverlay?.remove()
            tileOverlay = null
            return
        }
        val latitude: Double = aMap!!.cameraPosition.target.latitude
        val longitude: Double = aMap!!.cameraPosition.target.longitude
        val latLonPoint = LatLonPoint(latitude, longitude)
        // Reverse-geocodes the screen center within 500 meters; the answer comes to
        // onRegeocodeSearched.
        val query = RegeocodeQuery(
            latLonPoint,
            500f, GeocodeSearch.AMAP
        )
        geocoderSearch?.getFromLocationAsyn(query)
    }

    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

    }

    /*
    根据逆地理编码得到的区域编码决定是否重新请求热力图
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // rCode is not checked. A failed lookup gives null, which counts as a change when an area
        // was known, so a request then goes out without area_code.
        lastADCode = result?.regeocodeAddress?.adCode
        /// 区域发生了变化时重新请求
        if (adCode != lastADCode) {
            adCode = lastADCode
            realGetHeatPOST(adCode)
        } else {
            // Same area: the cached options are re-added only if the overlay was removed, such as
            // after zooming out below 9.
            if (tileOverlay == null && tileProvider != null) {
                tileOverlay = aMap!!.addTileOverlay(
                    tileProvider
                )
            }
        }

    }

    /**
     * Does nothing until the first geocode sets adCode. Hour or weekday choices made before that
     * are stored and used by the first request.
     */
    fun loadHeatArea() {
        adCode?.let { realGetHeatPOST(it) }
    }

    /**
     * Sends the area code (left out when null), loc_type, hour, the four visible corners and the
     * center. The presenter replies through gaodeHeatMapIndexFindPOST or its Failed twin, and both
     * hide the loading dialog.
     */
    fun realGetHeatPOST(adCode: String?) {
        val params = mutableMapOf<String, Any>()
        adCode?.let { params["area_code"] = it }
        params["loc_type"] = loc_type
        params["hour"] = hour

        // farLeft and farRight are the top corners of the view and nearLeft and nearRight the
        // bottom ones; they are sent as LatLng objects.
        val fourPointLatLng = aMap?.projection?.visibleRegion!!
        val farLeft = fourPointLatLng.farLeft
        val farRight = fourPointLatLng.farRight
        val nearLeft = fourPointLatLng.nearLeft
        val nearRight = fourPointLatLng.nearRight
        Log.i(
            "TAG",
            "farLeft latitude: " + farLeft.latitude + "farLeft longitude: " + farLeft.longitude
        )
        Log.i(
            "TAG",
            "nearRight latitude: " + nearRight.latitude + "nearRight longitude: " + nearRight.longitude
        )
        params["top_left"] = farLeft
        params["top_right"] = farRight
        params["bottom_left"] = nearLeft
        params["bottom_right"] = nearRight
        val target: LatLng = aMap!!.cameraPosition.target
        params["lat_lng"] = target //地图中心点位置
        showLoadingDialog()
        mPresenter.gaodeHeatMapIndexFindPOST(params)
    }

    var isAdd = false

    /**
     * 热力图数据返回
     */
    override fun gaodeHeatMapIndexFindPOST(response: WarpHeatListResponse?) {
        // The old layer and the cached options are cleared before parsing, so an empty response
        // leaves no heat layer and nothing for onRegeocodeSearched to re-add.
        hideLoadingDialog()
        tileOverlay?.remove()
        tileOverlay = null
        tileProvider = null
        // Entries missing lat or lng are dropped. For example, three entries with one lacking lng
        // give two weighted points.
        val latLngs = response?.data?.filter { it.lng!=null && it.lat!=null }?.map {
            WeightedLatLng(LatLng(it.lat!!, it.lng!!), it.value!!)
        } ?: listOf()
        if(latLngs.isEmpty()) return //无数据
        // Each point spreads over a radius of 50 and is colored with the blue–green–red gradient.
        val heatmapProvider = HeatmapTileProvider.Builder()
            .weightedData(latLngs)
            .radius(50)
            .gradient(ALT_HEATMAP_GRADIENT)
            .build()

        tileProvider = TileOverlayOptions().tileProvider(heatmapProvider)
        isAdd = true
        // The options are kept in tileProvider so onRegeocodeSearched can restore the layer after
        // a zoom-out.
        tileOverlay = aMap?.addTileOverlay(tileProvider)
    }

    /**
     * On failure any existing overlay stays on the map unchanged.
     */
    override fun gaodeHeatMapIndexFindPOSTFailed(e: Throwable?) {
        hideLoadingDialog()
    }

    /**
     * 工作日/周末选择弹窗
     */
    private fun openWeekDayEndDialog() {
        // While the dialog is open the label turns blue with an up arrow; on dismiss it returns to
        // the normal color and a down arrow.
        var dialog = WeekDayEndDialog.newInstance()
        dialog.setOnListener(object : WeekDayEndDialog.OnListener {
            override fun onViewCreated() {
                mViewBinding?.tvWeekDayEnd?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.ixrazo.xlb.R.color.color_map_blue_text
                    )
                )
                mViewBinding?.tvWeekDayEnd?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        context,
                        com.ixrazo.xlb.R.mipmap.icon_mapflag_heat_top_up
                    ), null
                )
            }

            override fun onDismiss() {
                mViewBinding?.tvWeekDayEnd?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.ixrazo.xlb.R.color.color_map_template_cb_text_normal
                    )
                )
                mViewBinding?.tvWeekDayEnd?.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        context,
                        com.ixrazo.xlb.R.mipmap.icon_mapflag_heat_top_down
                    ), null
                )
            }

            // loc_type is set before loadHeatArea so the request already uses the new value.
            override fun onWeekDay() {
                loc_type = "WEEKDAY"
                loadHeatArea()
                mViewBinding?.tvWeekDayEnd?.text = "工作日"

            }

            override fun onWeekEnd() {
                loc_type = "WEEKEND"
                loadHeatArea()
                mViewBinding?.tvWeekDayEnd?.text = "周末"
            }
        })
        dialog.show(supportFragmentManager, "weekday")
    }

    /**
     * realValue is the hour of day stored in the button's tag and sent as hour.
     */
    data class HeatTime(val timeTxt: String, val realValue: Int)
}
