/*
 * Fixes the BaseResponse payload to one RecommendBusinessDetailsResponse in a named subclass.
 */
package com.ixrazo.xlb.responsebody

import com.quaderel.mvplibrary.network.BaseResponse

class WarpRecommendBusinessDetailsResponse : BaseResponse<RecommendBusinessDetailsResponse>()
