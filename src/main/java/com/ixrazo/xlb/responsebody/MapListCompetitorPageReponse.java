/*
 * Response type whose payload is one MapListCompetitorPageBean; it adds no members.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.MapListCompetitorPageBean;
import com.quaderel.mvplibrary.network.BaseResponse;

public class MapListCompetitorPageReponse extends BaseResponse<MapListCompetitorPageBean> {
}
