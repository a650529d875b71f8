// Stand-in for the AMap SDK's Polygon: a filled area on the map.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AMap's Polygon, this one has no setters or contains.
 */
public final class Polygon {
    private final AMap map;
    private final PolygonOptions options;
    private final List<LatLng> points;

    public Polygon(AMap map, PolygonOptions options) {
        this.map = map;
        this.options = options;
        this.points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public PolygonOptions getOptions() {
        return options;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
