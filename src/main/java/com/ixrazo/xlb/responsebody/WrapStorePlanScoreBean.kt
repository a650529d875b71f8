/*
 * Fixes the BaseResponse payload to one StorePlanScoreBean in a named subclass.
 */
package com.ixrazo.xlb.responsebody

import com.quaderel.mvplibrary.network.BaseResponse

class WrapStorePlanScoreBean : BaseResponse<StorePlanScoreBean>()
