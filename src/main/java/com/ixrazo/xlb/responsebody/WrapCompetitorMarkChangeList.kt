/*
 * Fixes the BaseResponse payload to a CompetitorMarkChangeBean list in a named subclass.
 */
package com.ixrazo.xlb.responsebody

import com.quaderel.mvplibrary.network.BaseResponse

class WrapCompetitorMarkChangeList : BaseResponse<List<CompetitorMarkChangeBean>>()
