/*
 * Response type with a CompetitorMarkShortDetail payload, shared with
 * MapPointCollaborativeDetailReponse.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;
import com.quaderel.mvplibrary.network.BaseResponse;

public class MapPointCompetitorDetailReponse extends BaseResponse<CompetitorMarkShortDetail> {
}
