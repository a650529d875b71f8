/*
 * Waits PREVIEW_REMOVAL_DELAY_MS (one second), then removes the marker, skipping a null marker.
 */
package com.ixrazo.xlb.map

import com.amap.api.maps.model.Marker
import kotlinx.coroutines.delay

internal const val PREVIEW_REMOVAL_DELAY_MS: Long = 1_000L

internal suspend fun removeMarkerAfterDelay(drawTempMarker: Marker?) {
    delay(PREVIEW_REMOVAL_DELAY_MS)
    drawTempMarker?.remove()
}
