/*
 * Response type whose payload is one MapListBusinessPlanPageBean; it adds no members.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.MapListBusinessPlanPageBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class MapListBusinessPlanPageReponse extends BaseResponse<MapListBusinessPlanPageBean> {
}
