/*
 * Response type whose payload is one StorePlanShortDetail; no added members.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.StorePlanShortDetail;
import com.quaderel.mvplibrary.network.BaseResponse;

public class MapPointDetailReponse extends BaseResponse<StorePlanShortDetail> {
}
