/*
 * Sends POI requests through NetworkApi and turns the replies into observable values. A detail
 * lookup fills poiLocationBeanLiveData. Save and update both post true to poiLocationResult, and
 * their server errors go to the inherited toastMessage. Each call builds its service and wraps the
 * observable with applySchedulers and a BaseObserver. Results arrive later through postValue, not
 * as return values. The same-industry save sends its request and does nothing with the reply.
 */
package com.ixrazo.xlb.map.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ixrazo.xlb.api.ApiService
import com.ixrazo.xlb.bean.PoiLocationBean
import com.ixrazo.xlb.bean.WarpPoiLocationBeanBean
import com.kunminx.architecture.domain.message.MutableResult
import com.quaderel.mvplibrary.network.BaseResponse
import com.quaderel.mvplibrary.network.NetworkApi
import com.quaderel.mvplibrary.network.errorhandler.ExceptionHandle
import com.quaderel.mvplibrary.network.observer.BaseObserver

//气泡弹窗 和上传点
class MapFlagPOIViewModel : BaseViewModel() {

    //地图查询 每个点详情
    val poiLocationBeanLiveData = MutableLiveData<PoiLocationBean>()

    //地图上传点 回传
    val poiLocationResult = MutableResult<Boolean>()


    /**
     * 地图查询 每个点详情
     */
    fun flagpoiToprecordPOIPOST(body: Map<String, @JvmSuppressWildcards Any>) {
        val observable = NetworkApi.createService(ApiService::class.java).flagpoiToprecordPOIPOST(body)
        observable.compose(NetworkApi.applySchedulers(object : BaseObserver<BaseResponse<PoiLocationBean>>() {
            override fun onSuccess(reponse: BaseResponse<PoiLocationBean>?) {

                // Only a non-null data payload is published. A null response or null data leaves
                // poiLocationBeanLiveData unchanged.
                if (reponse?.data != null) {
                    val data = reponse.data
                    // Sets poiLocationBeanResult to true on the same object that is posted on the
                    // next line.
                    data?.poiLocationBeanResult = true
                    poiLocationBeanLiveData.postValue(reponse.data)
                }
            }

            override fun onFailure(e: Throwable?) {
            }
        }))
    }

    /**
     * 地图上传点
     */
    fun flagpoiToprecordSavePOST(body: Map<String, Any?>) {
        val observable = NetworkApi.createService(ApiService::class.java).flagpoiToprecordSavePOST(body)
        observable.compose(NetworkApi.applySchedulers(object : BaseObserver<WarpPoiLocationBeanBean>() {
            override fun onSuccess(t: WarpPoiLocationBeanBean?) {

                // Any success posts true, whatever the body. Save and update share this result, so
                // an observer cannot tell which of the two finished.
                poiLocationResult.postValue(true)
            }

            override fun onFailure(e: Throwable) {
                // Only a ResponseThrowable carries msg. Any other failure posts nothing to
                // toastMessage.
                if (e is ExceptionHandle.ResponseThrowable) {
                    toastMessage.postValue(e.msg) //提示框信息回调
                }
            }
        }))
    }

    /**
     * 点上传编辑
     */
    fun flagpoiToprecordUpdatePOST(body: Map<String, Any?>) {
        val observable = NetworkApi.createService(ApiService::class.java).flagpoiToprecordUpdatePOST(body)
        observable.compose(NetworkApi.applySchedulers(object : BaseObserver<BaseResponse<Any?>>() {
            override fun onSuccess(t: BaseResponse<Any?>?) {

                poiLocationResult.postValue(true)
            }

            override fun onFailure(e: Throwable) {
                if (e is ExceptionHandle.ResponseThrowable) {
                    toastMessage.postValue(e.msg) //提示框信息回调
                }
            }
        }))
    }

    /**
     * 同行业上传点保存
     */
    fun burypointrecordSavePOST(body: Map<String, @JvmSuppressWildcards Any?>) {
        val observable = NetworkApi.createService(ApiService::class.java).burypointrecordSavePOST(body)
        observable.compose(NetworkApi.applySchedulers(object : BaseObserver<BaseResponse<*>>() {
            override fun onSuccess(reponse: BaseResponse<*>?) {
            }

            override fun onFailure(e: Throwable?) {
            }
        }))

    }

}
