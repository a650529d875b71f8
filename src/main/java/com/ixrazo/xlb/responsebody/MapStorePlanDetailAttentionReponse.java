/*
 * Response type whose payload is one MapStorePlanDetailAttentionBean; it declares no members of
 * its own.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.MapStorePlanDetailAttentionBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class MapStorePlanDetailAttentionReponse extends BaseResponse<MapStorePlanDetailAttentionBean> {
}
