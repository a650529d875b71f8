package com.ixrazo.xlb.map.dialog.viewmodel

import androidx.lifecycle.ViewModel
import com.amap.api.maps.model.LatLng
import com.kunminx.architecture.domain.message.MutableResult

//气泡弹窗 和上传点
class MapFlagPoiLocationViewModel : ViewModel() {

    /**
     * 手机定位点
     */
    val pointLatLng = MutableResult<LatLng>()

}
