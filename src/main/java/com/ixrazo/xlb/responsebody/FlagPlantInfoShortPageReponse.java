/*
 * Response type whose payload is one FlagPlantInfoShortPageBean; it adds no members.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.FlagPlantInfoShortPageBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class FlagPlantInfoShortPageReponse extends BaseResponse<FlagPlantInfoShortPageBean> {
}
