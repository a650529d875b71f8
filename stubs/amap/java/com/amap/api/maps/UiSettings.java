// Stand-in for the AMap SDK's UiSettings: which controls the map shows and which gestures it takes.
// The scale bar is drawn; a drag pans only while scroll gestures are on.
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControls = true, scaleControls, tiltGestures = true, rotateGestures = true;
    private boolean zoomGestures = true, scrollGestures = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }

    public boolean isScaleControlsEnabled() {
        return scaleControls;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGestures;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    /**
     * Package-private in this stub, and there is no setScrollGesturesEnabled; AMap's UiSettings
     * has both as public methods, so here only setAllGesturesEnabled changes this flag.
     */
    boolean isScrollGesturesEnabled() {
        return scrollGestures;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        tiltGestures = rotateGestures = zoomGestures = scrollGestures = enabled;
    }

    /** No logo is drawn. */
    public void setLogoBottomMargin(int margin) {
    }
}
