// Stand-in for the AMap SDK's Marker: a marker on the map. It keeps its own copy of the options
// it was added with; changes redraw the map. setPositionByPixels pins it to a screen point until
// setPosition gives it a coordinate again.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private Object object;
    private Point pixelPosition;
    private Animation animation;
    private boolean clickable = true;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options.copy();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
        pixelPosition = null;
        map.redraw();
    }

    /** Pins the marker to this screen point (view pixels), whatever the camera does. */
    public void setPositionByPixels(int x, int y) {
        pixelPosition = new Point(x, y);
        map.redraw();
    }

    /** The screen point set by setPositionByPixels, or null when the marker follows its position. */
    public Point getPixelPosition() {
        return pixelPosition;
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
        map.redraw();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    /**
     * Kept, but this stub has no getObject to read it back, unlike AMap's Marker.
     */
    public void setObject(Object object) {
        this.object = object;
    }

    public void setVisible(boolean visible) {
        options.visible(visible);
        map.redraw();
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    /** A marker that is not clickable ignores taps. */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Runs the animation set last; the map draws its end state (scale 1). */
    public boolean startAnimation() {
        if (animation == null) return false;
        animation = null;
        map.redraw();
        return true;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
