// Stand-in for the AMap SDK's marker Animation: duration and interpolator of a marker animation
// (not played: the map draws a marker's end state).
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    /**
     * Both setters have empty bodies in this stub, so the duration and interpolator are dropped;
     * AMap's Animation keeps them and plays the marker animation with them.
     */
    public void setDuration(long duration) {
    }

    public void setInterpolator(Interpolator interpolator) {
    }
}
