/*
 * Binds the generic BaseResponse payload to a list of MapStorePlanDetailDynamicsBean items.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.MapStorePlanDetailDynamicsBean;
import com.quaderel.mvplibrary.network.BaseResponse;

import java.util.List;

public class MapStorePlanDetailDynamicsReponse extends BaseResponse<List<MapStorePlanDetailDynamicsBean>> {
}
