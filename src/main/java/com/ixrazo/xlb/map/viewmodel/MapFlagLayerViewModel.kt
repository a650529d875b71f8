/*
 * Keeps the map's layer settings. The map type, the checked state of each label option and the
 * marker size choice are MutableResult values, and matching MutableLiveData flags decide whether
 * each option's view is shown.
 */
package com.ixrazo.xlb.map.viewmodel

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.domain.message.MutableResult

//图层设置
class MapFlagLayerViewModel : BaseViewModel() {
    /**
     * Has no initial value, so observers receive nothing until a map type is posted.
     */
    val mapType = MutableResult<Int>()

    //CheckBox 的多选状态
    //地图名称
    val cbMarkerNameChecked = MutableResult(true)

    //获取商圈建立时间
    val cbBusinessCreateTimeChecked = MutableResult(true)

    //小区数量
    val cbCommunityCountChecked = MutableResult(true)

    //小区门数
    val cbCommunityGateChecked = MutableResult(true)

    //大小 类型
    val rgMarkSizeType = MutableResult(2)


    //View 的可见性状态
    //地图名称
    val isShowMarkNameLiveData = MutableLiveData(true)

    //获取商圈建立时间
    val isShowBusinessCreateTimeLiveData = MutableLiveData(true)

    //小区数量
    val isShowCommnuntyCountLiveData = MutableLiveData<Boolean>(true)

    //小区门数
    val isShowCommnuntyGateLiveData = MutableLiveData(true)

    //大小类型
    val isShowMarkerSizeLiveData = MutableLiveData(true)

}
