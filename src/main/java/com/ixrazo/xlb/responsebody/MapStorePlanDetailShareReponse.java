/*
 * Binds the generic BaseResponse payload to a list of MapStorePlanDetailShareBean items.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.MapStorePlanDetailShareBean;
import com.quaderel.mvplibrary.network.BaseResponse;

import java.util.List;

public class MapStorePlanDetailShareReponse extends BaseResponse<List<MapStorePlanDetailShareBean>> {
}
