/*
 * Removes the given polyline after a one-second suspend; null input only waits.
 */
package com.ixrazo.xlb.map

import com.amap.api.maps.model.Polyline
import kotlinx.coroutines.delay

suspend fun removeDashedLineAfterDelay(polygonDashedLine: Polyline?) {
    delay(1000)
    polygonDashedLine?.remove()
}
