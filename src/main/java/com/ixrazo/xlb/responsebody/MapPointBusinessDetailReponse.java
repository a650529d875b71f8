/*
 * Response type whose payload is one BusinessPlanShortDetail; it adds no members.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.BusinessPlanShortDetail;
import com.quaderel.mvplibrary.network.BaseResponse;

public class MapPointBusinessDetailReponse extends BaseResponse<BusinessPlanShortDetail> {
}
