/*
 * Holds the state that the map dialog shares while a user picks a location or draws an operating
 * area. It keeps the selected point, the area being edited and its edit parameters, and the
 * clicked vertices for a line or polygon. It also keeps the Polyline and Marker objects already
 * placed on the map, and flags for the drag panel. Views write into these fields and observe the
 * MutableResult values. The two trigger methods pass one-off events on to observers.
 */
package com.ixrazo.xlb.map.dialog.viewmodel

import androidx.lifecycle.ViewModel
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.Polyline
import com.ixrazo.xlb.bean.OpenStoreAreaBean
import com.ixrazo.xlb.utils.ktext.SingleLiveEvent
import com.kunminx.architecture.domain.message.MutableResult

//地图业务类型可开店区域、约跑区域、可营业区、运营区
class MapBusinessAvailableLocationTypesViewModel : ViewModel() {

    //气泡弹窗
    var resultPoiItemV2latlnt: LatLng? = null

    //运营区
    var openStoreAreaBeanStr: String? = null
    var openStoreAreaBean: OpenStoreAreaBean? = null
    var drawPolygon: Polygon? = null//画的运营区域编辑过的
    var drawAreaPolygon: Polygon? = null //画的运营区域


    //运营区 编辑 需要的参数
    var areaCode: Int = -1
    /**
     * These edit parameters start at -1 or an empty string until an edit assigns them.
     */
    var businessId: Int = -1
    var nowTypes: Int = -1
    var address: String = ""
    var title: String = ""

    /**
     * The map's values may be null.
     */
    val addEditPointMap = MutableResult<HashMap<String, Any?>>()

    /**
     * 手机定位点
     */
    val pointLatLng = MutableResult<LatLng>()

    /**
     * 单击地图画线
     */
    val drawLineList = MutableResult<MutableList<LatLng>>(ArrayList())

    /**
     * 画 多边形线
     */
    val mapPolylineList = ArrayList<Polyline>()
    val mapLineMarkerList = ArrayList<Marker>()


    /**
     * 拖拽控件
     */
    var mapAddBusinessJumpFlag = false
    var mapAddBusinessJumpEditFlag = false
    var mapEditBusinessJumpEditFlag = false
    var mapEditBusinessJumpFlag = false
    /**
     * Starts at 0, so an observer sees a height of zero before any drag is reported.
     */
    val lastDraggedHeight = MutableResult<Int>(0)

    /**
     * 画多边形
     */
    val drawAreaList = MutableResult<MutableList<LatLng>>(ArrayList())
    val mapAreaPolylineList: ArrayList<Polyline> = ArrayList()

    //画的类型
    var draw_type: MutableResult<String> = MutableResult("POINT")

    //画图四个角
    val cornerList: ArrayList<Marker> = ArrayList()

    /**
     * 地图拖拽之后，marker添加回来
     */
    val addDrawMarkerCornerToMapEvent = SingleLiveEvent()

    /**
     * 拖拽 改变左侧红点圆点方框状态
     */
    val changeLeftStatusEvent = SingleLiveEvent()

    val tdvTouchDrawStatus = MutableResult<Int>(0) //0默认状态 1选中状态

    /**
     * 拖拽 改变文字个数
     */
    val tvCenterCount = MutableResult<Int>(0)


    /**
     * Lets views fire the corner-marker event through call() without reaching the SingleLiveEvent
     * itself.
     */
    fun addDrawMarkerCornerToMapEventTrigger() {
        addDrawMarkerCornerToMapEvent.call()
    }


    fun changeLeftStatusEventTrigger() {
        changeLeftStatusEvent.call()
    }


}
