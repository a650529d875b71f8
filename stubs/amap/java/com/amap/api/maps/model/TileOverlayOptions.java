// Stand-in for the AMap SDK's TileOverlayOptions: the provider of a tile layer (here the heat map).
package com.amap.api.maps.model;

public final class TileOverlayOptions {
    private HeatmapTileProvider tileProvider;

    /**
     * Takes only a heat map here, while AMap's takes any TileProvider.
     */
    public TileOverlayOptions tileProvider(HeatmapTileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public HeatmapTileProvider getTileProvider() {
        return tileProvider;
    }
}
