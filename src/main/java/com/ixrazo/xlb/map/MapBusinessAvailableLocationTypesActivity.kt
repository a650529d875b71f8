/*
 * Runs one marking session, from the intent extras to a posted result. onCreate copies the extras
 * into the view model, draws the reference shapes, and opens either the type chooser or, for an
 * edited place, its details dialog. The point, line and area dialogs collect coordinates into
 * LiveData lists. initSub's observers redraw the overlays on each change, keeping overlay handles
 * in the view model so every redraw first removes the previous one. nowTypes (-1 none, 0 point, 1
 * line, 2 area) picks the icons and the centre marker. The save, arriving as addEditPointMap,
 * either goes to the presenter or is posted at once, which closes the screen.
 */
package com.ixrazo.xlb.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.PoiItemV2
import com.google.gson.Gson
import com.ixrazo.xlb.R
import com.ixrazo.xlb.bean.OpenStoreAreaBean
import com.ixrazo.xlb.contract.MapOpenStoreAreaContract
import com.ixrazo.xlb.databinding.ActivityMapBusinessAvailableLocationTypesBinding
import com.ixrazo.xlb.map.dialog.MapBusinessAvailableLocationAddEditPointDialog
import com.ixrazo.xlb.map.dialog.MapBusinessAvailableLocationAreaDialog
import com.ixrazo.xlb.map.dialog.MapBusinessAvailableLocationLineDialog
import com.ixrazo.xlb.map.dialog.MapBusinessAvailableLocationPointDialog
import com.ixrazo.xlb.map.dialog.MapBusinessAvailableLocationTypesDialog
import com.ixrazo.xlb.map.dialog.viewmodel.MapBusinessAvailableLocationTypesViewModel
import com.ixrazo.xlb.responsebody.OpenStoreAreaUpdateReponse
import com.ixrazo.xlb.utils.ViewUtils
import com.ixrazo.xlb.utils.ktext.gone
import com.ixrazo.xlb.utils.ktext.show
import com.quaderel.mvplibrary.mvp.MvpActivity
import org.greenrobot.eventbus.EventBus

/**
 * Marks one rentable place (可开店区域) of a business plan on the map: a point picked from the POIs
 * around the map centre, a line or an area drawn on the map. MapAddBusinessActivity and
 * MapEditBusinessActivity start it with the plan outline (drawPoints), zoom (mapLevel),
 * business_plan_id, areaCode and the places already marked (storeOpenAreaPointList); with a
 * ...JumpEditFlag they pass one place as JSON (OpenStoreAreaBean) to edit instead.
 * The saved place goes back to the form as an OpenStoreAreaBean event. A place of a plan that is
 * already stored (edit form, editing) is first saved through businessplan.openstorearea.update and
 * the server's copy is posted.
 */
class MapBusinessAvailableLocationTypesActivity :
    MvpActivity<MapOpenStoreAreaContract.MapOpenStoreAreaPresenter>(),
    MapOpenStoreAreaContract.IOpenStoreAreaView, LocationSource, AMapLocationListener,
    AMap.OnCameraChangeListener {

    /**
     * Scoped to this activity by viewModels(), so the drawing state and overlay handles outlive a
     * configuration change.
     */
    val mViewModel: MapBusinessAvailableLocationTypesViewModel by viewModels()
    /**
     * Nulled in onDestroy; every use goes through ?. so a late callback does nothing instead of
     * touching a destroyed view.
     */
    var mViewBinding: ActivityMapBusinessAvailableLocationTypesBinding? = null
    /**
     * Read from the MapView in onCreate; the many aMap!! calls assume onCreate has already run.
     */
    var aMap: AMap? = null

    /**
     * Set only between activate and deactivate; onLocationChanged forwards fixes to the map only
     * while it is set.
     */
    var mListener: LocationSource.OnLocationChangedListener? = null
    var mlocationClient: AMapLocationClient? = null
    /**
     * Last successful fix. It is null until the first one arrives, so the location button does
     * nothing before then.
     */
    var latLngLocation: LatLng? = null

    // 地图中心的定点标记（画线、定点画面时）
    var drawMarker: Marker? = null

    // 当前区域的优先级标记，图标随优先级切换
    var flagMarker: Marker? = null

    override fun createPresenter() = MapOpenStoreAreaContract.MapOpenStoreAreaPresenter()

    /**
     * The layout is inflated through view binding in onCreate.
     */
    override fun getLayoutId() = 0

    override fun initData(savedInstanceState: Bundle?) {
        Log.e("initData", "初始化在onCreate")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = ActivityMapBusinessAvailableLocationTypesBinding.inflate(layoutInflater)
        setContentView(mViewBinding?.root)
        // The MapView must get onCreate with the saved state before its map is read and drawn on.
        mViewBinding?.map?.onCreate(savedInstanceState)
        aMap = mViewBinding?.map?.map
        setUpMap()

        // Missing extras give false. Of these four flags, this class itself reads only
        // mapEditBusinessJumpEditFlag, in the save observer.
        mViewModel.mapAddBusinessJumpFlag = intent.getBooleanExtra("MapAddBusinessJumpFlag", false)
        mViewModel.mapAddBusinessJumpEditFlag = intent.getBooleanExtra("MapAddBusinessJumpEditFlag", false)
        mViewModel.mapEditBusinessJumpFlag = intent.getBooleanExtra("MapEditBusinessJumpFlag", false)
        mViewModel.mapEditBusinessJumpEditFlag = intent.getBooleanExtra("MapEditBusinessJumpEditFlag", false)
        mViewModel.businessId = intent.getIntExtra("business_plan_id", -1)
        mViewModel.areaCode = intent.getIntExtra("areaCode", -1)
        mViewModel.openStoreAreaBeanStr = intent.getStringExtra("OpenStoreAreaBean")
        // A missing extra leaves the bean null; text that is not valid JSON makes Gson throw here.
        mViewModel.openStoreAreaBean = mViewModel.openStoreAreaBeanStr?.let {
            Gson().fromJson(it, OpenStoreAreaBean::class.java)
        }

        // 商圈范围与已标注的区域作为参照
        val drawPoints = intent.getSerializableExtra("drawPoints") as? List<LatLng>
        if (!drawPoints.isNullOrEmpty()) {
            aMap?.addPolygon(
                PolygonOptions().addAll(drawPoints).strokeWidth(4f)
                    .strokeColor(getColor(R.color.color_map_business_polygon_stroke_blue))
                    .fillColor(getColor(R.color.color_map_business_polygon_fill_blue))
            )
        }
        // Each stored place is drawn with its priority icon and colours; a missing list draws
        // nothing.
        intent.getParcelableArrayListExtra<OpenStoreAreaBean>("storeOpenAreaPointList")?.forEach {
            drawStoreArea(it)
        }

        val editBean = mViewModel.openStoreAreaBean
        // The camera target is the edited place's first point, or else the outline's average. For
        // example, corners (30,120), (30,121), (31,120), (31,121) give (30.5,120.5). With neither,
        // the camera stays where it is. The zoom falls back to 16.
        val center = editBean?.area_range?.firstOrNull() ?: drawPoints?.let { centerOf(it) }
        center?.let {
            aMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, intent.getFloatExtra("mapLevel", 16f)))
        }

        // The observers are registered before any dialog can change the view model's values;
        // LiveData hands each one the latest value once the activity starts.
        initListener()
        initSub()

        // Only a bean with a draw_type counts as an edit; a bean without one falls through to the
        // type chooser like a new place.
        if (editBean?.draw_type != null) {
            // 编辑：沿用原有的区域，直接打开信息弹窗
            mViewModel.nowTypes = typeIndex(editBean.draw_type)
            // No icon is drawn here because the flag marker set by showAddEditDialog shows it. The
            // returned polygon is null unless the place is an area with points.
            mViewModel.drawPolygon = drawStoreArea(editBean, false)
            // A place with no points gets its flag at the current camera centre.
            showAddEditDialog(editBean.area_range?.firstOrNull() ?: aMap!!.cameraPosition.target, editBean.priority)
        } else {
            showTypesDialog()
        }
    }

    fun initListener() {
        // Leaves without posting anything, so nothing reaches the form.
        mViewBinding?.rlBack?.setOnClickListener { finish() }
        // 定位到当前位置，点位弹窗按此位置重新搜索
        mViewBinding?.llLocation?.setOnClickListener {
            latLngLocation?.let {
                aMap?.animateCamera(CameraUpdateFactory.changeLatLng(it))
                mViewModel.pointLatLng.postValue(it)
            }
        }
        mViewBinding?.tdvTouchDraw?.setOnDrawEndListener { drawTouchEnd(it) }
    }

    fun initSub() {
        // A null list is drawn as an empty one, which removes every line overlay.
        mViewModel.drawLineList.observe(this) { drawLine(it ?: emptyList()) }
        mViewModel.drawAreaList.observe(this) { drawArea(it ?: emptyList()) }
        mViewModel.addDrawMarkerCornerToMapEvent.observe(this) { addAreaCorner() }
        // clearDrawing sets POINT while nowTypes is -1, so no centre marker appears then. Any
        // value other than TOUCH re-adds the marker only in area mode.
        mViewModel.draw_type.observe(this) {
            // 触屏画面不需要中心点
            if (it == "TOUCH") removeDrawMarker() else if (mViewModel.nowTypes == 2) addDrawMarkerToMap()
        }
        // Only the value 1 shows the touch layer; every other value hides it.
        mViewModel.tdvTouchDrawStatus.observe(this) {
            if (it == 1) mViewBinding?.tdvTouchDraw?.show() else mViewBinding?.tdvTouchDraw?.gone()
        }
        // The server call happens only for a stored place edited from the edit form. New places
        // and add-form edits are posted at once.
        mViewModel.addEditPointMap.observe(this) { map ->
            if (mViewModel.mapEditBusinessJumpEditFlag && mViewModel.openStoreAreaBean != null) {
                showLoadingDialog()
                mPresenter.openStoreAreaUpdatePOST(map)
            } else {
                val gson = Gson()
                // The Gson round trip fills the bean's fields from the map's keys; keys with no
                // matching field are dropped.
                postStoreArea(gson.fromJson(gson.toJson(map), OpenStoreAreaBean::class.java))
            }
        }
    }

    //region 弹窗
    fun showTypesDialog() {
        // Every close button leads here, so going back to the chooser always discards the
        // half-drawn place.
        clearDrawing()
        val dialog = MapBusinessAvailableLocationTypesDialog.newInstance()
        dialog.setOnListener(object : MapBusinessAvailableLocationTypesDialog.OnListener {
            override fun onDrawPoint() = showPointDialog()
            override fun onDrawLine() = showLineDialog()
            override fun onDrawArea() = showAreaDialog()
            override fun onDismiss() {}
        })
        dialog.show(supportFragmentManager, "types")
    }

    fun showPointDialog() {
        mViewModel.nowTypes = 0
        // The dialog searches around the camera centre as it is at this moment.
        val dialog = MapBusinessAvailableLocationPointDialog.newInstance(aMap!!.cameraPosition.target)
        dialog.setOnListener(object : MapBusinessAvailableLocationPointDialog.OnListener {
            override fun topRightClose() = showTypesDialog()

            override fun moveTo(latLng: LatLng, remainingScreenHeight: Int) {
                // 点位移到弹窗上方可见区域的中心
                aMap?.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
                val mapView = mViewBinding!!.map
                // The new centre is the point r/2 pixels below the middle, where r is
                // remainingScreenHeight, which leaves latLng r/2 above the middle. For example, on
                // a 2000 px map with r = 800, latLng ends at y 600, the middle of the top 1200 px.
                val center = aMap?.projection?.fromScreenLocation(
                    Point(mapView.width / 2, mapView.height / 2 + remainingScreenHeight / 2)
                )
                center?.let { aMap?.animateCamera(CameraUpdateFactory.changeLatLng(it)) }
                setFlagMarker(latLng, flagIcon(0, 1))
            }

            override fun onMarkClick(poiItemV2: PoiItemV2) {
                val latLng = LatLng(poiItemV2.latLonPoint.latitude, poiItemV2.latLonPoint.longitude)
                mViewModel.resultPoiItemV2latlnt = latLng
                mViewModel.title = poiItemV2.title
                // The parts are joined with no separator, in the order province, city, adName,
                // snippet.
                mViewModel.address =
                    "${poiItemV2.provinceName}${poiItemV2.cityName}${poiItemV2.adName}${poiItemV2.snippet}"
                dialog.dismiss()
                // A picked POI starts at priority 1, with its flag on its own position.
                showAddEditDialog(latLng, 1)
            }

            override fun onDismiss() {}
        })
        dialog.show(supportFragmentManager, "point")
    }

    fun showLineDialog() {
        // Line mode shows the centre marker, and points are added where it stands.
        mViewModel.nowTypes = 1
        addDrawMarkerToMap()
        val dialog = MapBusinessAvailableLocationLineDialog.newInstance()
        dialog.setOnListener(object : MapBusinessAvailableLocationLineDialog.OnListener {
            override fun topRightClose() = showTypesDialog()

            // 地图中心加入线
            override fun clickLocation() {
                // The same list is changed and set again; setValue notifies observers even with
                // the same reference, so the line is redrawn.
                val list = mViewModel.drawLineList.value ?: ArrayList()
                list.add(aMap!!.cameraPosition.target)
                mViewModel.drawLineList.setValue(list)
            }

            override fun onDismiss() {}

            override fun checkLine() {
                val list = mViewModel.drawLineList.value
                // A line needs two points; with fewer, the dialog stays open and shows a message.
                if (list == null || list.size < 2) {
                    showMsg("请至少选择两个点位")
                    return
                }
                dialog.dismiss()
                showAddEditDialog(list.first(), 1)
            }
        })
        dialog.show(supportFragmentManager, "line")
    }

    fun showAreaDialog() {
        mViewModel.nowTypes = 2
        addDrawMarkerToMap()
        val dialog = MapBusinessAvailableLocationAreaDialog.newInstance()
        dialog.setOnListener(object : MapBusinessAvailableLocationAreaDialog.OnListener {
            override fun checkArea() {
                val list = mViewModel.drawAreaList.value
                // An area needs three points, the fewest that enclose anything.
                if (list == null || list.size < 3) {
                    showMsg("请选择至少三个点位")
                    return
                }
                dialog.dismiss()
                showAddEditDialog(list.first(), 1)
            }

            override fun clickLocation() = addAreaCorner()
            override fun onDismiss() {}
            override fun topRightClose() = showTypesDialog()
        })
        dialog.show(supportFragmentManager, "area")
    }

    /**
     * The place's details (name, address, priority, pictures). Its save posts addEditPointMap.
     */
    fun showAddEditDialog(flagPosition: LatLng, priority: Int) {
        // Drawing is over, so the centre marker goes and only the flag stays to mark the place.
        removeDrawMarker()
        // The icon follows nowTypes and priority; for example, type 2 with priority 3 gives
        // open_store_area_area_priority_three_iv.
        setFlagMarker(flagPosition, flagIcon(mViewModel.nowTypes, priority))
        val dialog = MapBusinessAvailableLocationAddEditPointDialog.newInstance()
        dialog.setOnListener(object : MapBusinessAvailableLocationAddEditPointDialog.OnListener {
            override fun topRightClose() = showTypesDialog()
            override fun onChangeFlag(res: Int) {
                // res is a drawable id from the dialog, and the flag is re-rendered from it.
                flagMarker?.setIcon(vectorIcon(res))
            }
        })
        dialog.show(supportFragmentManager, "addEdit")
    }
    //endregion

    fun postStoreArea(bean: OpenStoreAreaBean) {
        EventBus.getDefault().post(bean)
        finish()
    }

    override fun openStoreAreaUpdatePOST(reponse: OpenStoreAreaUpdateReponse) {
        hideLoadingDialog()
        // Success needs code 0 and non-null data. Otherwise the server's message, or a default
        // one, is shown and the screen stays open for another try.
        if (reponse.code != 0 || reponse.data == null) {
            showMsg(reponse.msg ?: "保存失败")
            return
        }
        postStoreArea(reponse.data)
    }

    /**
     * The drawing is kept, so the user can save again.
     */
    override fun openStoreAreaUpdatePOSTFailed(e: Throwable) {
        hideLoadingDialog()
        showMsg("保存失败")
    }

    //region 绘制
    /**
     * Back to the type choice: everything drawn for the last place is dropped.
     */
    fun clearDrawing() {
        // -1 means no type is chosen, so the redraw observers find nothing to draw.
        mViewModel.nowTypes = -1
        mViewModel.resultPoiItemV2latlnt = null
        mViewModel.address = ""
        mViewModel.title = ""
        // Empty lists make the observers remove every line and area overlay.
        mViewModel.drawLineList.setValue(ArrayList())
        mViewModel.drawAreaList.setValue(ArrayList())
        mViewModel.draw_type.setValue("POINT")
        mViewModel.tdvTouchDrawStatus.setValue(0)
        mViewBinding?.tdvTouchDraw?.clearCanvas()
        removeDrawMarker()
        // The flag lives outside the view model's lists, so it has to be removed by hand.
        flagMarker?.remove()
        flagMarker = null
    }

    /**
     * Adds the map centre to the area unless its edge would cross the edges drawn so far.
     */
    fun addAreaCorner() {
        val target = aMap!!.cameraPosition.target
        val list = mViewModel.drawAreaList.value ?: ArrayList()
        // The check starts at the fourth corner. With A, B and C placed, the edge from C to the
        // new point is tested against the list; with two corners or fewer, any point is accepted.
        if (list.size > 2 && ViewUtils.isLineIntersectingPolylines(list.last(), target, list)) {
            showMsg("线与线不可重叠")
            return
        }
        // The same list is set again so that the area observer redraws.
        list.add(target)
        mViewModel.drawAreaList.setValue(list)
        mViewModel.changeLeftStatusEventTrigger()
    }

    /**
     * A finished finger stroke becomes the area's outline (screen points to map points).
     */
    private fun drawTouchEnd(pointList: List<PointF>) {
        val projection = aMap!!.projection
        val list = ArrayList<LatLng>()
        // Pixel positions are truncated to ints, and points the projection cannot map are skipped.
        pointList.forEach { p -> projection.fromScreenLocation(Point(p.x.toInt(), p.y.toInt()))?.let { list.add(it) } }
        // The stroke replaces any corners placed by tapping.
        mViewModel.drawAreaList.setValue(list)
        mViewBinding?.tdvTouchDraw?.clearCanvas()
        mViewModel.tdvTouchDrawStatus.setValue(0)
        mViewModel.tvCenterCount.setValue(0)
        mViewModel.changeLeftStatusEventTrigger()
    }

    fun drawLine(points: List<LatLng>) {
        // Old overlays are removed before drawing, so the handle lists always hold exactly what is
        // on the map.
        mViewModel.mapPolylineList.forEach { it.remove() }
        mViewModel.mapPolylineList.clear()
        mViewModel.mapLineMarkerList.forEach { it.remove() }
        mViewModel.mapLineMarkerList.clear()
        // A single point gives only its corner dot; a line needs two.
        if (points.size > 1) {
            aMap?.addPolyline(PolylineOptions().addAll(points).color(getColor(R.color.color_map_draw_red)).width(4f))
                ?.let { mViewModel.mapPolylineList.add(it) }
        }
        points.forEach { addCorner(it)?.let { m -> mViewModel.mapLineMarkerList.add(m) } }
    }

    fun drawArea(points: List<LatLng>) {
        mViewModel.mapAreaPolylineList.forEach { it.remove() }
        mViewModel.mapAreaPolylineList.clear()
        mViewModel.cornerList.forEach { it.remove() }
        mViewModel.cornerList.clear()
        mViewModel.drawAreaPolygon?.remove()
        mViewModel.drawAreaPolygon = null
        // The outline is open: corners A, B and C give edges A-B and B-C, while the fill below
        // closes the shape.
        if (points.size > 1) {
            aMap?.addPolyline(PolylineOptions().addAll(points).color(getColor(R.color.color_map_draw_red)).width(4f))
                ?.let { mViewModel.mapAreaPolylineList.add(it) }
        }
        // 触屏绘制不需要定点
        if (mViewModel.draw_type.value != "TOUCH") {
            points.forEach { addCorner(it)?.let { m -> mViewModel.cornerList.add(m) } }
        }
        // The fill needs three points and has no stroke of its own. Its zIndex of 8000 keeps it
        // under the flag (9000) and the centre marker (9999).
        if (points.size > 2) {
            mViewModel.drawAreaPolygon = aMap?.addPolygon(
                PolygonOptions().addAll(points).strokeColor(Color.TRANSPARENT)
                    .fillColor(getColor(R.color.color_map_draw_fill_red)).zIndex(8000f)
            )
        }
    }

    /**
     * Draws a marked place as the forms do: its priority icon on the first point (unless the
     * place is being edited: its icon then follows the priority chosen), a line or a filled area
     * in the priority's colour. Returns the area's polygon.
     */
    fun drawStoreArea(bean: OpenStoreAreaBean, withIcon: Boolean = true) = bean.area_range?.takeIf { it.isNotEmpty() }?.let { range ->
        val type = typeIndex(bean.draw_type)
        // A null or empty area_range returns null and draws nothing; a point gets only its icon.
        if (withIcon) aMap?.addMarker(MarkerOptions().position(range.first()).icon(vectorIcon(flagIcon(type, bean.priority))))
        // Priority 2 is yellow, 3 is green, and 1 or any other value is red.
        val (stroke, fill) = when (bean.priority) {
            2 -> R.color.color_map_open_store_area_stroke_yellow to R.color.color_map_open_store_area_polygon_fill_yellow
            3 -> R.color.color_map_open_store_area_stroke_green to R.color.color_map_open_store_area_polygon_fill_green
            else -> R.color.color_map_open_store_area_stroke_red to R.color.color_map_open_store_area_polygon_fill_red
        }
        // A line is drawn but not returned; only an area yields its polygon.
        if (type == 1) aMap?.addPolyline(PolylineOptions().addAll(range).color(getColor(stroke)).width(4f))
        if (type == 2) aMap?.addPolygon(
            PolygonOptions().addAll(range).strokeWidth(4f).strokeColor(getColor(stroke)).fillColor(getColor(fill))
        ) else null
    }

    /**
     * Null and unknown strings fall back to 0, a point.
     */
    fun typeIndex(drawType: String?) = when (drawType) {
        "DRAW_LINE" -> 1
        "DRAW_AREA" -> 2
        else -> 0
    }

    /**
     * Priority 1, or any value other than 2 or 3, picks the priority-one icon of the type.
     */
    fun flagIcon(type: Int, priority: Int) = when (type) {
        1 -> when (priority) {
            2 -> R.drawable.open_store_area_line_priority_two_iv
            3 -> R.drawable.open_store_area_line_priority_three_iv
            else -> R.drawable.open_store_area_line_priority_one_iv
        }
        2 -> when (priority) {
            2 -> R.drawable.open_store_area_area_priority_two_iv
            3 -> R.drawable.open_store_area_area_priority_three_iv
            else -> R.drawable.open_store_area_area_priority_one_iv
        }
        else -> when (priority) {
            2 -> R.drawable.open_store_area_point_priority_two_iv
            3 -> R.drawable.open_store_area_point_priority_three_iv
            else -> R.drawable.open_store_area_point_priority_one_iv
        }
    }

    /**
     * Only one flag exists at a time; zIndex 9000 puts it above the fills and corner dots.
     */
    fun setFlagMarker(latLng: LatLng, res: Int) {
        flagMarker?.remove()
        flagMarker = aMap?.addMarker(MarkerOptions().position(latLng).icon(vectorIcon(res)).zIndex(9000f))
    }

    /**
     * An anchor of 0.5, 0.5 puts the dot's centre on the coordinate.
     */
    fun addCorner(latLng: LatLng): Marker? = aMap?.addMarker(
        MarkerOptions().position(latLng).icon(vectorIcon(R.drawable.map_draw_red_corner_line_iv))
            .anchor(0.5f, 0.5f).setFlat(true)
    )

    /**
     * 添加地图中心的定点标记
     */
    fun addDrawMarkerToMap() {
        // Repeated calls keep the one marker, so switching modes never stacks markers.
        if (drawMarker != null) return
        drawMarker = aMap?.addMarker(
            MarkerOptions().position(aMap!!.cameraPosition.target)
                .icon(vectorIcon(R.drawable.map_draw_bottom_red_pos_iv)).zIndex(9999f)
        )
    }

    fun removeDrawMarker() {
        drawMarker?.remove()
        drawMarker = null
    }

    /**
     * Marker images are vectors; they are drawn into a bitmap first, as the other map screens do.
     */
    fun vectorIcon(res: Int): BitmapDescriptor {
        // res must be a drawable with an intrinsic size, because createBitmap throws for a width
        // or height below 1.
        val drawable = ContextCompat.getDrawable(this, res)!!
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * A plain average of the coordinates, not a geometric centroid.
     */
    private fun centerOf(points: List<LatLng>) =
        LatLng(points.sumOf { it.latitude } / points.size, points.sumOf { it.longitude } / points.size)

    override fun onCameraChange(cameraPosition: CameraPosition) {
        // The centre marker follows every camera move, so it always shows where the next corner or
        // line point will go.
        drawMarker?.position = cameraPosition.target
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
    }
    //endregion

    //region 地图与定位
    fun setUpMap() {
        aMap?.apply {
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isTiltGesturesEnabled = false
            // Makes the map call activate and deactivate below; enabling my-location starts that.
            setLocationSource(this@MapBusinessAvailableLocationTypesActivity)
            isMyLocationEnabled = true
            setOnCameraChangeListener(this@MapBusinessAvailableLocationTypesActivity)
        }
    }

    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        mListener = listener
        // One client per activation; a second activate only swaps the listener.
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            mlocationClient?.setLocationListener(this)
            mlocationClient?.setLocationOption(AMapLocationClientOption().apply {
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            })
            mlocationClient?.startLocation()
        }
    }

    override fun deactivate() {
        mListener = null
        // The client is destroyed and nulled, so the next activate builds a new one.
        mlocationClient?.stopLocation()
        mlocationClient?.onDestroy()
        mlocationClient = null
    }

    override fun onLocationChanged(amapLocation: AMapLocation) {
        // Failed fixes and fixes after deactivate are ignored, leaving latLngLocation at the last
        // good one.
        if (mListener != null && amapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
            mListener?.onLocationChanged(amapLocation)
            latLngLocation = LatLng(amapLocation.latitude, amapLocation.longitude)
        }
    }

    override fun onResume() {
        super.onResume()
        // The MapView needs each lifecycle call forwarded to keep its rendering in step.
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

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding?.map?.onDestroy()
        // Stops the client even if deactivate never ran. The binding is nulled only after the
        // MapView has been destroyed through it.
        mlocationClient?.onDestroy()
        mViewBinding = null
    }
    //endregion
}
