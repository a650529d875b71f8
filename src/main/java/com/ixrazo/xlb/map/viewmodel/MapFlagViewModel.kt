/*
 * Backs the map screen with community detail data, a save flag and competitor mark change data.
 * communityHouseholdssave sends a household map to communityhouseholdsPOST and reports success
 * through the MutableResult of the same name. gatGaodetrafficmonitoringchangeFindPOST fetches mark
 * level changes and posts them to trafficMonitoringchange. Nothing in this class posts to
 * mapPointCommunityDetailLiveData.
 */
package com.ixrazo.xlb.map.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixrazo.xlb.api.ApiService
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailBean
import com.ixrazo.xlb.responsebody.WrapCompetitorMarkChangeList
import com.kunminx.architecture.domain.message.MutableResult
import com.quaderel.mvplibrary.network.BaseResponse
import com.quaderel.mvplibrary.network.NetworkApi
import com.quaderel.mvplibrary.network.observer.BaseObserver

//地图 Fragment
class MapFlagViewModel : BaseViewModel() {

    /**
     * 小区详情数据
     */
    val mapPointCommunityDetailLiveData = MutableLiveData<MapPointCommunityDetailBean>()

    /**
     * 保存
     */

    val communityHouseholdssave = MutableResult<Boolean>()

    //商圈竞品详情 LiveData
    val trafficMonitoringchange = MutableLiveData<WrapCompetitorMarkChangeList>()

    /**
     * The function shares its name with the property above, which Kotlin allows. On any success it
     * posts true to that property, whatever the body.
     */
    fun communityHouseholdssave(map: Map<String, Int?>) {
        val observable = NetworkApi.createService(ApiService::class.java).communityhouseholdsPOST(map)
        observable.compose(NetworkApi.applySchedulers(object : BaseObserver<BaseResponse<Any?>>() {
            override fun onSuccess(t: BaseResponse<Any?>?) {

                communityHouseholdssave.postValue(true)
            }

            override fun onFailure(e: Throwable) {

            }

        }))
    }


    /**
     * 点选标记等级查询
     */
    fun gatGaodetrafficmonitoringchangeFindPOST(body: Map<String, @JvmSuppressWildcards Any?>) {
        val observable = NetworkApi.createService(ApiService::class.java)
            .gatGaodetrafficmonitoringchangeFindPOST(body)
        observable.compose(NetworkApi.applySchedulers(object : BaseObserver<WrapCompetitorMarkChangeList>() {
            override fun onSuccess(reponse: WrapCompetitorMarkChangeList?) {

                // Posts the reply as it is, even when it is null, so observers of
                // trafficMonitoringchange must handle a null value.
                trafficMonitoringchange.postValue(reponse)
            }

            override fun onFailure(e: Throwable?) {

            }

        }))
    }
}
