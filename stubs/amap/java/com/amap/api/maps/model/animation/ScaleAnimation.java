// Stand-in for the AMap SDK's ScaleAnimation: a marker growing/shrinking from one scale to another
// (the map draws the marker at its end size).
package com.amap.api.maps.model.animation;

public class ScaleAnimation extends Animation {
    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }
}
