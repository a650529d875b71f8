/*
 * Planar geometry tests on map points that treat longitude as x and latitude as y in raw degrees.
 * AMapUtils is used only to turn a pair of points into a distance in metres. distanceToSegment
 * projects in degree space and then measures in metres. isLineIntersect combines orientation signs
 * with onSegment for collinear cases. isPointInPolygon counts ray crossings. All methods are
 * stateless.
 */
package com.ixrazo.xlb.utils

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng

object GeometryUtils {
    /**
     * 计算点到线段的最短距离
     */
    fun distanceToSegment(point: LatLng, lineStart: LatLng, lineEnd: LatLng): Float {
        val lineLength = AMapUtils.calculateLineDistance(lineStart, lineEnd)
        // A zero-length segment would make the projection denominator zero, so the distance to the
        // single point is used instead.
        if (lineLength == 0f) {
            return AMapUtils.calculateLineDistance(point, lineStart)
        }
        
        // 计算投影点
        val t = ((point.latitude - lineStart.latitude) * (lineEnd.latitude - lineStart.latitude) +
                (point.longitude - lineStart.longitude) * (lineEnd.longitude - lineStart.longitude)) /
                ((lineEnd.latitude - lineStart.latitude) * (lineEnd.latitude - lineStart.latitude) +
                (lineEnd.longitude - lineStart.longitude) * (lineEnd.longitude - lineStart.longitude))
                
        // The clamp keeps the foot on the segment. For a segment from lon 0 to lon 1 and a point
        // whose projection gives t = 1.5, t becomes 1 and the distance is measured to lineEnd.
        val tClamped = t.coerceIn(0.0, 1.0)
        
        val projectionPoint = LatLng(
            lineStart.latitude + tClamped * (lineEnd.latitude - lineStart.latitude),
            lineStart.longitude + tClamped * (lineEnd.longitude - lineStart.longitude)
        )
        
        return AMapUtils.calculateLineDistance(point, projectionPoint)
    }

    /**
     * 判断线段是否相交
     */
    fun isLineIntersect(line1Start: LatLng, line1End: LatLng, line2Start: LatLng, line2End: LatLng): Boolean {
        val d1 = orientation(line1Start, line1End, line2Start)
        val d2 = orientation(line1Start, line1End, line2End)
        val d3 = orientation(line2Start, line2End, line1Start)
        val d4 = orientation(line2Start, line2End, line1End)

        // Each segment's endpoints lie on opposite sides of the other segment, which is the
        // general crossing case.
        if (d1 != d2 && d3 != d4) return true
        
        // The remaining checks cover collinear touching. They are needed because two collinear
        // segments give equal orientations and fail the test above.
        if (d1 == 0 && onSegment(line1Start, line2Start, line1End)) return true
        if (d2 == 0 && onSegment(line1Start, line2End, line1End)) return true
        if (d3 == 0 && onSegment(line2Start, line1Start, line2End)) return true
        if (d4 == 0 && onSegment(line2Start, line1End, line2End)) return true
        
        return false
    }

    /**
     * 计算三点的方向（经度为横轴，纬度为纵轴）
     * @return 0 共线, 1 逆时针, 2 顺时针
     */
    private fun orientation(p: LatLng, q: LatLng, r: LatLng): Int {
        // This is the cross product of p→q and q→r. A positive value is labelled 1 and a negative
        // value 2.
        val value = (q.longitude - p.longitude) * (r.latitude - q.latitude) -
                (q.latitude - p.latitude) * (r.longitude - q.longitude)
        
        return when {
            value == 0.0 -> 0
            value > 0.0 -> 1
            else -> 2
        }
    }

    /**
     * 判断点是否在线段上
     */
    private fun onSegment(p: LatLng, q: LatLng, r: LatLng): Boolean {
        // This is a bounding-box test only, which suffices because it is called only after
        // orientation returned 0 (collinear).
        return q.latitude <= maxOf(p.latitude, r.latitude) &&
               q.latitude >= minOf(p.latitude, r.latitude) &&
               q.longitude <= maxOf(p.longitude, r.longitude) &&
               q.longitude >= minOf(p.longitude, r.longitude)
    }
    
    /**
     * 判断点是否在多边形内部
     */
    fun isPointInPolygon(point: LatLng, polygon: List<LatLng>): Boolean {
        // A polygon with fewer than three vertices encloses no area, so the result is false.
        if (polygon.size < 3) return false
        
        var crossings = 0
        val size = polygon.size

        for (i in polygon.indices) {
            val current = polygon[i]
            // The modulo joins the last vertex back to the first, so the list need not repeat its
            // start point.
            val next = polygon[(i + 1) % size]

            // The half-open longitude range (min, max] counts a shared vertex for only one of its
            // two edges. The ray runs toward higher latitude from the point.
            if (point.longitude > minOf(current.longitude, next.longitude) &&
                point.longitude <= maxOf(current.longitude, next.longitude) &&
                point.latitude <= maxOf(current.latitude, next.latitude)) {

                if (current.longitude != next.longitude) {
                    // Despite its name, xIntersection is the edge's latitude at the point's
                    // longitude. For a square with corners at lat/lon 0 and 2, point (1,1) meets
                    // only the edge at lat 2, giving one crossing, so the point is inside.
                    val xIntersection = (point.longitude - current.longitude) *
                            (next.latitude - current.latitude) /
                            (next.longitude - current.longitude) +
                            current.latitude

                    if (current.latitude == next.latitude || point.latitude <= xIntersection) {
                        crossings++
                    }
                }
            }
        }

        // 如果交点数为奇数，说明点在多边形内部
        return crossings % 2 != 0
    }


}
