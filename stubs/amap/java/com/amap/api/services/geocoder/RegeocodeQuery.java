// Stand-in for the AMap search SDK's RegeocodeQuery: the point to describe, the radius (metres)
// to look for places around it, and the coordinate type (GeocodeSearch.AMAP).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;

    /**
     * The latLonType argument is ignored in this stub, so the point is used as given; AMap's
     * RegeocodeQuery reads the point in the coordinate system it names.
     */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }
}
