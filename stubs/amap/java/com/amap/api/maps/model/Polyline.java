// Stand-in for the AMap SDK's Polyline: a line on the map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AMap's Polyline, this one has no setters such as setPoints.
 */
public final class Polyline {
    private final AMap map;
    private final PolylineOptions options;
    private final List<LatLng> points;

    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
        this.points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
