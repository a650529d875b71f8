/*
 * Geometry tests on AMap LatLng coordinates: whether a segment meets a point set, polyline or
 * polygon, whether two polylines meet, whether a polyline crosses an area, and whether a point
 * lies near a polyline. Most tests treat raw degrees as plane coordinates, with longitude as x and
 * latitude as y, and use cross products and bounding boxes. Metre distances come from either a
 * haversine formula or AMapUtils.calculateLineDistance. The first three functions delegate to
 * GeometryUtils, and the rest use the private helpers here. The object holds no mutable state, so
 * calls may come in any order.
 */
package com.ixrazo.xlb.utils

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object OverlapDetector {

    /**
     * Mean Earth radius in metres, used only by distance, so that function returns metres.
     */
    private const val EARTH_RADIUS = 6371000.0 // 单位：米

    /**
     * 计算线条与点集合的重叠度
     * @param lineStart 线条起点
     * @param lineEnd 线条终点
     * @param points 点集合
     * @param tolerance 容差阈值
     * @return 是否重叠
     */
    fun isLineOverlapWithPoints(
        lineStart: LatLng,
        lineEnd: LatLng,
        points: List<LatLng>,
        tolerance: Double = 10.0
    ): Boolean {
        // Stops at the first point whose GeometryUtils.distanceToSegment result is at most
        // tolerance; an empty list gives false.
        return points.any { point ->
            GeometryUtils.distanceToSegment(point, lineStart, lineEnd) <= tolerance
        }
    }

    /**
     * 计算线条与折线(Polyline)的重叠度
     * @param lineStart 线条起点
     * @param lineEnd 线条终点
     * @param polyline 折线点集合
     * @return 是否重叠
     */
    fun isLineOverlapWithPolyline(
        lineStart: LatLng,
        lineEnd: LatLng,
        polyline: List<LatLng>
    ): Boolean {
        if (polyline.size < 2) return false

        // Segment i joins polyline[i] and polyline[i + 1]; unlike the polygon check, there is no
        // closing edge from the last vertex back to the first.
        return (0 until polyline.size - 1).any { i ->
            GeometryUtils.isLineIntersect(lineStart, lineEnd, polyline[i], polyline[i + 1])
        }
    }

    /**
     * 计算线条与多边形(Polygon)的重叠度
     * @param lineStart 线条起点
     * @param lineEnd 线条终点
     * @param polygon 多边形顶点集合
     * @return 是否重叠
     */
    fun isLineOverlapWithPolygon(
        lineStart: LatLng,
        lineEnd: LatLng,
        polygon: List<LatLng>
    ): Boolean {
        // 如果线条端点在多边形内部，肯定存在重叠
        if (GeometryUtils.isPointInPolygon(lineStart, polygon) ||
            GeometryUtils.isPointInPolygon(lineEnd, polygon)) return true

        // 检查是否与多边形边界相交
        return polygon.indices.any { i ->
            GeometryUtils.isLineIntersect(
                lineStart,
                lineEnd,
                polygon[i],
                polygon[(i + 1) % polygon.size]
            )
        }
    }

    // 判断点是否在直线ab上
    fun isPointOnLine(
        p: LatLng,
        a: LatLng,
        b: LatLng,
        tolerance: Double = 1e-9
    ): Boolean {
        // 叉积的绝对值小于容差即视为共线
        val area = abs(
            (b.longitude - a.longitude) * (p.latitude - a.latitude) -
                    (b.latitude - a.latitude) * (p.longitude - a.longitude)
        )
        // area is twice the triangle area, in squared degrees. The test covers the infinite line,
        // so with a=(0,0), b=(0,1) as (lat,lng), p=(0,5) gives 1*0 - 0*5 = 0 and passes.
        return area < tolerance
    }

    /**
     * Adds a bounding-box check to isPointOnLine, so p=(0,1.5) on the line through a=(0,0),
     * b=(0,1) fails, because 1.5 > maxX = 1 + 1e-9.
     */
    fun isPointOnSegment(
        p: LatLng,
        a: LatLng,
        b: LatLng,
        tolerance: Double = 1e-9
    ): Boolean {
        // 先判断是否在直线上
        if (!isPointOnLine(p, a, b, tolerance)) return false

        // 增加端点缓冲区
        val minX = min(a.longitude, b.longitude) - tolerance
        val maxX = max(a.longitude, b.longitude) + tolerance
        val minY = min(a.latitude, b.latitude) - tolerance
        val maxY = max(a.latitude, b.latitude) + tolerance

        return p.longitude in minX..maxX && p.latitude in minY..maxY
    }
    /**
     * Haversine great-circle distance in metres. Two points one degree of latitude apart on one
     * meridian give 2R*asin(sin(π/360)) = R*π/180 ≈ 111195 m.
     */
    fun distance(p1: LatLng, p2: LatLng): Double {
        val lat1 = toRad(p1.latitude)
        val lat2 = toRad(p2.latitude)
        val deltaLat = lat1 - lat2
        val deltaLng = toRad(p1.longitude) - toRad(p2.longitude)

        return 2 * EARTH_RADIUS * asin(
            sqrt(
                sin(deltaLat / 2).pow(2) +
                        cos(lat1) * cos(lat2) *
                        sin(deltaLng / 2).pow(2)
            )
        )
    }

    // 计算点p到线段ab的最短距离
    fun pointToSegmentDistance(p: LatLng, a: LatLng, b: LatLng): Double {
        // Finds the nearest point by projecting in the flat degree plane, then measures the gap in
        // metres with distance.
        val x = p.longitude
        val y = p.latitude
        val x1 = a.longitude
        val y1 = a.latitude
        val x2 = b.longitude
        val y2 = b.latitude

        val A = x - x1
        val B = y - y1
        val C = x2 - x1
        val D = y2 - y1

        val dot = A * C + B * D
        val len_sq = C * C + D * D
        // param places the projection along ab, with 0 at a and 1 at b. A zero-length segment
        // gives param 0, so the distance is to a. Example as (lat,lng): a=(0,0), b=(0,2), p=(1,1)
        // give dot 2, len_sq 4, param 0.5, nearest point (0,1).
        var param = if (len_sq != 0.0) dot / len_sq else 0.0

        val xx: Double
        val yy: Double

        // A projection before a clamps to a, one past b clamps to b, and anything else stays on
        // the segment.
        when {
            param < 0 -> {
                xx = x1
                yy = y1
            }
            param > 1 -> {
                xx = x2
                yy = y2
            }
            else -> {
                xx = x1 + param * C
                yy = y1 + param * D
            }
        }

        // LatLng takes latitude first, so yy is passed before xx.
        return distance(p, LatLng(yy, xx))
    }

    /**
     * z of (a-p)×(b-p), with longitude as x: its sign tells which side of the directed line p→a
     * the point b lies on, and zero means collinear.
     */
    private fun cross(p: LatLng, a: LatLng, b: LatLng): Double {
        return (a.longitude - p.longitude) * (b.latitude - p.latitude) -
                (a.latitude - p.latitude) * (b.longitude - p.longitude)
    }

    /**
     * Straddle test only: unlike segmentsIntersect there is no bounding-box rejection, so only the
     * signs of the four cross products decide. The local cross uses the same formula as the
     * private member and shadows it.
     */
    private fun isSegmentsIntersect(
        p1: LatLng, p2: LatLng,
        q1: LatLng, q2: LatLng
    ): Boolean {
        // 计算叉乘符号
        fun cross(p0: LatLng, p1: LatLng, p2: LatLng): Double {
            val a = p1.longitude - p0.longitude
            val b = p1.latitude - p0.latitude
            val c = p2.longitude - p0.longitude
            val d = p2.latitude - p0.latitude
            return a * d - b * c
        }

        // c1 and c2 place q1 and q2 against line p1p2, and c3 and c4 place p1 and p2 against q1q2;
        // a product ≤ 0 means opposite sides or touching.
        val c1 = cross(p1, p2, q1)
        val c2 = cross(p1, p2, q2)
        val c3 = cross(q1, q2, p1)
        val c4 = cross(q1, q2, p2)

        // 包含端点接触的情况
        return (c1 * c2 <= 0.0) && (c3 * c4 <= 0.0)
    }

    // 判断polyline1的每条线段是否都与polyline2的某条线段相交
    fun arePolylinesCrossing(
        polyline1: List<LatLng>,
        polyline2: List<LatLng>
    ): Boolean {
        if (polyline1.size < 2 || polyline2.size < 2) {
            return false
        }

        // Every segment of polyline1 must meet some segment of polyline2; if one segment of
        // polyline1 meets none, the result is false.
        return (0 until polyline1.size - 1).all { i ->
            val line1Start = polyline1[i]
            val line1End = polyline1[i + 1]

            (0 until polyline2.size - 1).any { j ->
                val line2Start = polyline2[j]
                val line2End = polyline2[j + 1]
                isSegmentsIntersect(line1Start, line1End, line2Start, line2End)
            }
        }
    }

    // 辅助方法：射线法判断点是否在多边形内部
    private fun isPointInPolygon(point: LatLng, polygon: List<LatLng>): Boolean {
        // Ray casting: counts edges crossed by a ray heading east (increasing longitude) from the
        // point. This private version is separate from GeometryUtils.isPointInPolygon.
        var intersectCount = 0
        for (i in polygon.indices) {
            var a = polygon[i]
            var b = polygon[(i + 1) % polygon.size]

            // 确保a的纬度小于b
            if (a.latitude > b.latitude) {
                // Ordering the endpoints by latitude lets the range check and interpolation below
                // ignore edge direction.
                val temp = a
                a = b
                b = temp
            }

            // 处理点与顶点纬度相同的情况
            val pointLng = point.longitude
            var pointLatitude = point.latitude
            // The nudge is applied per edge to a fresh copy, so a vertex shared by two edges is
            // not counted twice. It also skips horizontal edges before the division, since a
            // nudged latitude exceeds b.latitude.
            if (pointLatitude == a.latitude || pointLatitude == b.latitude) {
                pointLatitude += 1e-10
            }

            // 射线交点判断
            if (pointLatitude < a.latitude || pointLatitude > b.latitude) continue

            val intersectLng = a.longitude + (pointLatitude - a.latitude) *
                    (b.longitude - a.longitude) / (b.latitude - a.latitude)

            // Only crossings strictly east of the point count.
            if (intersectLng > pointLng) intersectCount++
        }
        // Unit square (lat,lng 0..1), point (0.5,0.5): the horizontal edges are skipped, the left
        // edge crosses at 0 (not counted), the right edge at 1 (counted), so count 1 means inside.
        return intersectCount % 2 == 1 // 奇数次相交则为内部点
    }

    /*
    * polyline: 待检测的折线
    * area: 区域围成的多边形
    * */
    fun isPolylineCrossingArea(
        polyline: List<LatLng>,
        area: List<LatLng>
    ): Boolean {
        // A polyline lying wholly inside the area without touching its boundary yields false.
        if (polyline.size < 2 || area.size < 3) { // 面积至少需要3个顶点
            return false
        }

        // 遍历折线的每条线段
        for (i in 0 until polyline.size - 1) {
            val segStart = polyline[i]
            val segEnd = polyline[i + 1]

            // 检查线段是否与面积边界相交
            for (j in area.indices) {
                val areaEdgeStart = area[j]
                val areaEdgeEnd = area[(j + 1) % area.size]

                if (isSegmentsIntersect(segStart, segEnd, areaEdgeStart, areaEdgeEnd)) {
                    return true // 存在相交
                }
            }

            // Returns true when exactly one segment endpoint is inside the area.
            if (isPointInPolygon(segStart, area) != isPointInPolygon(segEnd, area)) {
                // 线段的两个端点在不同侧（跨越边界）
                return true
            }
        }

        return false
    }

    fun isPointOnPolyline(polyline: List<LatLng>, point: LatLng): Boolean {
        if (polyline.size < 2) return false

        for (i in 0 until polyline.size - 1) {
            val start = polyline[i]
            val end = polyline[i + 1]

            // 计算点到线段的距离，阈值（例如20米）
            val distance = calculateDistanceToSegment(point, start, end)
            // Fixed 20-metre threshold, the same as the extension's default; distance is in metres
            // from AMapUtils.
            if (distance <= 20) { // 根据需要调整阈值
                return true
            }
        }
        return false
    }

    /**
     * Projects in degree space with t clamped to [0,1], then measures in metres.
     */
    private fun calculateDistanceToSegment(point: LatLng, lineStart: LatLng, lineEnd: LatLng): Float {
        // 处理特殊情况：线段退化为点
        if (lineStart == lineEnd) {
            // A zero-length segment is handled first, because c1/c2 would otherwise be 0/0.
            return AMapUtils.calculateLineDistance(point, lineStart)
        }

        // 计算向量
        val v = LatLng(lineEnd.latitude - lineStart.latitude, lineEnd.longitude - lineStart.longitude)
        val w = LatLng(point.latitude - lineStart.latitude, point.longitude - lineStart.longitude)

        // 计算参数
        val c2 = v.latitude * v.latitude + v.longitude * v.longitude
        // c2 is v's squared length and c1 is w·v. Example as (lat,lng): start (0,0), end (0,2),
        // point (1,3) give c2 4, c1 6, t 1.5, clamped to 1, so the closest point is end.
        val c1 = w.latitude * v.latitude + w.longitude * v.longitude

        // 计算最近点参数
        val t = (c1 / c2).coerceIn(0.0, 1.0)

        // 计算最近点坐标
        val closestLat = lineStart.latitude + t * v.latitude
        val closestLon = lineStart.longitude + t * v.longitude

        return AMapUtils.calculateLineDistance(point, LatLng(closestLat, closestLon))
    }

    // 带误差参数的判断
    fun List<LatLng>.isPointOnPolyline(point: LatLng, errorThreshold: Double = 20.0): Boolean {
        // A member extension, so it is callable only where OverlapDetector is the dispatch
        // receiver, such as inside this object or within with(OverlapDetector).
        if (size < 2) return false

        for (i in 0 until size - 1) {
            val start = this[i]
            val end = this[i + 1]

            // 计算点到线段的距离
            val distance = calculateDistanceToSegment(point, start, end)
            if (distance <= errorThreshold) {
                return true // 只要在任意一段的误差范围内，就返回true
            }
        }
        return false
    }

    /**
     * True at the first pair of meeting segments, in contrast to arePolylinesCrossing, which needs
     * every segment of polyline1 to meet one.
     */
    fun arePolylinesIntersecting(polyline1: List<LatLng>, polyline2: List<LatLng>): Boolean {
        if (polyline1.size < 2 || polyline2.size < 2) return false

        for (i in 0 until polyline1.size - 1) {
            val p1Start = polyline1[i]
            val p1End = polyline1[i + 1]

            for (j in 0 until polyline2.size - 1) {
                val p2Start = polyline2[j]
                val p2End = polyline2[j + 1]

                if (segmentsIntersect(p1Start, p1End, p2Start, p2End)) {
                    return true // 找到交点，返回true
                }
            }
        }
        return false // 没有交点
    }

    /**
     * Bounding boxes separated on either axis rule out contact. Otherwise the straddle test runs,
     * with ≤ so that touching endpoints count. Example as (lat,lng): p (0,0)-(0,2) and q
     * (-1,1)-(1,1) give d1*d2 = -4 and d3*d4 = -4, so true.
     */
    fun segmentsIntersect(p1: LatLng, p2: LatLng, q1: LatLng, q2: LatLng): Boolean {
        // 快速排斥实验
        if (Math.max(p1.longitude, p2.longitude) < Math.min(q1.longitude, q2.longitude) ||
            Math.max(q1.longitude, q2.longitude) < Math.min(p1.longitude, p2.longitude) ||
            Math.max(p1.latitude, p2.latitude) < Math.min(q1.latitude, q2.latitude) ||
            Math.max(q1.latitude, q2.latitude) < Math.min(p1.latitude, p2.latitude)
        ) {
            return false
        }

        // 跨立实验
        val d1 = cross(p1, p2, q1)
        val d2 = cross(p1, p2, q2)
        val d3 = cross(q1, q2, p1)
        val d4 = cross(q1, q2, p2)

        return (d1 * d2 <= 0) && (d3 * d4 <= 0)
    }

    private fun toRad(degree: Double) = degree * Math.PI / 180

}
