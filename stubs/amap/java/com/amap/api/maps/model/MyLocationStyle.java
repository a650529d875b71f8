// Stand-in for the AMap SDK's MyLocationStyle: how the map shows the device position (the blue
// dot). Type LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER leaves the camera where it is; the other
// types move the camera to the first fix.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    private int myLocationType = 4;
    private long interval = 1000;
    private BitmapDescriptor myLocationIcon;
    private int strokeColor = 0x800080FF;
    private int radiusFillColor = 0x200080FF;
    private boolean showMyLocation = true;
    private float zIndex;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}
