/*
 * Response type whose payload is one ErpStoreShortDetail; no added members.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.ErpStoreShortDetail;
import com.quaderel.mvplibrary.network.BaseResponse;

public class MapPointErpStoreDetailReponse extends BaseResponse<ErpStoreShortDetail> {
}
