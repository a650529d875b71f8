/*
 * Holds visible-region data and two display flags. isShowAllLiveData starts false, while
 * isShowFilterLiveData has no initial value.
 */
package com.ixrazo.xlb.map.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixrazo.xlb.bean.WarpVisibleRegionBean

//显眼区域
class MapFlagVisibleSpaceViewModel : BaseViewModel() {

    //获取显眼区域
    val warpVisibleRegionLiveData = MutableLiveData<WarpVisibleRegionBean>()

    //大屏显示显眼区域
    val isShowFilterLiveData = MutableLiveData<Boolean>()
    val isShowAllLiveData = MutableLiveData(false)

}
