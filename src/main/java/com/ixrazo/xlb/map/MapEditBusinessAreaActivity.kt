/*
 * Lets the user redraw a business area polygon on an AMap map and returns the points to the
 * caller. Points come from dropping vertices at the fixed screen-centre pin or from tracing a
 * stroke on a touch overlay. The point list arrives in the intent and is changed in place by every
 * add, undo and clear. After each change, drawBusinessAreaShape rebuilds all segments, corner
 * markers and the fill from that list, then changeLeftStatus rebinds the bottom buttons. Each time
 * the camera stops, the visible region goes through the presenter, and the reply is diffed by id
 * against three maps of drawn overlays: other business polygons, community labels and gate labels.
 */
package com.ixrazo.xlb.map

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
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
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.ixrazo.xlb.R
import com.ixrazo.xlb.bean.BusinessPlanShortDetail
import com.ixrazo.xlb.contract.MapEditBusinessAreaContract
import com.ixrazo.xlb.databinding.ActivityMapEditBusinessAreaBinding
import com.ixrazo.xlb.map.dialog.MapLayerDialog
import com.ixrazo.xlb.map.viewmodel.MapFlagLayerViewModel
import com.ixrazo.xlb.requestbody.FlagPlantInfoShortRequest
import com.ixrazo.xlb.responsebody.FlagPlantInfoShortReponse
import com.ixrazo.xlb.responsebody.Gate
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailBean
import com.ixrazo.xlb.utils.MySPTool
import com.ixrazo.xlb.utils.ViewUtils
import com.ixrazo.xlb.utils.ktext.dpToPx
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.hide
import com.ixrazo.xlb.utils.ktext.setDebouncedClickListener
import com.ixrazo.xlb.utils.ktext.show
import com.ixrazo.xlb.widget.DialogTitleContentView
import com.quaderel.mvplibrary.mvp.MvpActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.Locale

/**
 * Acts as its own location source, location listener and camera listener, so setUpMap must
 * register it before location and camera callbacks can arrive.
 */
class MapEditBusinessAreaActivity : MvpActivity<MapEditBusinessAreaContract.MapEditBusinessAreaPresenter>(),
    MapEditBusinessAreaContract.IMapEditBusinessAreaView, LocationSource, AMapLocationListener,
    AMap.OnCameraChangeListener {

    var companyId: Int? = null

    //视图绑定
    var mViewBinding: ActivityMapEditBusinessAreaBinding? = null
    var aMap: AMap? = null
    /**
     * Last successful location result; null until the first one arrives, and read by the locate
     * button and by initArea.
     */
    var latLngLocation: LatLng? = null
    var mListener: LocationSource.OnLocationChangedListener? = null
    var mlocationClient: AMapLocationClient? = null
    var mLocationOption: AMapLocationClientOption? = null
    var drawDialog: DialogTitleContentView? = null
    val anchorMarkerList = ArrayList<Marker>()
    /**
     * Solid segments currently on the map; drawBusinessAreaShape removes them and refills this
     * list on every redraw.
     */
    val mapPolylineList = ArrayList<Polyline>()
    /**
     * Vertex markers of point mode, kept so a redraw can remove them before adding fresh ones.
     */
    val cornerList = ArrayList<Marker>()
    /**
     * Same list object received from the intent; every edit happens in place and submitMapData
     * returns this object, so it must stay non-null after onCreate.
     */
    var drawPointsList: MutableList<LatLng>? = null
    /**
     * Current fill polygon, replaced on each redraw and null while fewer than three points exist.
     */
    var drawPolygon: Polygon? = null

    /**
     * Holds "POINT" or "TOUCH" once a mode is selected; it decides whether corners are drawn and
     * which button set changeLeftStatus binds.
     */
    var draw_type: String = ""
    /**
     * Centre pin of point mode; onCameraChange moves it to the camera target so a new vertex lands
     * where the pin is shown.
     */
    var drawMarker: Marker? = null
    var drawMarkerOption: MarkerOptions? = null

    val mViewModel: MapFlagLayerViewModel by viewModels()
    /**
     * Id of the area being edited, -1 if not passed; replies skip this id so the area appears only
     * as the editable shape.
     */
    var businessId = 0

    // 全局已绘制【企业区域】集合
    private val globalBusinessPlanDetailsPolygonMap = mutableMapOf<Int, Polygon>()

    // 全局已绘制【小区标签】集合
    private val globalCommunityDetailsList = mutableMapOf<Int, Marker>()

    // 全局已绘制【门牌号】集合
    private val globalCommunityGateList = mutableMapOf<Int, Marker>()

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityMapEditBusinessAreaBinding.inflate(layoutInflater)
        setContentView(mViewBinding?.root)
        // The MapView gets each lifecycle call forwarded, here and in onResume, onPause,
        // onSaveInstanceState and onDestroy; this one comes before the map object is read below.
        mViewBinding?.map?.onCreate(savedInstanceState) //地图

        mViewBinding?.rlBack?.setOnClickListener {
            finish()
        }

        if (aMap == null) {
            aMap = mViewBinding?.map?.map
            setUpMap()
        }

        companyId = MySPTool.getInt(this, "app_companyId")
        //获取传递的信息
        drawPointsList = intent.getSerializableExtra("drawPoints") as MutableList<LatLng>
        businessId = intent.getIntExtra("businessId", -1)
        // The string template turns a missing extra into the text "null", which falls to the
        // point-mode branch below.
        draw_type = "${intent.getStringExtra("draw_type")}"
        // Drawn while draw_type still holds the intent value, so a "TOUCH" shape gets no corner
        // markers.
        drawBusinessAreaShape(drawPointsList!!)

        // 计算包裹所有点的边界
        val boundsBuilder = LatLngBounds.Builder()
        for (point in drawPointsList!!) {
            boundsBuilder.include(point)
        }
        val bounds = boundsBuilder.build()

        // 移动地图视角
        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100.dpToPx()) // padding为地图视图内的边距
        aMap?.moveCamera(cameraUpdate)

        when (draw_type) {
            "TOUCH" -> {
                selectTouchBtn()
            }

            else -> {
                selectPointBtn()
            }
        }

        // 设置
        mViewModel.isShowMarkNameLiveData.value = false
        mViewModel.isShowMarkerSizeLiveData.value = false
        mViewModel.isShowBusinessCreateTimeLiveData.value = false
        mViewModel.isShowCommnuntyCountLiveData.value = true
        mViewModel.isShowCommnuntyGateLiveData.value = true

        //逻辑处理
        initListener()
        initSub()
        Log.e("onCreate", "2")
    }

    /**
     * 选择点位绘制
     */
    fun selectPointBtn() {
        mViewBinding?.rlPoint?.show()
        mViewBinding?.rlTouch?.gone()

        mViewBinding?.tvDrawPoint?.setBackgroundResource(R.drawable.map_drawtype_selected_bg)
        mViewBinding?.tvDrawPoint?.setTextColor(Color.parseColor("#1F2126"))
        mViewBinding?.tvDrawTouch?.setBackgroundResource(0)
        mViewBinding?.tvDrawTouch?.setTextColor(Color.parseColor("#ffffff"))

        // Reads the current camera target, so aMap must already be set; from then on the pin
        // follows the camera through onCameraChange.
        val latitude = aMap?.cameraPosition?.target!!
        addDrawMarkerToMap(latitude)
        // draw_type is switched only after the pin is added, and changeLeftStatus needs the new
        // value to bind the point-mode buttons.
        draw_type = "POINT"
        changeLeftStatus()

    }

    /**
     * 触屏绘制
     */
    fun selectTouchBtn() {
        mViewBinding?.rlTouch?.show()
        mViewBinding?.tvStartTouch?.show()
        mViewBinding?.rlPoint?.gone()
        mViewBinding?.tvStartTouch?.show()
        mViewBinding?.llMoveMapBtn?.hide()

        mViewBinding?.tvDrawTouch?.setBackgroundResource(R.drawable.map_drawtype_selected_bg)
        mViewBinding?.tvDrawTouch?.setTextColor(Color.parseColor("#1F2126"))
        mViewBinding?.tvDrawPoint?.setBackgroundResource(0)
        mViewBinding?.tvDrawPoint?.setTextColor(Color.parseColor("#ffffff"))
        // The point-mode centre pin is removed because touch mode places points through the
        // overlay instead.
        drawMarker?.remove()

        draw_type = "TOUCH"
        changeLeftStatus()
    }


    /**
     * 切换触摸or定点绘制的状态变化
     */
    fun changeLeftStatus() {
        //触屏类型：起点，返回，终点，取消
        if (draw_type == "POINT") {
            //绘制定点时候撤回的状态
            if (this.drawPointsList!!.size > 0) {

                // Each call rebinds the icon, text colour and click handler to match the count at
                // call time, so every change to drawPointsList must be followed by another call.
                // Example in point mode: with 2 points undo is active, while finish stays ghosted
                // and asks for at least three points.
                mViewBinding?.ivPointBottomLeft?.setImageResource(R.drawable.map_draw_bottom_left_back_iv)
                mViewBinding?.tvPointDrawBack?.setTextColor(resources.getColor(R.color.color_map_template_cb_text_normal))
                mViewBinding?.llPointBack?.setOnClickListener {
                    // Undo drops only the last vertex, then redraws and reruns this method so the
                    // buttons match the smaller count.
                    this.drawPointsList!!.removeAt(drawPointsList!!.lastIndex)
                    drawBusinessAreaShape(drawPointsList!!)
                    changeLeftStatus()
                }

            } else {
                mViewBinding?.ivPointBottomLeft?.setImageResource(R.drawable.map_draw_bottom_left_back_ghost_iv)
                mViewBinding?.tvPointDrawBack?.setTextColor(resources.getColor(R.color.color_map_draw_bottom_btn_left_text))
                // An empty handler replaces undo at zero points, where removeAt(lastIndex) would
                // be removeAt(-1) and throw.
                mViewBinding?.llPointBack?.setOnClickListener { }
            }

            //绘制定点时候完成的状态
            if (this.drawPointsList!!.size > 2) {

                // Finish needs more than two points, the same three-point minimum that
                // submitMapData checks again.
                mViewBinding?.ivPointBottomRight?.setImageResource(R.drawable.map_draw_bottom_right_finish_iv)
                mViewBinding?.tvPointFinish?.setTextColor(resources.getColor(R.color.color_map_template_cb_text_normal))
                mViewBinding?.llPointFinish?.setOnClickListener {
                    submitMapData()
                }
            } else {
                mViewBinding?.ivPointBottomRight?.setImageResource(R.drawable.map_draw_bottom_right_finish_ghost_iv)
                mViewBinding?.tvPointFinish?.setTextColor(resources.getColor(R.color.color_map_draw_bottom_btn_left_text))
                mViewBinding?.llPointFinish?.setOnClickListener {
                    // The ghosted finish button only explains why nothing happens: zero points
                    // asks for a drawing, one or two ask for at least three.
                    if (drawPointsList!!.size == 0) {
                        showMsg("请先绘制区域")
                        return@setOnClickListener
                    }
                    if (drawPointsList!!.size < 3) {
                        showMsg("请选择至少三个点位")
                    }
                }
            }
        } else if (draw_type == "TOUCH") {

            //触屏绘制时候撤回的状态
            if (this.drawPointsList!!.size > 1) {

                // In touch mode the left button clears the whole stroke instead of undoing one
                // point; it becomes active once more than one point exists.
                mViewBinding?.ivTouchBottomLeft?.setImageResource(R.drawable.map_draw_bottom_left_back_iv)
                mViewBinding?.tvTouchDrawBack?.setTextColor(resources.getColor(R.color.color_map_template_cb_text_normal))
                mViewBinding?.llTouchCancel?.setOnClickListener {

                    // Reopens the overlay the same way the start button does, so the next stroke
                    // starts from an empty list.
                    mViewBinding?.tvStartTouch?.hide()
                    mViewBinding?.llMoveMapBtn?.show()
                    mViewBinding?.tdvTouchDraw?.show()

                    clearBusinessAreaShape()
                    changeLeftStatus()
                }

            } else {
                mViewBinding?.ivTouchBottomLeft?.setImageResource(R.drawable.map_draw_bottom_left_back_ghost_iv)
                mViewBinding?.tvTouchDrawBack?.setTextColor(resources.getColor(R.color.color_map_draw_bottom_btn_left_text))
                mViewBinding?.llTouchCancel?.setOnClickListener { }
            }

            //触屏绘制时候完成的状态
            if (this.drawPointsList!!.size > 2) {

                mViewBinding?.ivTouchBottomRight?.setImageResource(R.drawable.map_draw_bottom_right_finish_iv)
                mViewBinding?.tvTouchFinish?.setTextColor(resources.getColor(R.color.color_map_template_cb_text_normal))
                mViewBinding?.llTouchFinish?.setOnClickListener {
                    submitMapData()
                }
            } else {
                mViewBinding?.ivTouchBottomRight?.setImageResource(R.drawable.map_draw_bottom_right_finish_ghost_iv)
                mViewBinding?.tvTouchFinish?.setTextColor(resources.getColor(R.color.color_map_draw_bottom_btn_left_text))
                mViewBinding?.llTouchFinish?.setOnClickListener {
                    if (drawPointsList!!.size == 0) {
                        showMsg("请先绘制区域")
                    }
                }
            }
        }

    }

    /**
     * Each observer reapplies visibility to every stored marker of its kind. Labels show only when
     * the toggle is on and the zoom exceeds 15 for communities or 17 for gates, the same tests
     * used when markers are created and after each reply. Example: zoom 16 with both toggles on
     * shows community labels but hides gate labels.
     */
    fun initSub() {
        mViewModel.apply {
            //地图类型变更
            mapType.observe(this@MapEditBusinessAreaActivity) {
                aMap?.mapType = it
            }

            //小区标签
            cbCommunityCountChecked.observe(this@MapEditBusinessAreaActivity) {
                // aMap!! relies on setUpMap having run, which onCreate ensures before initSub.
                if (!it || aMap!!.cameraPosition.zoom <= 15) {
                    globalCommunityDetailsList.forEach { (_, marker) ->
                        marker.isVisible = false
                    }
                } else {
                    globalCommunityDetailsList.forEach { (_, marker) ->
                        marker.isVisible = true
                    }
                }
            }

            //门牌号标签
            cbCommunityGateChecked.observe(this@MapEditBusinessAreaActivity) {
                if (!it || aMap!!.cameraPosition.zoom <= 17) {
                    globalCommunityGateList.forEach { (_, marker) ->
                        marker.isVisible = false
                    }
                } else {
                    globalCommunityGateList.forEach { (_, marker) ->
                        marker.isVisible = true
                    }
                }
            }
        }
    }

    /**
     * Wires the controls; both mode tabs go through a confirmation dialog because switching clears
     * the current shape.
     */
    fun initListener() {
        mViewBinding?.tvDrawPoint?.setOnClickListener {
            showInfoDialog({
                // Clearing before selectPointBtn lets changeLeftStatus see an empty list and ghost
                // both buttons.
                clearBusinessAreaShape()
                selectPointBtn()
            }, {
                drawDialog?.dismiss()
            }, getString(R.string.map_map_draw_change_title), getString(R.string.map_map_draw_change_content))

        }

        mViewBinding?.tvDrawTouch?.setOnClickListener {
            showInfoDialog({
                // Clearing runs while draw_type still holds "POINT", so the corner markers are
                // removed; a redraw after the switch to touch mode would skip them.
                clearBusinessAreaShape()
                selectTouchBtn()

            }, {
                drawDialog?.dismiss()
            }, getString(R.string.map_map_draw_change_title), getString(R.string.map_map_draw_change_content))
        }
        mViewBinding?.tvPointCenter?.setOnClickListener {
            // Adds the point under the centre pin as a new vertex, subject to the crossing check.
            addDrawMarkerCornerToMap()
        }

        //定位到当前位置
        mViewBinding?.llLocation?.setOnClickListener {
            // Uses the last successful location result; before the first one, latLngLocation is
            // null.
            aMap?.animateCamera(CameraUpdateFactory.changeLatLng(latLngLocation))
        }


        mViewBinding?.tvStartTouch?.setOnClickListener {
            // Shows the drawing overlay on top of the map and starts from an empty list, so each
            // stroke replaces the previous shape.
            mViewBinding?.tvStartTouch?.hide()
            mViewBinding?.llMoveMapBtn?.show()
            mViewBinding?.tdvTouchDraw?.show()
            clearBusinessAreaShape()
        }
        mViewBinding?.llMoveMapBtn?.setOnClickListener {
            // Hides the overlay so gestures reach the map again, without touching the points.
            mViewBinding?.tvStartTouch?.show()
            mViewBinding?.llMoveMapBtn?.hide()
            mViewBinding?.tdvTouchDraw?.gone()
        }

        mViewBinding?.tdvTouchDraw?.setOnDrawEndListener {
            // Receives the stroke as screen points; drawTouchEnd converts them at once with the
            // current projection.
            drawTouchEnd(it)
            changeLeftStatus()
        }
        mViewBinding?.layerLl?.setDebouncedClickListener {
            MapLayerDialog().show(supportFragmentManager, "dialog")
        }
    }

    /**
     * 完成区域确认，提交至返回至上级页面
     */
    fun submitMapData() {
        // This guard repeats the button check, so every caller gets the three-point minimum.
        if (drawPointsList!!.size < 3) {
            showMsg("请先绘制区域")
            return
        }
        var intent = Intent()
        intent.putExtra("draw_type", draw_type)
        intent.putExtra("drawPoints", drawPointsList as Serializable)
        // The caller must match result code 10000 and read "draw_type" and "drawPoints"; the list
        // is the object received in onCreate after the in-place edits.
        setResult(10000, intent)
        finish()

    }


    /**
     * Must run before any location or camera callback: it registers this activity as location
     * source and camera listener, and enabling my-location leads the map to call activate.
     */
    fun setUpMap() {
        aMap!!.apply {
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.setLogoBottomMargin(-50 - 14);//隐藏logo
            uiSettings.isZoomControlsEnabled = false//去除地图缩放按钮
            uiSettings.isRotateGesturesEnabled = false //地图旋转
            uiSettings.isScaleControlsEnabled = true //显示比例尺
            setLocationSource(this@MapEditBusinessAreaActivity)
            isMyLocationEnabled = true
            val myLocationStyle = MyLocationStyle()
            // Refresh interval of the my-location style, in milliseconds.
            myLocationStyle.interval(2000)
            myLocationStyle.myLocationIcon(
                BitmapDescriptorFactory
                    .fromResource(R.drawable.map_location_mark)
            )
            myLocationStyle.myLocationType(5)

            setMyLocationStyle(myLocationStyle)
        }
        aMap?.setOnCameraChangeListener(this)

    }


    //激活定位
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        // The client is created only once; a later call only replaces the listener. It keeps
        // locating in high-accuracy mode until deactivate.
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
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient?.startLocation()
        }
    }

    //停止定位
    override fun deactivate() {
        // Nulling the client lets the next activate build a fresh one after this one is destroyed.
        mListener = null
        mlocationClient?.stopLocation()
        mlocationClient?.onDestroy()
        mlocationClient = null
    }

    override fun onLocationChanged(amapLocation: AMapLocation) {
        // Results that arrive while deactivated are dropped; failures are only logged, so
        // latLngLocation keeps the previous position.
        if (mListener != null) {
            if (amapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                // 定位成功回调信息，设置相关消息
                mListener?.onLocationChanged(amapLocation)
                latLngLocation = LatLng(amapLocation.latitude, amapLocation.longitude)
            } else {
                val errText =
                    "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                Log.e("AmapErr", errText)
            }
        }
    }


    /**
     * Content comes from the view binding inflated in onCreate, not from this id, and all setup
     * happens in onCreate rather than in initData.
     */
    override fun getLayoutId(): Int = 0
    override fun createPresenter(): MapEditBusinessAreaContract.MapEditBusinessAreaPresenter =
        MapEditBusinessAreaContract.MapEditBusinessAreaPresenter()

    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map and the location client are released before the binding reference is cleared.
        mViewBinding?.map?.onDestroy()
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
     * Replaces the fill: the old polygon is always removed, and a new one is added only with three
     * or more points, so one or two points leave only the lines.
     */
    fun realDrawPolygonDrawable(area_range: MutableList<LatLng>) {
        drawPolygon?.remove()
        drawPolygon = null

        if (area_range.isNotEmpty() && area_range.size > 2) {
            // 设置闭合的多边形区域
            val polygonOptions = PolygonOptions()

            // The outline comes from the polylines, so the polygon stroke is transparent; z-index
            // 8000 puts the fill above business polygons added without a z-index and below the
            // centre pin at 9999.
            polygonOptions.addAll(area_range)

            // 设置多边形的边框颜色、透明度
            polygonOptions.strokeColor(Color.TRANSPARENT)
            // 设置多边形的填充色
            polygonOptions.fillColor(resources.getColor(R.color.color_map_draw_fill_red)) // 红色填充色

            // 设置绘制顺序，多边形和地图某一图层重叠，只有顺序靠前的才会被绘制，默认是按添加到地图的先后顺序
            polygonOptions.zIndex(8000f)
            // 在地图上添加多边形
            val rectangle = aMap?.addPolygon(polygonOptions)
            drawPolygon = rectangle
        }
    }

    /**
     * Empties the list in place, keeping the object that submitMapData returns, then redraws so
     * the lines, corners and fill disappear.
     */
    fun clearBusinessAreaShape() {
        drawPointsList?.clear()
        drawBusinessAreaShape(drawPointsList!!)
    }

    /**
     * Rebuilds every overlay from the list each time instead of updating it. Segments join
     * consecutive points only and leave the closing edge to the fill: 4 points give 3 segments,
     * and with 0 or 1 points the range 0 until size-1 is empty.
     */
    fun drawBusinessAreaShape(area_range: MutableList<LatLng>) {
        // 画线
        for (index in mapPolylineList) {
            index.remove()
        }
        mapPolylineList.clear()

        for (index in 0 until area_range.size - 1) {
            setDrawPolyLine(area_range.get(index), area_range.get(index + 1))
        }

        // 画定点，触屏绘制不需要
        if (draw_type != "TOUCH") {
            for (index in cornerList) {
                index.remove()
            }
            cornerList.clear()
            for (index in area_range) {
                realDrawMarkerCorner(index)
            }
        }


        //绘制区域
        realDrawPolygonDrawable(area_range)
    }

    fun addDrawMarkerCornerToMap() {
        // Takes the camera target, which the centre pin tracks, as the candidate vertex.
        val latitude = aMap?.cameraPosition?.target

        // Rasterises the vector icon at its intrinsic size because the marker needs a bitmap; the
        // cast requires the resource to be a VectorDrawable.
        val vectorDrawable =
            ContextCompat.getDrawable(
                context,
                R.drawable.map_draw_red_corner_line_iv
            ) as VectorDrawable
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)

        val markerOption = MarkerOptions()
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        markerOption.position(latitude)
        markerOption.anchor(0.5f, 0.5f)
        markerOption.setFlat(true)
        markerOption.draggable(false)

        drawMarkerOption = markerOption

        // A temporary marker shows the candidate while the check runs; it is removed on both
        // paths.
        val marker = aMap?.addMarker(markerOption)


        if (drawPointsList != null) {
            // The crossing check starts once three points exist; the segment from the last point
            // to the candidate goes to ViewUtils together with the current list.
            if (drawPointsList!!.size > 2) {
                var preLatLong = drawPointsList!!.last()
                val interset = ViewUtils.isLineIntersectingPolylines(preLatLong, latitude, drawPointsList)
                if (interset) {
                    // On a crossing, the segment shows dashed for one second and the marker blinks
                    // three times (300 ms off, 300 ms on, about 1.8 s in all) before removal, and
                    // the point is not added.
                    setDrawPolyDashedLine(preLatLong, latitude!!)
                    // 闪烁提示相交的点位后移除
                    lifecycleScope.launch {
                        repeat(3) {
                            marker?.isVisible = false
                            delay(300)
                            marker?.isVisible = true
                            delay(300)
                        }
                        marker?.remove()
                    }
                    showMsg("线与线不可重叠")

                    return
                }
            }
        }

        marker?.remove()

        // The accepted point is appended, then the shape and the buttons are refreshed in that
        // order, so changeLeftStatus sees the new count.
        drawPointsList?.add(latitude!!)
        drawBusinessAreaShape(drawPointsList!!)
        changeLeftStatus()
    }


    /**
     * Adds one vertex marker centred on the point and records it in cornerList so the next redraw
     * can remove it; the non-null assertion needs aMap to be set.
     */
    fun realDrawMarkerCorner(latLng: LatLng) {
        val vectorDrawable =
            ContextCompat.getDrawable(
                context,
                R.drawable.map_draw_red_corner_line_iv
            ) as VectorDrawable
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)

        val markerOption = MarkerOptions()
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        markerOption.position(latLng)
        markerOption.anchor(0.5f, 0.5f)
        markerOption.setFlat(true)
        markerOption.draggable(false)

        drawMarkerOption = markerOption

        val marker = aMap?.addMarker(markerOption)

        cornerList.add(marker!!)
    }

    // 画实线
    fun setDrawPolyLine(latLng1: LatLng, latLng2: LatLng) {
        // Each segment is tracked in mapPolylineList so the next redraw can remove it.
        val polylineOptions =
            PolylineOptions().add(latLng1)
                .add(latLng2)
                .color(resources.getColor(R.color.color_map_draw_red))//颜色
                .width(4f)//线条宽度
        val polyline = aMap?.addPolyline(polylineOptions)
        mapPolylineList.add(polyline!!)
    }

    // 画虚线
    fun setDrawPolyDashedLine(latLng1: LatLng, latLng2: LatLng) {
        // The dashed line of a rejected segment is not tracked; it removes itself after 1000 ms in
        // the lifecycle scope, which cancels the delay if the activity is destroyed first.
        val polyline = aMap!!.addPolyline(
            PolylineOptions().add(latLng1)
                .add(latLng2)
                .color(resources.getColor(R.color.color_map_draw_red))//颜色
                .setDottedLine(true)
                .width(4f)
        )
        // 虚线短暂显示后移除
        lifecycleScope.launch {
            delay(1000)
            polyline.remove()
        }
    }


    /**
     * 添加地图中心的定点标记
     */
    fun addDrawMarkerToMap(latLng: LatLng) {
        // The centre pin uses its own icon and z-index 9999, above the area fill at 8000, and is
        // not flat, so it stays upright.
        val vectorDrawable =
            ContextCompat.getDrawable(
                context,
                R.drawable.map_draw_bottom_red_pos_iv
            ) as VectorDrawable
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)

        val markerOption = MarkerOptions()
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        markerOption.position(latLng)
        markerOption.setFlat(false)
        markerOption.zIndex(9999f)
        markerOption.draggable(false)

        drawMarkerOption = markerOption

        drawMarker = aMap?.addMarker(markerOption)
    }


    //--------region 获取当前可视范围的覆盖企业
    fun initArea() {
        // Builds the viewport query from the last location, five plan states, the four corners of
        // the visible region and the zoom.
        val post: FlagPlantInfoShortRequest = FlagPlantInfoShortRequest()
        post.lat_lng = latLngLocation
        // Splitting the comma string gives five states: INIT_PRE, INIT, FIRST_AUDIT, SECOND_AUDIT
        // and REJECT.
        post.business_plan_states = ("INIT_PRE,INIT,FIRST_AUDIT,SECOND_AUDIT,REJECT").split(',')

        val projection = aMap?.projection
        val visibleRegion = projection?.visibleRegion
        // farLeft and farRight are the top corners and nearLeft and nearRight the bottom ones for
        // an untilted camera, and setUpMap turns tilt gestures off.
        val topLeft = visibleRegion?.farLeft
        val topRight = visibleRegion?.farRight
        val bottomLeft = visibleRegion?.nearLeft
        val bottomRight = visibleRegion?.nearRight

        post.lat_lng = latLngLocation
        post.top_left = topLeft
        post.top_right = topRight
        post.bottom_left = bottomLeft
        post.bottom_right = bottomRight

        val currentZoomLevel = aMap?.cameraPosition?.zoom
        // Rounds the zoom to two decimals through text, e.g. 15.678 becomes "15.68" and then
        // 15.68f; Locale.ROOT keeps a dot separator that toFloat can parse.
        val decimalNumber =
            java.lang.String.format(Locale.ROOT, "%.2f", currentZoomLevel).toFloat()
        post.level = decimalNumber

        // Sent on every camera stop through onCameraChangeFinish; the view callback of the same
        // name receives the reply.
        mPresenter.findFlagPlantShortInfoUsingPOST(post)
    }

    /**
     * Applies a reply as three id-based diffs. Ids new to a map are drawn and ids missing from the
     * reply are removed. Ids present in both are left as drawn, so a changed state or shape for a
     * known id is not redrawn. A null reply or list counts as empty and removes everything of that
     * kind. Example: shown {1,2} and reply {2,3} draws 3 and removes 1.
     */
    override fun findFlagPlantShortInfoUsingPOST(response: FlagPlantInfoShortReponse?) {
        // 绘制企业

        //地图删除新值没有的元素
        val business_plan_details: List<BusinessPlanShortDetail> =
            response?.data?.business_plan_details ?: emptyList()
        val newValue: MutableSet<Int> = HashSet<Int>(business_plan_details.map { it.id }) // 初始化全量
        // keys is a live view of the map, but the minus results below are new sets, so later
        // additions and removals do not change them.
        val businessIds: MutableSet<Int> = globalBusinessPlanDetailsPolygonMap.keys // 页面现有展示
        val minusBusiness: Set<Int> = newValue - businessIds // 对比需要填充的
        val toBeRemoved: Set<Int> = businessIds - (newValue) //对比需要删除的

        //本次新增数据绘制
        business_plan_details.filter { minusBusiness.contains(it.id) }.filter { it.id != businessId }
            .forEach {
                // The state picks the colour type: INIT_PRE gives 1, INIT and FIRST_AUDIT give 2,
                // SECOND_AUDIT gives 3, and anything else, such as REJECT, gives 4.
                when (it.state) {
                    "INIT_PRE" -> {
                        setPolygonDrawable(it.id, it.area_range, 1)
                    }
                    "INIT", "FIRST_AUDIT" -> {
                        setPolygonDrawable(it.id, it.area_range, 2)
                    }
                    "SECOND_AUDIT" -> {
                        setPolygonDrawable(it.id, it.area_range, 3)
                    }
                    else -> {
                        setPolygonDrawable(it.id, it.area_range, 4)
                    }
                }
            }

        // 移除页面不需要展示的
        toBeRemoved.forEach { key ->
            globalBusinessPlanDetailsPolygonMap[key]?.let {
                it.remove()
                globalBusinessPlanDetailsPolygonMap.remove(key)
            }
        }

        // 绘制小区小区标签

        val community_details: List<MapPointCommunityDetailBean> =
            response?.data?.community_details ?: emptyList()
        val communityNewListIds = HashSet<Int>(community_details.map { it.id }) // 初始化全量
        val alreadyLoadedCommunityIds = globalCommunityDetailsList.keys // 页面现有展示

        val minusCommunityIds = (communityNewListIds - alreadyLoadedCommunityIds) // 对比需要填充的
        val toBeRemovedCommunityIds = (alreadyLoadedCommunityIds - communityNewListIds) //对比需要删除的

        //本次新增数据绘制
        community_details.filter { minusCommunityIds.contains(it.id) }.forEach {
            // A marker is stored only when the queryHouseDoor preference is on; otherwise the id
            // stays absent and is offered again on the next reply.
            getCommunityMakerDrawable(it)
        }

        // 移除页面不需要展示的小区标签
        toBeRemovedCommunityIds.forEach { communityId ->
            globalCommunityDetailsList[communityId]?.let {
                it.remove()
                globalCommunityDetailsList.remove(communityId)
            }
        }

        //判断是否显示小区标签
        globalCommunityDetailsList.forEach { (_, marker1) ->
            if (aMap!!.cameraPosition.zoom > 15 && mViewModel.cbCommunityCountChecked.value == true) {
                // Visibility is reapplied to every label, old and new, because the zoom may have
                // crossed 15 since a label was created.
                marker1.isVisible = true
            } else {
                marker1.isVisible = false
            }
        }

        //门牌

        val allGateList: List<Gate> = response?.data?.allGateList ?: emptyList()
        val gateNewListIds = HashSet<Int>(allGateList.map { it.id }) // 初始化全量
        val alreadyLoadedGateIds = globalCommunityGateList.keys // 页面现有展示

        val minusGateIds = (gateNewListIds - alreadyLoadedGateIds) // 对比需要填充的
        val toBeRemovedGateIds = (alreadyLoadedGateIds - gateNewListIds) //对比需要删除的

        //本次新增数据绘制
        allGateList.filter { minusGateIds.contains(it.id) }.forEach {
            setGateMakerDrawable(it)
        }

        // 移除页面不需要展示的小区下门牌号
        toBeRemovedGateIds.forEach { gateId ->
            globalCommunityGateList[gateId]?.let {
                it.remove()
                globalCommunityGateList.remove(gateId)
            }
        }

        //判断是否显示门牌标签
        globalCommunityGateList.forEach { (_, marker1) ->
            if (aMap!!.cameraPosition.zoom > 17 && mViewModel.cbCommunityGateChecked.value == true) {
                // Same rule for gate labels, with the threshold at zoom 17 and the gate toggle.
                marker1.isVisible = true
            } else {
                marker1.isVisible = false
            }
        }


    }

    /**
     * Creates a non-clickable gate label only when the queryHouseDoor preference is on. It is
     * tagged with title "gateMaker" and the id as snippet, and starts visible only above zoom 17
     * with the gate toggle on.
     */
    fun setGateMakerDrawable(bean: Gate) {
        if (MySPTool.getBoolean(this@MapEditBusinessAreaActivity, "queryHouseDoor")) {
            val markerOption = MarkerOptions()
                .icon(
                    BitmapDescriptorFactory.fromView(
                        ViewUtils.getGateMarkTextView(
                            this,
                            bean
                        )
                    )
                )
                .position(LatLng(bean.latitude, bean.longitude))
                .title("gateMaker")
                .snippet(bean.id.toString())
                .anchor(0.5f, 0.5f)
                .draggable(false)
                .visible(aMap!!.cameraPosition.zoom > 17 && mViewModel.cbCommunityGateChecked.value == true)

            val marker: Marker? = aMap!!.addMarker(markerOption)
            marker?.let {
                it.isClickable = false
                globalCommunityGateList[bean.id] = marker
            }
        }
    }


    /**
     * 绘制企业区域
     */
    private fun setPolygonDrawable(id: Int, area_range: List<LatLng>, type: Int) {
        // Maps type 1, 2 and 3 to blue, yellow and green stroke and fill colours; any other value
        // gets grey.
        var strokeColor: Int
        var fillColor: Int
        if (1 == type) {
            //蓝色
            strokeColor =
                resources.getColor(R.color.color_map_business_polygon_stroke_blue)
            fillColor =
                resources.getColor(R.color.color_map_business_polygon_fill_blue)
        } else if (2 == type) {
            //黄色
            strokeColor =
                resources.getColor(R.color.color_map_business_polygon_stroke_yellow)
            fillColor =
                resources.getColor(R.color.color_map_business_polygon_fill_yellow)
        } else if (3 == type) {
            //绿色
            strokeColor =
                resources.getColor(R.color.color_map_business_polygon_stroke_green)
            fillColor =
                resources.getColor(R.color.color_map_business_polygon_fill_green)
        } else {
            //灰色
            strokeColor =
                resources.getColor(R.color.color_map_business_polygon_stroke_grey)
            fillColor =
                resources.getColor(R.color.color_map_business_polygon_fill_grey)
        }
        val polygonOptions: PolygonOptions = PolygonOptions()
        polygonOptions.addAll(area_range)
        //边框宽度
        polygonOptions.strokeWidth(4f)
            //边框颜色
            .strokeColor(strokeColor)
            //填充颜色
            .fillColor(fillColor)

        // 在地图上添加多边形
        val polygon = aMap?.addPolygon(polygonOptions)
        // Stored by id so later replies can remove it; when addPolygon returns null nothing is
        // stored, and the id counts as new on the next reply.
        polygon?.let {
            globalBusinessPlanDetailsPolygonMap[id] = it
        }
    }


    /**
     * Builds a community label from the name and household count, behind the same preference as
     * gate labels, and starts it visible only above zoom 15 with the count toggle on.
     */
    fun getCommunityMakerDrawable(bean: MapPointCommunityDetailBean) {
        if (MySPTool.getBoolean(this, "queryHouseDoor")) {
            val markerOption = MarkerOptions()
                .icon(
                    BitmapDescriptorFactory.fromView(
                        ViewUtils.getCommunityMarkTextView(
                            this,
                            bean.name,
                            bean.households
                        )
                    )
                )
                .position(LatLng(bean.latitude, bean.longitude))
                .title("communityMaker")
                .snippet(bean.id.toString())
                .anchor(0.5f, 0.5f)
                .draggable(false)
                .visible(aMap!!.cameraPosition.zoom > 15 && mViewModel.cbCommunityCountChecked.value == true)

            val marker: Marker? = aMap?.addMarker(markerOption)
            marker?.let {
                it.isClickable = false
                globalCommunityDetailsList[bean.id] = marker
            }
        }
    }


    //endregion

    /**
     * 触屏绘制结束后，其他状态变化
     */
    private fun drawTouchEnd(pointList: List<PointF>) {
        // Converts each screen point with the current projection, truncating to whole pixels (12.7
        // becomes 12), and drops any null result.
        val list: MutableList<LatLng> = ArrayList()
        val projection = aMap?.projection
        for (item in pointList) {
            val arc = projection?.fromScreenLocation(Point(item.x.toInt(), item.y.toInt()))
            if (null != arc) {
                list.add(arc)
            }
        }

        // Appends to the list that the start or cancel button already emptied, then redraws and
        // hides the overlay and both toggle buttons, so a new stroke starts from the cancel
        // button.
        this.drawPointsList?.addAll(list)
        drawBusinessAreaShape(this.drawPointsList!!)
        mViewBinding?.tdvTouchDraw?.clearCanvas()
        mViewBinding?.tdvTouchDraw?.gone()
        mViewBinding?.tvStartTouch?.hide()
        mViewBinding?.llMoveMapBtn?.hide()
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {
        if ("POINT" == this.draw_type) {
            // Runs repeatedly during a pan and keeps the point-mode pin on the camera target.
            drawMarker?.position = cameraPosition.target
        }

    }

    override fun onCameraChangeFinish(p0: CameraPosition?) {
        // Every camera stop requests the overlays for the new viewport.
        initArea()
    }


    /**
     * 切换区域的确认弹窗
     */
    protected fun showInfoDialog(
        confirmOnClick: View.OnClickListener,
        cancelOnClick: View.OnClickListener,
        title: String,
        content: String
    ) {
        // Builds a new dialog on each call and keeps it in drawDialog so the cancel handlers can
        // dismiss it.
        val builder = DialogTitleContentView.Builder(this)
        builder.setButtonConfirm("确定", confirmOnClick)
        builder.setButtonCancel("取消", cancelOnClick)
        builder.setTitle(title)
        builder.setInfo(content)
        drawDialog = builder.create()
        drawDialog?.show()
    }


}
