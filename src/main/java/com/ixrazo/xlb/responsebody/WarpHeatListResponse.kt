/*
 * Fixes the BaseResponse payload to a HeatListBean list in a concrete subclass, so the type
 * argument is kept in its generic superclass.
 */
package com.ixrazo.xlb.responsebody

import com.quaderel.mvplibrary.network.BaseResponse

class WarpHeatListResponse : BaseResponse<List<HeatListBean>>()
