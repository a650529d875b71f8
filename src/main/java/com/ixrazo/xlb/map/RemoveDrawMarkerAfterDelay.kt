/*
 * Removes the given marker after a one-second suspend; null input only waits.
 */
package com.ixrazo.xlb.map

import com.amap.api.maps.model.Marker
import kotlinx.coroutines.delay

suspend fun removeDrawMarkerAfterDelay(drawTempMarker: Marker?) {
    delay(1000)
    drawTempMarker?.remove()
}
