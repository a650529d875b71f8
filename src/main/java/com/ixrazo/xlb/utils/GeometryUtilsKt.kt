/*
 * Provides metre-based proximity tests for a point against a segment or a polyline. isNearPolyline
 * checks consecutive vertex pairs through isNearLineSegment and stops at the first match.
 */
@file:JvmName("GeometryUtilsKt")

package com.ixrazo.xlb.utils

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng

fun LatLng.isNearPolyline(polyline: List<LatLng>, thresholdMeter: Double = 20.0): Boolean {
    // One point forms no segment, so the result is false.
    if (polyline.size < 2) return false
    for (i in 0 until polyline.size - 1) {
        if (this.isNearLineSegment(polyline[i], polyline[i + 1], thresholdMeter)) return true
    }
    return false
}

// 计算点到线段的距离
fun LatLng.isNearLineSegment(a: LatLng, b: LatLng, thresholdMeter: Double): Boolean {
    val ab = AMapUtils.calculateLineDistance(a, b)
    val ap = AMapUtils.calculateLineDistance(a, this)
    val bp = AMapUtils.calculateLineDistance(b, this)

    // A segment shorter than about a micrometre is treated as a single point.
    if (ab < 1e-6) {
        return ap <= thresholdMeter
    }
    // These are the cosines of the angles at a and b. When both are non-negative, the
    // perpendicular foot lies inside the segment. If ap is 0, 0/0 gives NaN, which takes the
    // endpoint branch and yields 0.
    val angle1 = (ap * ap + ab * ab - bp * bp) / (2 * ap * ab)
    val angle2 = (bp * bp + ab * ab - ap * ap) / (2 * bp * ab)
    val distance = if (angle1 >= 0 && angle2 >= 0) {
        val s = (ab + ap + bp) / 2.0
        // Uses the triangle height from Heron's area. For ab=5, ap=3, bp=4: s=6, area=6,
        // distance=12/5=2.4 m. maxOf guards against rounding pushing the product below zero.
        2 * Math.sqrt(maxOf(0.0, s * (s - ab) * (s - ap) * (s - bp))) / ab
    } else {
        minOf(ap, bp).toDouble()
    }
    return distance <= thresholdMeter
}
