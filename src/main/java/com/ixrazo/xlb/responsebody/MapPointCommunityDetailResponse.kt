package com.ixrazo.xlb.responsebody

import com.quaderel.mvplibrary.network.BaseResponse

import java.io.Serializable

/**
 * 详情数据结构
 */
class MapPointCommunityDetailResponse : BaseResponse<MapPointCommunityDetailBean>(), Serializable {

}
