package com.ixrazo.xlb.utils;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Polygons are vertex lists with an implied closing edge from the last vertex to the first.
 * Latitude and longitude are treated as plain planar coordinates.
 */
public class AreaOverlapUtil {

    /**
     * 判断两条线段是否相交（不含仅在端点处接触或共线的情况）。
     *
     * @param segmentA 线段 A 的两个端点。
     * @param segmentB 线段 B 的两个端点。
     * @return 如果两条线段相交，则返回 true；否则返回 false。
     *
     * 这个方法的主要流程如下：
     * - 计算线段 B 两个端点相对线段 A 的叉乘结果 s1 和 s2。
     * - 如果 s1 与 s2 同号或有一个为零，说明线段 B 没有跨越线段 A，返回 false。
     * - 再计算 s3，并由 s3 与 s3 + s1 - s2 是否异号判断线段 A 是否跨越线段 B。
     */
    private static boolean isSegmentsIntersect(List<LatLng> segmentA, List<LatLng> segmentB) {
        // 计算叉乘结果
        double s1 = (segmentA.get(0).latitude - segmentB.get(0).latitude) * (segmentA.get(1).longitude - segmentB.get(0).longitude)
                - (segmentA.get(0).longitude - segmentB.get(0).longitude) * (segmentA.get(1).latitude - segmentB.get(0).latitude);
        double s2 = (segmentA.get(0).latitude - segmentB.get(1).latitude) * (segmentA.get(1).longitude - segmentB.get(1).longitude)
                - (segmentA.get(0).longitude - segmentB.get(1).longitude) * (segmentA.get(1).latitude - segmentB.get(1).latitude);

        // 线段 B 的两个端点在线段 A 同侧或在其所在直线上
        if (s1 * s2 >= 0) {
            return false;
        }

        double s3 = (segmentB.get(0).latitude - segmentA.get(0).latitude) * (segmentB.get(1).longitude - segmentA.get(0).longitude)
                - (segmentB.get(0).longitude - segmentA.get(0).longitude) * (segmentB.get(1).latitude - segmentA.get(0).latitude);

        // 线段 A 的两个端点是否在线段 B 两侧
        return !(s3 * (s1 + s3 - s2) >= 0);
    }

    /**
     * 判断一个多边形的边是否与另一个多边形的边相交。
     *
     * @param polygonA 多边形 A 的顶点列表。
     * @param polygonB 多边形 B 的顶点列表。
     * @return 如果任意一边相交，则返回 true；否则返回 false。
     *
     * 这个方法的主要流程如下：
     * - 首先计算两个多边形的顶点数量，分别赋值给 `polygonANum` 和 `polygonBNum` 变量。
     * - 使用嵌套的 `for` 循环遍历所有可能的边组合，逐个判断是否相交。
     *   - 在每次循环迭代中，使用当前迭代的顶点和下一个顶点创建一对线段，代表多边形 A 的一条边。
     *   - 使用另一个多边形的顶点创建另一对线段，代表多边形 B 的一条边。
     *   - 调用 `isSegmentsIntersect` 方法来判断这两对线段是否相交。
     *     - 如果 `isSegmentsIntersect` 返回 true，表示一条边相交，此时方法返回 true。
     * - 如果循环结束后仍未发现相交的边，表示没有相交，此时方法返回 false。
     */
    private static boolean isPolygonsIntersect(List<LatLng> polygonA, List<LatLng> polygonB) {
        int polygonANum = polygonA.size();
        int polygonBNum = polygonB.size();

        // Checks every edge pair, n * m calls. A one-vertex list yields a zero-length edge whose
        // cross values are all zero, so it never intersects.
        for (int i = 0; i < polygonA.size(); i++) {
            for (int j = 0; j < polygonB.size(); j++) {
                List<LatLng> segmentA1 = new ArrayList<>();
                segmentA1.add(polygonA.get(i));
                segmentA1.add(polygonA.get(i == polygonANum - 1 ? 0 : i + 1)); // 最后一个顶点与第一个顶点相连

                List<LatLng> segmentB1 = new ArrayList<>();
                segmentB1.add(polygonB.get(j));
                segmentB1.add(polygonB.get(j == polygonBNum - 1 ? 0 : j + 1)); // 最后一个顶点与第一个顶点相连

                if (isSegmentsIntersect(segmentA1, segmentB1)) {
                    return true; // 一条边相交，返回 true
                }
            }
        }

        return false; // 没有相交的边，返回 false
    }

    /**
     * 双向判断两个多边形是否有包含关系。
     *
     * @param polygonA 多边形 A 的顶点列表。
     * @param polygonB 多边形 B 的顶点列表。
     * @return 如果有包含关系，则返回 true；否则返回 false。
     *
     * @see #isPointInPolygonBidirectional(LatLng, List)
     */
    private static boolean isPointInPolygonBidirectional(List<LatLng> polygonA, List<LatLng> polygonB) {
        for (LatLng point : polygonA) {
            if (isPointInPolygonBidirectional(point, polygonB)) {
                return true;
            }
        }
        // 检查另一个方向
        for (LatLng point : polygonB) {
            if (isPointInPolygonBidirectional(point, polygonA)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 双向判断一个点是否在多边形内。
     *
     * @param point 待判断的点。
     * @param polygon 多边形的顶点列表。
     * @return 如果点在多边形内，则返回 true；否则返回 false。
     */
    public static boolean isPointInPolygonBidirectional(LatLng point, List<LatLng> polygon) {
        int intersectCount = 0;

        for (int j = 0; j < polygon.size(); j++) {
            LatLng vertex1 = polygon.get(j);
            LatLng vertex2 = polygon.get((j + 1) % polygon.size());

            // The ray runs toward increasing latitude at the point's longitude; edges of constant
            // longitude never cross it.
            if (vertex1.longitude == vertex2.longitude) {
                continue; // 忽略与射线平行的边
            }

            // The half-open range [min, max) makes a ray through a vertex shared by two edges
            // count once, not twice.
            if (point.longitude < Math.min(vertex1.longitude, vertex2.longitude) || point.longitude >= Math.max(vertex1.longitude, vertex2.longitude)) {
                continue; // 忽略超出边界的射线
            }

            // Latitude where the edge crosses the point's longitude. Only crossings above the
            // point are counted.
            double x = (point.longitude - vertex1.longitude) * (vertex2.latitude - vertex1.latitude) / (vertex2.longitude - vertex1.longitude) + vertex1.latitude;

            if (x > point.latitude) {
                intersectCount++;
            }
        }

        return intersectCount % 2 == 1;
    }

    /**
     * 判断两个多边形是否有重叠。
     *
     * @param polygonA 多边形 A 的顶点列表。
     * @param polygonB 多边形 B 的顶点列表。
     * @return 如果两个多边形有重叠，则返回 true；否则返回 false。
     *
     * @see #isPolygonsIntersect(List, List)
     * @see #isPointInPolygonBidirectional(List, List)
     */
    public static boolean isPolygonsOverlap(List<LatLng> polygonA, List<LatLng> polygonB) {
        return isPolygonsIntersect(polygonA, polygonB) || isPointInPolygonBidirectional(polygonA,polygonB);
    }

    /**
     * 计算多边形顶点的平均坐标。
     *
     * @param polygon 多边形的顶点列表。
     * @return 多边形顶点的平均坐标。
     */
    public static LatLng calculateCentroid(List<LatLng> polygon) {
        int numPoints = polygon.size();
        double x = 0.0;
        double y = 0.0;

        for (LatLng point : polygon) {
            x += point.latitude;
            y += point.longitude;
        }

        x /= numPoints;
        y /= numPoints;

        return new LatLng(x, y);
    }

    /**
     * 判断一个点是否在多边形内部。
     *
     * @param point 要判断的点。
     * @param vertices 多边形的顶点列表。
     * @return 如果点在多边形内部返回 true，否则返回 false。
     */
    public static boolean isPointInPolygon(LatLng point, List<LatLng> vertices) {
        // 检查多边形顶点数量是否合法
        if (vertices == null || vertices.size() < 3) {
            return false; // 多边形顶点数量不合法
        }

        double x = point.latitude;
        double y = point.longitude;
        boolean inside = false;
        int n = vertices.size();

        // 使用射线法检查点是否在多边形内部
        for (int i = 0, j = n - 1; i < n; j = i++) {
            double xi = vertices.get(i).latitude;
            double yi = vertices.get(i).longitude;
            double xj = vertices.get(j).latitude;
            double yj = vertices.get(j).longitude;

            // 检查点是否与多边形边相交
            if ((xi > x) != (xj > x) && (y < (yj - yi) * (x - xi) / (xj - xi) + yi)) {
                inside = !inside;
            }
        }

        return inside;
    }
}
