/*
 * Fixes the BaseResponse payload to one TrafficMonitoringDetailsResponse in a named subclass.
 */
package com.ixrazo.xlb.responsebody

import com.quaderel.mvplibrary.network.BaseResponse

class WarpTrafficMonitoringDetailsResponse:BaseResponse<TrafficMonitoringDetailsResponse>()
