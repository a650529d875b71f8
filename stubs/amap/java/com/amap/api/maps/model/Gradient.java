// Stand-in for the AMap SDK's heat-map Gradient: colours at ascending start points (0..1).
package com.amap.api.maps.model;

import android.graphics.Color;

public final class Gradient {
    private final int[] colors;
    private final float[] startPoints;

    public Gradient(int[] colors, float[] startPoints) {
        if (colors.length != startPoints.length || colors.length == 0) {
            throw new IllegalArgumentException("colors and startPoints must have the same, non-zero length");
        }
        this.colors = colors.clone();
        this.startPoints = startPoints.clone();
    }

    /** The colour at intensity t (0..1): transparent below the first start point, blended between. */
    public int colorAt(float t) {
        if (t < startPoints[0]) {
            int c = colors[0];
            return Color.argb((int) (Color.alpha(c) * Math.max(0, t) / startPoints[0]), Color.red(c), Color.green(c), Color.blue(c));
        }
        for (int i = 1; i < colors.length; i++) {
            if (t < startPoints[i]) {
                float f = (t - startPoints[i - 1]) / (startPoints[i] - startPoints[i - 1]);
                int a = colors[i - 1], b = colors[i];
                return Color.argb(mix(Color.alpha(a), Color.alpha(b), f), mix(Color.red(a), Color.red(b), f),
                        mix(Color.green(a), Color.green(b), f), mix(Color.blue(a), Color.blue(b), f));
            }
        }
        return colors[colors.length - 1];
    }

    private static int mix(int a, int b, float f) {
        return Math.round(a + (b - a) * f);
    }
}
