/*
 * Fixes the BaseResponse payload to a MapPointCommunityDetailBean list in a named subclass.
 */
package com.ixrazo.xlb.responsebody

import com.quaderel.mvplibrary.network.BaseResponse

class WarpMapPointCommunityDetailBean : BaseResponse<List<MapPointCommunityDetailBean>>()
