// Stand-in for the AMap SDK's HeatmapTileProvider: weighted points drawn as a heat layer. Each
// point spreads over `radius` pixels; its weight relative to the heaviest point picks the colour.
package com.amap.api.maps.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike AMap's HeatmapTileProvider, this one does not implement TileProvider and makes no tiles;
 * it only holds the data, radius and gradient for the map to draw.
 */
public final class HeatmapTileProvider {
    private static final Gradient DEFAULT_GRADIENT = new Gradient(
            new int[]{Color.rgb(0, 0, 255), Color.rgb(0, 255, 0), Color.rgb(255, 0, 0)}, new float[]{0.2f, 0.5f, 0.9f});

    private final List<WeightedLatLng> data;
    private final int radius;
    private final Gradient gradient;

    private HeatmapTileProvider(Builder b) {
        this.data = b.data;
        this.radius = b.radius;
        this.gradient = b.gradient;
    }

    public List<WeightedLatLng> getData() {
        return data;
    }

    public int getRadius() {
        return radius;
    }

    public Gradient getGradient() {
        return gradient;
    }

    public static final class Builder {
        private List<WeightedLatLng> data = new ArrayList<>();
        private int radius = 12;
        private Gradient gradient = DEFAULT_GRADIENT;

        public Builder weightedData(Collection<WeightedLatLng> data) {
            this.data = new ArrayList<>(data);
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public HeatmapTileProvider build() {
            if (data.isEmpty()) throw new IllegalArgumentException("no data for the heat map");
            return new HeatmapTileProvider(this);
        }
    }
}
