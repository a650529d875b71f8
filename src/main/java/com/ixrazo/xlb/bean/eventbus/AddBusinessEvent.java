/*
 * Event carrying a message, a map zoom value and a polygon centre coordinate. Fields are filled
 * one at a time through setters, and mapLevel reads as 0 until set.
 */
package com.ixrazo.xlb.bean.eventbus;

import com.amap.api.maps.model.LatLng;

public class AddBusinessEvent {

    private String message;
    private float mapLevel;//地图级别
    /**
     * An AMap LatLng that stays null until setPolygonCenter is called.
     */
    private LatLng polygonCenter;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public float getMapLevel() {
        return mapLevel;
    }

    public void setMapLevel(float mapLevel) {
        this.mapLevel = mapLevel;
    }

    public LatLng getPolygonCenter() {
        return polygonCenter;
    }

    public void setPolygonCenter(LatLng polygonCenter) {
        this.polygonCenter = polygonCenter;
    }
}
