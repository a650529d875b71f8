/*
 * Response type whose payload is a List of MapBusinessDetailDynamicsBean entries; it declares no
 * members of its own.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.MapBusinessDetailDynamicsBean;
import com.quaderel.mvplibrary.network.BaseResponse;

import java.util.List;

public class MapBusinessDetailDynamicsReponse extends BaseResponse<List<MapBusinessDetailDynamicsBean>> {
}
