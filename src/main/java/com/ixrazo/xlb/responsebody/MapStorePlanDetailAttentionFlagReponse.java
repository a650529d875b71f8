/*
 * Response type whose payload is one MapStorePlanDetailAttentionFlagBean; it declares no members
 * of its own.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.MapStorePlanDetailAttentionFlagBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class MapStorePlanDetailAttentionFlagReponse extends BaseResponse<MapStorePlanDetailAttentionFlagBean> {
}
