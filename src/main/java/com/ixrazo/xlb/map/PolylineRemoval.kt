/*
 * Waits the shared preview delay, then removes the dashed polyline if present.
 */
package com.ixrazo.xlb.map

import com.amap.api.maps.model.Polyline
import kotlinx.coroutines.delay

internal suspend fun removePolylineAfterDelay(polygonDashedLine: Polyline?) {
    delay(PREVIEW_REMOVAL_DELAY_MS)
    polygonDashedLine?.remove()
}
