/*
 * Binds the generic BaseResponse payload to a single MapStorePlanDetailReponseBean.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.MapStorePlanDetailReponseBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class MapStorePlanDetailReponse extends BaseResponse<MapStorePlanDetailReponseBean> {

}
