// Stand-in for the AMap SDK's CameraUpdateFactory: the camera moves the app asks for.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Only these camera moves exist here; the AMap SDK's factory also offers zoomIn, zoomOut, zoomBy,
 * scrollBy and changeTilt.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((c, map) -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return changeLatLng(target);
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return new CameraUpdate((c, map) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((c, map) -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, map) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate changeBearing(float bearing) {
        return new CameraUpdate((c, map) -> new CameraPosition(c.target, c.zoom, c.tilt, bearing));
    }

    /** Centres the bounds and takes the largest zoom at which they fit inside the padded view. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, map) -> {
            double x1 = AMap.worldX(bounds.southwest.longitude), x2 = AMap.worldX(bounds.northeast.longitude);
            double y1 = AMap.worldY(bounds.northeast.latitude), y2 = AMap.worldY(bounds.southwest.latitude);
            LatLng centre = AMap.fromWorld((x1 + x2) / 2, (y1 + y2) / 2);
            double base = map.worldSize(0);
            double w = Math.max(1, map.width() - 2.0 * padding), h = Math.max(1, map.height() - 2.0 * padding);
            double zx = x2 > x1 ? Math.log(w / ((x2 - x1) * base)) / Math.log(2) : AMap.MAX_ZOOM;
            double zy = y2 > y1 ? Math.log(h / ((y2 - y1) * base)) / Math.log(2) : AMap.MAX_ZOOM;
            return new CameraPosition(centre, (float) Math.min(zx, zy), c.tilt, c.bearing);
        });
    }
}
