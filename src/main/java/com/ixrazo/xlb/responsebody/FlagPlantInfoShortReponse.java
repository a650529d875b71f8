/*
 * Response type whose payload is one FlagPlantInfoShortBean; no members of its own.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.FlagPlantInfoShortBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class FlagPlantInfoShortReponse extends BaseResponse<FlagPlantInfoShortBean> {
}
