/*
 * Fixes the BaseResponse payload to one CompetitormarkReadBean in a named subclass.
 */
package com.ixrazo.xlb.responsebody

import com.quaderel.mvplibrary.network.BaseResponse

class WrapCompetitormarkReadBeanResponse : BaseResponse<CompetitormarkReadBean>()
