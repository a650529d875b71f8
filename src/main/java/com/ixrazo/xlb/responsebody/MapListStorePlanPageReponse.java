/*
 * Response type whose payload is one MapListStorePlanPageBean; it adds no members.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.MapListStorePlanPageBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class MapListStorePlanPageReponse extends BaseResponse<MapListStorePlanPageBean> {
}
