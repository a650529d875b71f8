// Stand-in for the AMap SDK's Projection: converts between view pixels and LatLng for the map's
// current camera and view size (Web-Mercator, north up).
package com.amap.api.maps;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public LatLng fromScreenLocation(Point point) {
        return map.fromScreen(point.x, point.y);
    }

    public Point toScreenLocation(LatLng latLng) {
        PointF p = map.toScreen(latLng);
        return new Point(Math.round(p.x), Math.round(p.y));
    }

    /** The view's corners: far = top edge, near = bottom edge. */
    public VisibleRegion getVisibleRegion() {
        int w = map.width(), h = map.height();
        LatLng farLeft = map.fromScreen(0, 0), farRight = map.fromScreen(w, 0);
        LatLng nearLeft = map.fromScreen(0, h), nearRight = map.fromScreen(w, h);
        LatLngBounds bounds = new LatLngBounds.Builder().include(farLeft).include(farRight)
                .include(nearLeft).include(nearRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
