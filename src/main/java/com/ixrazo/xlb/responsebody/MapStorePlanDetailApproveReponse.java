/*
 * Response type whose payload is a List of MapStorePlanDetailApproveBean entries; it declares no
 * members of its own.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.MapStorePlanDetailApproveBean;
import com.quaderel.mvplibrary.network.BaseResponse;

import java.util.List;

public class MapStorePlanDetailApproveReponse extends BaseResponse<List<MapStorePlanDetailApproveBean>> {
}
