// Stand-in for the AMap SDK's MyLocationStyle: how the map shows the device position (the blue
// dot). Type LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER leaves the camera where it is; the other
// types move the camera to the first fix.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    private int myLocationType = 4;
    private BitmapDescriptor myLocationIcon;
    private boolean showMyLocation = true;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    /** The dot moves with every fix the LocationSource reports. */
    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    /** No accuracy circle is drawn. */
    public MyLocationStyle strokeColor(int color) {
        // The colour is dropped in this stub; AMap uses it for the border of the accuracy circle.
        return this;
    }

    /** No accuracy circle is drawn. */
    public MyLocationStyle radiusFillColor(int color) {
        // Dropped as well; AMap fills the accuracy circle with this colour.
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    /** The dot is always drawn above the overlays. */
    public void setZIndex(float zIndex) {
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}
