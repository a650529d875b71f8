/*
 * Holds five AMap points and an optional level for a map request, extending BaseRequest; each
 * accessor stores or returns its field unchanged.
 */
package com.ixrazo.xlb.requestbody;

import com.amap.api.maps.model.LatLng;
import com.quaderel.mvplibrary.network.BaseRequest;

/**
 * 地图-小区汇聚坐标
 * @Filename MapCommunityLatLngRequest
 */
public class MapCommunityLatLngRequest extends BaseRequest{
    private LatLng bottom_left, bottom_right, lat_lng,top_left, top_right;
    /**
     * level is a boxed Integer, so it is null until set, unlike the float level in the
     * FlagPlantInfo requests. Assigning getLevel() to an int while it is null throws
     * NullPointerException on unboxing.
     */
    private Integer level;

    public LatLng getBottom_left() {
        return bottom_left;
    }

    public void setBottom_left(LatLng bottom_left) {
        this.bottom_left = bottom_left;
    }

    public LatLng getBottom_right() {
        return bottom_right;
    }

    public void setBottom_right(LatLng bottom_right) {
        this.bottom_right = bottom_right;
    }

    public LatLng getLat_lng() {
        return lat_lng;
    }

    public void setLat_lng(LatLng lat_lng) {
        this.lat_lng = lat_lng;
    }

    public LatLng getTop_left() {
        return top_left;
    }

    public void setTop_left(LatLng top_left) {
        this.top_left = top_left;
    }

    public LatLng getTop_right() {
        return top_right;
    }

    public void setTop_right(LatLng top_right) {
        this.top_right = top_right;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }
}
