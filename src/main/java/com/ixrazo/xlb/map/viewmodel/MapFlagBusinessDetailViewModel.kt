/*
 * Exposes the list of POI records shown for a business district's detail view.
 */
package com.ixrazo.xlb.map.viewmodel

import com.ixrazo.xlb.bean.PoiLocationBean
import com.kunminx.architecture.domain.message.MutableResult

//商圈详情
class MapFlagBusinessDetailViewModel : BaseViewModel() {

    val businessPOIList = MutableResult<List<PoiLocationBean>>()

}
